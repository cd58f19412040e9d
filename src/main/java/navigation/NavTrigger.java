/*
 * Lists three trigger values: APP_OPEN, INBOX_OPEN and PULL_TO_REFRESH.
 */
package navigation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NavTrigger {
    APP_OPEN, INBOX_OPEN, PULL_TO_REFRESH;

    private static final EnumEntries<NavTrigger> entries = EnumEntriesKt.enumEntries(NavTrigger.values());
}
