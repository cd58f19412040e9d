/*
 * Supplies a graphics-layer block that draws content at 0.6 alpha. invoke simply delegates to
 * applyAlphaLayer, so either one can be used.
 */
package app.homedashboard

import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.jvm.functions.Function1

internal object FadedGraphicsLayer : Function1<GraphicsLayerScope, Unit> {
    fun applyAlphaLayer(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.alpha = 0.6f
    }

    public override operator fun invoke(graphicsLayer: GraphicsLayerScope) {
        applyAlphaLayer(graphicsLayer)
    }
}
