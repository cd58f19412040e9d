package app.dashboard.actions

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Graphics layer block that passes 0.4f to the layer scope.
 */
internal object GraphicsLayerAlphaSetter : Function1<GraphicsLayerScope, Unit> {
    /**
     * Holds no state, so this single shared instance serves every graphics layer that uses it.
     */
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.alpha = 0.4f
    }
}
