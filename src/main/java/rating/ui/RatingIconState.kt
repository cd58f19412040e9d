/*
 * Pairs an icon string with the RatingIconStyle for one icon state.
 */
package rating.ui

import styles.RatingIconStyle

data class RatingIconState(val style: RatingIconStyle, val icon: String)
