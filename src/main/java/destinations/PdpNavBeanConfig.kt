package destinations

import androidx.navigation.NavArgumentBuilder
import app.navtype.NavArgsSerializer

// Gives the argument the app's serializing nav type
internal val PdpNavBeanConfig: NavArgumentBuilder.() -> Unit = {
    type = NavArgsSerializer
}
