/*
 * Names three kinds of header element: Tabs, Divider and Indicator.
 */
package app.dashboard.header;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum TabKind{
    Tabs,
    Divider,
    Indicator;
    private static final EnumEntries<TabKind> entries = EnumEntriesKt.enumEntries(values());
}
