package ui.components.text

import android.text.TextUtils
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.raldevel.grimlock.R as GrimlockR
import com.galsavik.valnodor.R
import com.galsavik.valnodor.utils.RtssLog
import app.dashboard.header.appFontFamily

/**
 * Reusable text view component to display custom and dynamic text with all necessary styling options
 *
 * @param text The content of the text widget
 * @param color The color of the text, default is colorResource(R.color.white)
 * @param fontSize The size of the text, default is dimen_16dp as sp
 * @param maxLines Maximum number of lines allowed, default is 9999
 * @param fontStyle The font style, default is FontStyle.Normal
 * @param textAlign The alignment of the text, default is TextAlign.Start
 * @param lineHeight Line height value for style, default is TextUnit.Unspecified
 * @param letterSpacing The amount of space to add between each letter, default is TextUnit.Unspecified
 * @param fontWeight The text weight, default is FontWeight.Normal
 * @param onTextLayout Optional callback invoked when text is laid out
 */
@Composable
fun CustomTextView(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = colorResource(id = GrimlockR.color.white),
    fontSize: TextUnit = dimensionResource(id = GrimlockR.dimen.dimen_16dp).value.sp,
    maxLines: Int = 9999,
    minLines: Int = 1,
    fontStyle: FontStyle = FontStyle.Normal,
    textAlign: TextAlign = TextAlign.Start,
    lineHeight: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight = FontWeight.Normal,
    onTextLayout: (TextLayoutResult) -> Unit = { },
    textDecoration: TextDecoration = TextDecoration.None,
) {
    // The sp value is read as dp and converted back to sp at the current density, which divides
    // out the user font scale. At font scale 1.3, 16.sp becomes about 12.3.sp and draws at 16dp,
    // so system text size settings never enlarge this text. Text past maxLines is cut without an
    // ellipsis, and the default of 9999 lines leaves the height effectively unbounded.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize.value.dp.dpToSp(),
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = appFontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        onTextLayout = onTextLayout,
        lineHeight = lineHeight,
        overflow = TextOverflow.Clip,
        maxLines = maxLines,
        minLines = minLines
    )
}

/**
 * Reusable image view component to display dynamic images from URL with all necessary styling options
 *
 * @param model The image URL or drawable resource ID
 * @param contentScale How the image should be scaled, default is ContentScale.Crop
 * @param contentDescription Description for accessibility
 * @param alpha Opacity of the image (0.0-1.0), default is 1.0
 * @param cornerRadius Corner radius in dp, default is 0.dp
 * @param tint Optional color tint to apply to the image
 * @param alignment Alignment of the image within its bounds, default is Alignment.Center
 * @param clipped Not used, default is false
 */
@Composable
fun CustomImageView(
    modifier: Modifier = Modifier,
    model: String = "",
    contentScale: ContentScale = ContentScale.Crop,
    contentDescription: String = "",
    alpha: Float = 1.0f,
    cornerRadius: Dp = 0.dp,
    tint: Color? = null,
    alignment: Alignment = Alignment.Center,
    clipped: Boolean = false,
    placeholder: Painter? = painterResource(id = R.drawable.valnodor_image)
) {
    // Coil needs a Context to build the ImageRequest.
    val context = LocalContext.current
    // A null tint gives a null filter, so the image keeps its own colors.
    val colorFilter = tint?.let { ColorFilter.tint(it) }

    // This runs on every recomposition, not once per image load.
    RtssLog.log("Image_Rendering", model)
    // A digits-only model is treated as a drawable resource ID
    val modelRequest = if (model.isNotEmpty() && model != "null" && TextUtils.isDigitsOnly(model)) {
        // A digits-only model must fit in an Int, because toInt() throws NumberFormatException
        // past Int.MAX_VALUE.
        ImageRequest.Builder(context).data(model.toInt()).crossfade(true).build()
    } else{
        // Empty strings, the literal "null" and URLs all reach Coil as strings, and a failed load
        // shows the error drawable.
        ImageRequest.Builder(context).data(model).crossfade(true).build()
    }

    // The clip is applied after the caller's modifier, so a 0.dp radius still clips to the bounds.
    // A null placeholder leaves the area blank while loading, but the error drawable is always
    // set.
    AsyncImage(
        model = modelRequest,
        contentDescription = contentDescription,
        modifier = modifier.clip(RoundedCornerShape(cornerRadius)),
        placeholder = placeholder,
        error = painterResource(id = R.drawable.valnodor_image),
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter
    )
}

/**
 * Extension function to convert Dp to TextUnit (SP)
 */
@Composable
fun Dp.dpToSp(): TextUnit {
    // Dp to sp divides by the density's font scale, so the result draws at the same physical size
    // whatever that scale is.
    return with(LocalDensity.current) {
        this@dpToSp.toSp()
    }
}
