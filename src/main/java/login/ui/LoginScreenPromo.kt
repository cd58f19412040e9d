/*
 * Lays out a promo block: a white, padded column with the promo's bold title over a smaller
 * subtitle. When there are items, the benefit list follows, and itemClicked is passed to it.
 */
package login.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.login.models.ProfileViewContent
import ui.components.text.CustomTextView

/**
 * The promo section: the "103" entry's title and subtitle over its "104" rows, which open like
 * the benefit rows.
 */
@Composable
fun loginScreenPromo(
    promoContent: ProfileViewContent,
    promoItems: List<ProfileViewContent>,
    itemClicked: (NavigationBean) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().background(Color.White).padding(16.dp)) {
        // A missing title or subtitle is drawn as empty text, so the column always has both lines.
        CustomTextView(text = promoContent.title ?: "", color = Color.Black, fontSize = 14.sp, fontWeight = FontWeight.Bold)
        CustomTextView(text = promoContent.subTitle ?: "", color = Color.Black, fontSize = 12.sp)
    }
    // With no items, LoginScreen_benefits is not composed and only the heading shows.
    if (promoItems.isNotEmpty()) {
        LoginScreen_benefits(promoItems, itemClicked)
    }
}
