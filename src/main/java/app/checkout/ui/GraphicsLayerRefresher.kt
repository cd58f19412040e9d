package app.checkout.ui

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Stateless singleton, so one instance can serve every layer it is applied to.
 */
internal object GraphicsLayerRefresher : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // Writes the layer's current value back to itself.
        graphicsLayer.alpha = graphicsLayer.alpha
    }
}
