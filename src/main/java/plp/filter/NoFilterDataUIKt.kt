/*
 * Renders the empty-result screen as a centred column: an icon, a title and, when a click handler
 * is given, a button. The icon and every text come from the first entry of
 * plpConfig.emptyScreenViewContent. A null or empty list yields empty strings rather than an
 * error.
 */
package plp.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galsavik.valnodor.plp.models.PLPConfiguration
import ui.components.text.CustomImageView
import ui.components.text.CustomTextView
import com.galsavik.valnodor.utils.IconResolver
import app.dashboard.header.customButton

@Composable
fun NoFilterDataUI(
    onButtonClick: (() -> Unit)? = null,
    plpConfig: PLPConfiguration
) {
    val context = LocalContext.current

    // This is remembered without a key, so the icon URL is resolved once and is not redone if
    // plpConfig changes. The title and buttonText below are read again on each recomposition.
    val iconAssest = remember {
        // getOrNull(0) gives null for an empty list, and the outer ?. handles a null list, so in
        // either case the resolver receives an empty string.
        val item = plpConfig.emptyScreenViewContent?.getOrNull(0)
        IconResolver.resolveIconUrl(context, item?.iconAssest ?: "")
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 40.dp, vertical = 100.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        CustomImageView(
            modifier = Modifier
                .Companion
                .size(120.dp),
            model = iconAssest,
            contentScale = ContentScale.Fit
        )

        Spacer(modifier = Modifier.Companion.height(16.dp))

        val title = plpConfig.emptyScreenViewContent?.getOrNull(0)?.title ?: ""

        CustomTextView(
            modifier = Modifier.Companion.padding(top = 4.dp),
            text = title,
            color = Color.Black,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Normal
        )
        // When no handler is passed, the spacer and button are both left out, so the title is the
        // last item in the centred column.
        if (onButtonClick != null) {
            Spacer(modifier = Modifier.Companion.height(16.dp))

            val buttonText = plpConfig.emptyScreenViewContent?.getOrNull(0)?.buttonText ?: ""

            customButton(
                text = buttonText,
                enabled = true,
                modifier = Modifier.padding(horizontal = 40.dp),
                onClick = {
                    onButtonClick?.invoke()
                })
        }
    }
}
