/*
 * Renders a screen that shows the navigation bean's title as bold, black, 24sp text inside a
 * column.
 */
package login.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.Navigator
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.ui.MainViewModel
import ui.components.text.CustomTextView

@Composable
public fun HypertextScreen(
    navBean: NavigationBean,
    mainViewModel: MainViewModel,
    navigator: Navigator,
    navBackStackEntry: NavBackStackEntry,
    navController: NavController
) {
    // With a single child, the column only gives the title its vertical layout frame.
    Column {
        // The padding adds 8dp above and below the title, so the title row takes its text height
        // plus 16dp.
        CustomTextView(
            modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
            text = navBean.title,
            color = Color.Black,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
