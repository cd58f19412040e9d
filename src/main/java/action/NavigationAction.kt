/*
 * An action carrying a navigation target: its type, URL and extra key-value pairs.
 */
package action

import types.ActionType
import types.NavigationType

class NavigationAction(
    actionType: ActionType,
    val navigationType: NavigationType,
    val navigationUrl: String,
    val keyValuePairs: Map<String, Any>
) : Action(actionType) {

    /**
     * Lists every field, including the action type inherited from Action.
     */
    override fun toString(): String =
        "NavigationAction(actionType=$actionType, navigationType=$navigationType, navigationUrl=$navigationUrl, keyValuePairs=$keyValuePairs)"
}
