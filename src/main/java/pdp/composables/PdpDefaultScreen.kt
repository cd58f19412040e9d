/*
 * Draws a static placeholder layout made of light grey (0xFFF2F2F2) rounded bars and boxes.
 * PdpDefaultScreen stacks a header block above an image-and-variants block. Each shape is a Spacer
 * with a background, so no data, state or callbacks pass through it. Only the large image box has
 * a size worked out at runtime, from the screen width; every other size is a fixed dp value.
 */
package pdp.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.pdp.utility.CustomDivider
import com.galsavik.valnodor.utils.ViewUtils

@Composable
fun PdpDefaultScreen(
) {
    // Padding comes before background, so the 16dp above and below stays outside the white area.
    Column(
       modifier = Modifier.fillMaxHeight().padding(vertical = 16.dp).background(Color.White),
    ){
        PdpDefaultHeaderSection()
        ImageAndVariantDefault()
    }
}


@Composable
private fun ImageAndVariantDefault() {
    val s = LocalConfiguration.current.screenWidthDp
    val l = s.dp
    // remember has no keys. The pair is computed once while this composable stays in composition,
    // and is not recomputed if the screen width changes later.
    val container = remember {ViewUtils.computeScaledSize(360f, 360f, 360f, l.value)}
    val cW = container.first
    val cH = container.second
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = 24.dp, bottom = 26.dp),
    ) {
        // Only the second value of the pair, used as the height, sizes this box. Its width simply
        // fills the parent.
        Spacer(modifier = Modifier.fillMaxWidth().height(cH.dp).background(Color(0xFFF2F2F2), RoundedCornerShape(4.dp)))
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            horizontalArrangement = Arrangement.Center,
        ) {
            // Each 48dp square takes 60dp with its 6dp side padding, so the centred row needs
            // 300dp.
            repeat(5) {
                Spacer(
                    modifier = Modifier
                        .padding(horizontal = 6.dp)
                        .height(48.dp)
                        .width(48.dp)
                        .background(Color(0xFFF2F2F2), RoundedCornerShape(8.dp))
                )
            }
        }
    }
    // This function emits several top-level nodes. From here on they are placed directly in the
    // caller's Column and stack under the image block.
    Spacer(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .height(20.dp)
            .width(175.dp)
            .background(Color(0xFFF2F2F2), RoundedCornerShape(4.dp))
    )
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(top = 8.dp),
    ) {
        // With no arrangement given, the row is start-aligned. Six 40dp squares at 52dp each need
        // 312dp, plus 16dp padding on each side.
        repeat(6) {
            Spacer(
                modifier = Modifier
                    .padding(horizontal = 6.dp)
                    .height(40.dp)
                    .width(40.dp)
                    .background(Color(0xFFF2F2F2), RoundedCornerShape(8.dp))
            )
        }
    }
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(top = 24.dp, bottom = 16.dp),
    ){
        // weight(1f) on both bars splits the row's width equally between them after the 16dp side
        // padding.
        repeat(2) {
            Spacer(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 6.dp)
                    .height(40.dp)
                    .background(Color(0xFFF2F2F2), RoundedCornerShape(8.dp))
            )
        }
    }
    CustomDivider()

    // Four identical groups are drawn. Each is 16dp below the previous one and holds four bars
    // spaced 8dp apart.
    repeat(4) {
        val mainModifier = Modifier.padding(top = 16.dp)
        Column(
            modifier = mainModifier,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The width is set after the padding. The grey area is therefore 175dp wide inside a
            // 187dp footprint.
            Spacer(
                modifier = Modifier
                    .padding(horizontal = 6.dp)
                    .height(20.dp)
                    .width(175.dp)
                    .background(Color(0xFFF2F2F2), RoundedCornerShape(4.dp))
            )
            Spacer(
                modifier = Modifier
                    .padding(horizontal = 6.dp)
                    .height(20.dp)
                    .width(328.dp)
                    .background(Color(0xFFF2F2F2), RoundedCornerShape(4.dp))
            )
            Spacer(
                modifier = Modifier
                    .padding(horizontal = 6.dp)
                    .height(20.dp)
                    .width(175.dp)
                    .background(Color(0xFFF2F2F2), RoundedCornerShape(4.dp))
            )
            Spacer(
                modifier = Modifier
                    .padding(horizontal = 6.dp)
                    .height(20.dp)
                    .width(328.dp)
                    .background(Color(0xFFF2F2F2), RoundedCornerShape(4.dp))
            )
        }
    }
}

@Composable
private fun PdpDefaultHeaderSection() {
    // The header has no horizontal padding, so its bars start at the left edge of the parent, with
    // 4dp between rows.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start) {
        Spacer(modifier = Modifier
            .height(21.dp)
            .width(80.dp)
            .background(Color(0xFFF2F2F2), RoundedCornerShape(4.dp)))
        Spacer(modifier = Modifier
            .height(21.dp)
            .width(296.dp)
            .background(Color(0xFFF2F2F2), RoundedCornerShape(4.dp)))
        Spacer(modifier = Modifier
            .height(21.dp)
            .width(168.dp)
            .background(Color(0xFFF2F2F2), RoundedCornerShape(4.dp)))
        // This row puts two 96dp bars side by side with 8dp between them.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ){
             Spacer(modifier = Modifier
                 .height(21.dp)
                 .width(96.dp)
                 .background(Color(0xFFF2F2F2), RoundedCornerShape(4.dp)))
            Spacer(modifier = Modifier
                .height(21.dp)
                .width(96.dp)
                .background(Color(0xFFF2F2F2), RoundedCornerShape(4.dp)))
        }
        Spacer(modifier = Modifier
            .height(21.dp)
            .width(80.dp)
            .background(Color(0xFFF2F2F2), RoundedCornerShape(4.dp)))
    }
}
