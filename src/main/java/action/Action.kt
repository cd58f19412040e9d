/*
 * Base of the app's actions; holds only the action type.
 */
package action

import types.ActionType

open class Action(val actionType: ActionType)
