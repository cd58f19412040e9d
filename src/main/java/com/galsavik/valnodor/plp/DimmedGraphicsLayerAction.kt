/*
 * Lambda for a Compose graphics layer that draws its content at 40 percent opacity.
 */
package com.galsavik.valnodor.plp

import androidx.compose.ui.graphics.GraphicsLayerScope

val DimmedGraphicsLayerAction = { layerScope: GraphicsLayerScope ->
    layerScope.alpha = 0.4f
}
