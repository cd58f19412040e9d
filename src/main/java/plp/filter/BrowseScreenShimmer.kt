/*
 * Draws static grey placeholder layouts for a category list and a brand list. Both read the screen
 * width in dp and pass it to ViewUtils.computeScaledSize with 360 as the third argument. They then
 * destructure the returned pair into a width and a height, and every other size is a fixed dp
 * value.
 */
package plp.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galsavik.valnodor.utils.ViewUtils
import androidx.compose.material3.Text

@Composable
fun categoriesShimmerSkeleton(Index : Int=5) {
    val config = LocalConfiguration.current

    val screenWidth = config.screenWidthDp.dp.value
    val (scaledWidth, scaledHeight) = ViewUtils.computeScaledSize(360f, 130f, 360f, screenWidth)
    Column(Modifier.verticalScroll(rememberScrollState())) {
        repeat(Index) {
            Box(modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)) {

                Column {
                    Box(modifier = Modifier.fillMaxWidth().height(scaledHeight.dp)
                        .background(Color(0xFFF2F2F2))
                        .padding(bottom = 20.dp))
                    // Padding comes before background, so the grey fill is inset: with a
                    // scaledWidth of 360, the bar is 360 − 154 = 206dp wide and 40 − 16 = 24dp
                    // tall.
                    Box(modifier = Modifier.width(scaledWidth.dp).height(40.dp)
                        .padding(horizontal = 77.dp, vertical = 8.dp)
                        .background(Color(0xFFE5E5E5)))
                }
                // As a child of the Box, the divider is placed at the box's top-start, over the
                // Column, not below it.
                HorizontalDivider(thickness = 2.dp)
            }
        }
    }
}

@Composable
fun brandsShimmerSkeleton() {
    val config = LocalConfiguration.current

    val screenWidth = config.screenWidthDp.dp.value
    // Placeholder entries only drive how many shimmer rows are drawn
    val brandsplaceholders = List(15) { {} }
    val (brandwidth, brandheight) = ViewUtils.computeScaledSize(360f,40f,360f,screenWidth)

    val (brandscodewidth, brandscodeheight) = ViewUtils.computeScaledSize(328f,24f,360f,screenWidth)
    Column(Modifier.fillMaxSize().background(Color.White)){
        // The header height is the second value of the pair computed for a 40-high size.
        Text(modifier = Modifier.fillMaxWidth().height(brandheight.dp).background(Color(0xFFE5E5E5))
            .padding(start = 16.dp, top = 10.dp),
            text = "A",
            color = Color.Black,
            fontWeight = FontWeight.Bold,

            fontSize = 16.sp)

        brandsplaceholders.forEach {
            // The 16dp padding on every side leaves 53 − 32 = 21dp of height, which caps the inner
            // bar's height whatever brandscodeheight is.
            Box(
                modifier = Modifier.fillMaxWidth().height(53.dp).padding(16.dp)
            ) {

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(brandscodeheight.dp)
                        .background(Color(0xFFE5E5E5))
                        .padding(16.dp)
                )

            }
            HorizontalDivider()
        }
    }

}
