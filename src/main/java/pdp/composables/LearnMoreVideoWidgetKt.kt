package pdp.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import app.navigation.Navigator
import app.pdp.utility.CustomDivider
import com.raldevel.grimlock.R.dimen
import com.raldevel.http_client.R.color
import com.galsavik.valnodor.utils.RtssLog
import com.sdk.application.catalog.ProductDetail
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.components.text.CustomTextView

/**
 * Composable function that displays a "Learn More" video section within a product detail page.
 * Parses the provided product data to retrieve video details, and displays them appropriately.
 * @param navigator allows navigating to different parts of the application.
 * @param pdpdata contains the product details including learning links.
 */
@Composable
fun LearnMoreVideoWidget(
    navigator: Navigator,
    pdpdata: ProductDetail
) {
    val titleKey = "title" // Key used to access the "title" field in the learning_links map.
    val linkKey = "url"    // Key used to access the "url" field in the learning_links map.

    val titleText = remember { "Learn More" } // Title for the "Learn More" section.
    val title = remember { mutableStateOf("") }  // State to hold the video title.
    val url = remember { mutableStateOf("") }    // State to hold the video URL.

    // Extract learning links from the product data.
    val learningLinks = pdpdata.customJson?.get("learning_links") as? List<*>

    // Display the "Learn More" section if learning links are present.
    if (learningLinks != null) {
        // Iterate through each learning link and retrieve its details.
        learningLinks.forEach { lear ->
            val videoDetails = lear as Map<*, *>

            val videoTitle = videoDetails[titleKey] as String? ?: ""
            // Each pass overwrites the shared state, so after the loop only the last entry's title
            // and URL remain, and a single player shows that one video. A missing or null "title"
            // becomes an empty string, but a non-string value throws ClassCastException.
            title.value = videoTitle  // Update the title state with the current video title.

            // A missing or null "url" becomes an empty string, which is what the player receives
            // if no entry supplies one.
            val videoLink = videoDetails[linkKey] as String? ?: ""
            url.value = videoLink  // Update the URL state with the current video URL.

            val type = videoDetails["type"] as String?  // Retrieve the type of the video.

            RtssLog.log("check_video", "Title: $title, URL: $url, Type: $type")  // Log the video details for debugging.
        }

        // This section is drawn whenever "learning_links" is a list, even an empty one; then the
        // heading still appears, the title stays blank and the player gets an empty URL.
        Column(
            modifier = Modifier
                .fillMaxWidth()  // Fill the width of the parent.
                .padding(16.dp),  // Add padding around the column.
            verticalArrangement = Arrangement.spacedBy(8.dp),  // Add space between items.
            horizontalAlignment = Alignment.Start  // Align items to the start (left) horizontally.
        ) {
            // Display the "Learn More" title.
            CustomTextView(
                text = titleText,  // The fixed title "Learn More".
                color = Color.Black,  // Color for the title text.
                fontSize = 16.sp,  // Font size for the title.
                fontStyle = FontStyle.Normal,
                textAlign = TextAlign.Center // Text alignment.
            )

            // Compose the YouTube video player with the extracted video URL.
            ComposeYTPlayer(navigator = navigator, url = url.value)

            // Display the video title below the video player.
            CustomTextView(
                text = title.value,  // The title of the video.
                color = colorResource(id = color.gray_100),  // Color for the video title text.
                fontSize = dimensionResource(id = dimen.dimen_14dp).value.sp,  // Font size for the video title.
                fontStyle = FontStyle.Normal,
                textAlign = TextAlign.Center // Text alignment.
            )
        }
        // The divider sits inside the same check, so it appears only when the section does; with
        // no list, nothing at all is rendered.
        CustomDivider()  // Display a divider after the "Learn More" section.
    }
}
