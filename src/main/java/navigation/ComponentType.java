/*
 * Lists three component kinds: IMAGE, TEXT and BUTTON.
 */
package navigation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ComponentType {
    IMAGE, TEXT, BUTTON;

    private static final EnumEntries<ComponentType> entries = EnumEntriesKt.enumEntries(values());
}
