/*
 * Graphics-layer block that sets alpha to 0.6, so whatever it is applied to draws at sixty percent
 * opacity.
 */
package app.dashboard.actions

import androidx.compose.ui.graphics.GraphicsLayerScope

private object DimmedGraphicsLayer : (GraphicsLayerScope) -> Unit {
    private fun applyGraphicsLayer(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.alpha = 0.6f
    }

    override fun invoke(scope: GraphicsLayerScope) {
        applyGraphicsLayer(scope)
    }
}
