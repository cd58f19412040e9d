/*
 * Renders a card of the visible benefit entries as icon, title and subtitle rows, with thin
 * dividers between them. LoginScreen_benefits filters the content, passes each entry to ItemsView
 * and builds that row's click handler. Each tap goes through DebouncedClickAction. The handler
 * then turns the entry's first deeplinkData element into a NavigationBean for itemClicked.
 */
package login.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.login.models.ProfileViewContent
import com.galsavik.valnodor.utils.IconResolver
import com.galsavik.valnodor.utils.RtssLog
import com.galsavik.valnodor.login.models.ProfileClickModel
import ui.components.text.CustomImageView
import ui.components.text.CustomTextView

/**
 * One benefit row: a 24 dp icon resolved from iconAssest by IconResolver, next to a column with a
 * 14 sp semibold title above a 12 sp subtitle.
 */
@Composable
private fun ItemsView(
    iconAssest: String,
    title: String,
    subTitle: String,
    onClick: () -> Unit,
) {
    val col = Color(0xFF000000)
    Row(

        // Clickable without a ripple indication
        modifier = Modifier.composed {
            clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = true,
                onClick = DebouncedClickAction(onClick),
            )
        },
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically

    ) {
        val context = LocalContext.current
        CustomImageView(
            modifier = Modifier.size(24.dp),
            model = IconResolver.resolveIconUrl(
                context, iconAssest
            ),
        )
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically)
        ) {
            CustomTextView(
                text = title,
                color = col,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )
            CustomTextView(
                text = subTitle,
                color = col,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
            )
        }
    }
}

@Composable
fun LoginScreen_benefits(
    benefitsContent: List<ProfileViewContent>,
    itemClicked: (NavigationBean) -> Unit,
) {
    Column(
        modifier = Modifier
            .shadow(elevation = 4.dp, ambientColor = Color(0x3D000000), spotColor = Color(0x3D000000))
            .fillMaxWidth()
            .background(Color(0xFFFFFFFF))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Top)
    ) {
        // Hidden entries are dropped before indexing, so divider placement depends only on the
        // rows actually shown.
        val list = benefitsContent.filter { t -> t.visibility }
        list.forEachIndexed { index, b ->
            ItemsView(b.iconAssest ?: "", b.title ?: "", b.subTitle ?: "", {
                val cl: ArrayList<ProfileClickModel>? = b.deeplinkData
                // Returns from the click lambda only, so a null or empty deeplinkData list makes
                // the tap do nothing.
                if (cl.isNullOrEmpty()) return@ItemsView
                val clickBean = NavigationBean()
                // Only the first deeplink element is read; any later elements are ignored.
                clickBean.navigationTitle = cl?.firstOrNull()?.title
                // Falls back to a fixed literal when the first element has no title, while
                // navigationTitle stays null in that case.
                clickBean.title = (cl?.firstOrNull()?.title ?: null) ?: "12"
                clickBean.pageType = cl?.firstOrNull()?.pageType
                // actionWebURL is set only when a url is present, by appending it to a fixed base;
                // otherwise it is left untouched.
                cl?.firstOrNull()?.url?.let { clickBean.actionWebURL = "https://beauty-store.example/$it" }
                RtssLog.debug("clickBean",clickBean.toString())
                itemClicked(clickBean)
            })
            // Draws a divider after every row except the last; with three visible entries,
            // dividers follow indices 0 and 1 only.
            if (index != list.size - 1) {
                HorizontalDivider(
                    thickness = 1.dp,
                    color = Color(
                        0xFFE5E5E5,
                    ),
                )
            }
        }
    }
}
