/*
 * Builds a Shape outline by subtracting a path from a rounded rectangle with cornerSize corners.
 * The path is traced along the edges, with arcs of radius centred mid-height on both sides. Both
 * are recomputed from size and density on each createOutline call.
 */
package app.bag.ui

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

class NotchShape(private val radius: Dp, private val cornerSize: CornerSize) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline = Outline.Generic(outlinePath(size, density))

    /**
     * Path combined with the rounded rectangle, with arcs of [radius]
     * at the vertical centre of both sides.
     */
    private fun cutoutPath(
        size: Size,
        density: Density,
    ): Path {
        // Half the height, used as the y of both arc centres rather than as a corner radius; for
        // example, height 40 px gives 20.
        val cornerRadius = size.height / 2
        val radiusPx = with(density) { radius.toPx() }
        return Path().apply {
            reset()
            moveTo(0f, 0f)
            // Runs down the left edge to the top of the left arc; with radius 8 px and centre 20,
            // this is (0, 12).
            lineTo(0f, cornerRadius - radiusPx)

            // Sweeps clockwise 180° from the top: with the numbers above, it passes (8, 20) and
            // ends at (0, 28).
            arcTo(
                rect =
                    Rect(
                        -radiusPx,
                        cornerRadius - radiusPx,
                        radiusPx,
                        cornerRadius + radiusPx,
                    ),
                startAngleDegrees = -90f, // start from the top
                sweepAngleDegrees = 180f,
                forceMoveTo = false,
            )
            lineTo(0f, size.height)
            lineTo(size.width, size.height)
            // forceMoveTo false joins (w, h) to the arc start (w + r, c) with a straight line; the
            // clockwise 270° sweep then passes (w, c + r) and (w - r, c) and ends at (w, c - r).
            arcTo(
                rect =
                    Rect(
                        size.width - radiusPx,
                        cornerRadius - radiusPx,
                        size.width + radiusPx,
                        cornerRadius + radiusPx,
                    ),
                startAngleDegrees = 0f,
                sweepAngleDegrees = 270f,
                forceMoveTo = false,
            )
            lineTo(size.width, 0f)
            lineTo(0f, 0f)
        }
    }

    /**
     * Rounded rectangle combined with [cutoutPath].
     */
    private fun outlinePath(
        size: Size,
        density: Density,
    ): Path {
        val rectangleShapeOutline =
            RoundRect(
                rect = size.toRect(),
                cornerRadius = CornerRadius(cornerSize.toPx(size, density)),
            )
        val rounded =
            Path().apply {
                addRoundRect(rectangleShapeOutline)
            }

        return Path.combine(PathOperation.Difference, rounded, cutoutPath(size, density))
    }
}
