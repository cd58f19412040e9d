/*
 * Offers two page styles, BASIC and ILLUSTRATION, with a Kotlin entries list.
 */
package navigation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PageStyle {
    BASIC, ILLUSTRATION;

    private static final EnumEntries<PageStyle> entries = EnumEntriesKt.enumEntries(values());
}
