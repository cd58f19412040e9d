/*
 * Describes one rating choice: its integer value, description, and selected and unselected states.
 */
package rating.ui

data class RatingIcon(
    val value: Int,
    val description: String,
    val selectedState: RatingIconState,
    val unselectedState: RatingIconState
)
