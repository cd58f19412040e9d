package destinations

import androidx.navigation.NavArgumentBuilder
import app.navtype.NavArgsSerializer

// Gives the argument the app's serializing nav type
internal val NotificationNavBeanConfig: NavArgumentBuilder.() -> Unit = {
    type = NavArgsSerializer
}
