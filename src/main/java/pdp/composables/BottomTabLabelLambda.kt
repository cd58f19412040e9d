/*
 * Composable content that draws one bottom-tab label. It emits a CustomTextView with the given
 * text and fixed color, size, style and weight values, between optional begin and end calls on
 * p1.q_2.
 */
package pdp.composables

import androidx.compose.runtime.Composer
import ui.components.text.CustomTextView
import j2.z1_2
import n3.b0_2
import n3.w_2
import u3.y_2

internal class BottomTabLabelLambda(private val label: String) : (Composer, Int) -> Unit {

    override fun invoke(p1: Composer, p2: Int) {
        composeLabel(p1, p2)
    }

    fun composeLabel(composer: Composer, i: Int) {
        // When i masked with 11 equals 2 and composer.i() is true, only composer.K() runs and no
        // text is emitted. For example, i = 2 gives 2, while i = 3 gives 3 and draws the label.
        if ((i and 11) == 2 && composer.i()) {
            composer.K()
        } else {
            // Q here and P at the end run only when H() is true, so keep them paired around
            // CustomTextView.
            if (p1.q_2.H()) {
                p1.q_2.Q(
                    512970280,
                    i,
                    -1,
                    "com.galsavik.valnodor.pdp.composables.PdpBottomTab.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainPDPScreen.kt:1438)"
                )
            }

            val fontStyle = w_2.b.b()
            val color = z1_2.b.a()
            val fontSize = y_2.f(16)
            val fontWeight = b0_2.p.e()

            CustomTextView(
                null,
                label,
                color,
                fontSize,
                0,
                0,
                fontStyle,
                0,
                0L,
                0L,
                fontWeight,
                null,
                null,
                composer,
                3456,
                6,
                7089
            )

            if (p1.q_2.H()) {
                p1.q_2.P()
            }
        }
    }
}
