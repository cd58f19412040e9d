/*
 * Display rules where both the screen name and context set may be null.
 */
package app.campaign2

data class Rules(
    val screenName: String?,
    val context: Set<RulesContext>?
)
