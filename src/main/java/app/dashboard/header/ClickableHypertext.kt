package app.dashboard.header

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.valnodor.NavigationMapper
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.login.models.HyperTextContent

/**
 * The text with each link's title as a link; a tap gives onClick the route of the link's page.
 */
@Composable
fun clickableHypertext(text: String, links: List<HyperTextContent>, onClick: (String) -> Unit) {
    Text(linkedText(text, links.map { link ->
        link.title to {
            val bean = NavigationBean(pageType = link.actionType, actionWebURL = link.actionWebUrl, title = link.title)
            NavigationMapper.toRoute(bean)?.let { onClick(it.route) }
            Unit
        }
    }), color = Color.Black, fontSize = 12.sp, fontFamily = appFontFamily)
}
