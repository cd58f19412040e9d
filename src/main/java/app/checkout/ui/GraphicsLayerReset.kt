package app.checkout.ui

import androidx.compose.ui.graphics.c_2

internal object GraphicsLayerReset {

    /**
     * Reads a value from the layer and passes it straight back into the same layer.
     */
    fun applyGraphicsLayer(graphicsLayer: c_2): Unit {
        return graphicsLayer.c(graphicsLayer.b())
    }
}
