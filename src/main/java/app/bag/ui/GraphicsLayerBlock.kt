/*
 * Sets the layer's vertical scale equal to its current horizontal scale.
 */
package app.bag.ui

import androidx.compose.ui.graphics.GraphicsLayerScope

object GraphicsLayerBlock : (GraphicsLayerScope) -> Unit {

    override fun invoke(layer: GraphicsLayerScope) {
        val scale = layer.scaleX
        layer.scaleY = scale
    }
}
