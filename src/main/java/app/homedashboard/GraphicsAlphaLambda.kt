package app.homedashboard

import androidx.compose.ui.graphics.GraphicsLayerScope

/** Sets the graphics layer's alpha to 0.4. */
object GraphicsAlphaLambda : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        // 0.4 draws the layer at 40% opacity over whatever lies behind.
        layer.alpha = 0.4f
    }
}
