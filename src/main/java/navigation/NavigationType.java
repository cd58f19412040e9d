/*
 * Has a single constant, NAVIGATE, plus a Kotlin entries list.
 */
package navigation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NavigationType {
    NAVIGATE;

    private static final EnumEntries<NavigationType> entries = EnumEntriesKt.enumEntries(values());

}
