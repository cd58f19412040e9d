package app.dashboard.header

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * The text with each (part, action) pair made an underlined link; a part the text lacks is left out.
 */
internal fun linkedText(text: String, links: List<Pair<String, () -> Unit>>): AnnotatedString =
    buildAnnotatedString {
        append(text)
        links.forEach { (part, action) ->
            val start = text.lastIndexOf(part)
            if (part.isNotEmpty() && start >= 0) {
                addLink(
                    LinkAnnotation.Clickable(part, TextLinkStyles(SpanStyle(textDecoration = TextDecoration.Underline, color = Color.Black))) { action() },
                    start, start + part.length
                )
            }
        }
    }

/**
 * The text with its buttonText part as a link calling onClick.
 */
@Composable
fun clickableColoredText(text: String, buttonText: String, onClick: () -> Unit) {
    Text(linkedText(text, listOf(buttonText to onClick)), color = Color(0xFF808080), fontSize = 14.sp, fontFamily = appFontFamily)
}

/**
 * The text with each of the links parts as a link calling onClick.
 */
@Composable
fun ClickableLinksText(text: String, links: List<String>, onClick: () -> Unit, fontSize: TextUnit = 14.sp) {
    Text(linkedText(text, links.map { it to onClick }), color = Color.Black, fontSize = fontSize, fontFamily = appFontFamily)
}

/**
 * The text with its linkText part as a link calling onClick.
 */
@Composable
fun LinkText(text: String, linkText: String, onClick: () -> Unit, fontSize: TextUnit = 14.sp, color: Color = Color.Black, fontWeight: FontWeight = FontWeight.Normal) {
    Text(linkedText(text, listOf(linkText to onClick)), color = color, fontSize = fontSize, fontWeight = fontWeight, fontFamily = appFontFamily)
}

/**
 * This text with each of links underlined, every one calling onTextClick.
 */
@Composable
fun String.clickableUnderlinedHyperlink(links: List<String>, onTextClick: () -> Unit) {
    Text(linkedText(this, links.map { it to onTextClick }), color = Color.Black, fontSize = 12.sp, fontFamily = appFontFamily)
}
