package app.checkout.ui

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Same body as GraphicsLayerRefresher; editing one does not change the other.
 */
internal object GraphicsLayerRebinder : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // Writes the layer's current value back to itself.
        graphicsLayer.alpha = graphicsLayer.alpha
    }
}
