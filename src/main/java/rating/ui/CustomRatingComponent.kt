/*
 * Pairs a view style with rating icons keyed by string, passing null as TextContent's first
 * argument; toString prints both.
 */
package rating.ui

import component.TextContent
import styles.ViewStyle

class CustomRatingComponent(style: ViewStyle, val ratingIcons: Map<String, RatingIcon>) :
    TextContent(null, style) {
    override fun toString(): String {
        return "CustomRatingComponent{" +
                "style=${super.toString()}," +
                "ratingIcons=$ratingIcons" +
                "}"
    }
}
