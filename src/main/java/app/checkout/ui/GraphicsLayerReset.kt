/*
 * Writes a graphics layer's alpha back to itself, leaving the value unchanged.
 */
package app.checkout.ui

import androidx.compose.ui.graphics.GraphicsLayerScope

internal object GraphicsLayerReset {

    fun applyGraphicsLayer(graphicsLayer: GraphicsLayerScope): Unit {
        graphicsLayer.alpha = graphicsLayer.alpha
    }
}
