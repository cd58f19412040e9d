/*
 * Lists three landing kinds: DEEPLINK, RICHLANDING and SCREENNAME.
 */
package navigation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LandingType {
    DEEPLINK, RICHLANDING, SCREENNAME;
    private static final EnumEntries<LandingType> entries = EnumEntriesKt.enumEntries(values());
}
