/*
 * Everything except d delegates straight to Material3's TabRowDefaults. d positions the indicator
 * from a PdpInfoComposable's left edge and width.
 */
package app.dashboard.header

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color

/** CustomScrollableTabRow's defaults: its colours, its indicator and where the indicator sits. */
object PdpRatingComposable {

    /**
     * The container colour from Material3's primary tab-row defaults.
     */
    @Composable
    fun b(): Color = TabRowDefaults.primaryContainerColor

    /**
     * The content colour from Material3's primary tab-row defaults.
     */
    @Composable
    fun c(): Color = TabRowDefaults.primaryContentColor

    /**
     * Material3's secondary indicator, drawn with whatever modifier is passed.
     */
    @Composable
    fun a(modifier: Modifier = Modifier) = TabRowDefaults.SecondaryIndicator(modifier)

    /** Moves the indicator under the given tab, animating its offset and width. */
    fun Modifier.d(tabPosition: PdpInfoComposable): Modifier = composed {
        // composed gives each use its own animation state. Width and left animate with the same
        // 250ms FastOutSlowIn spec, so the indicator slides and resizes together.
        val width by animateDpAsState(tabPosition.width, tween(250, easing = FastOutSlowInEasing))
        val left by animateDpAsState(tabPosition.left, tween(250, easing = FastOutSlowInEasing))
        // Filling the width and aligning bottom-start anchors the indicator at the row's left
        // edge, so offsetting by left places it under the tab.
        fillMaxWidth().wrapContentSize(Alignment.BottomStart).offset(x = left).width(width)
    }
}
