package destinations

import androidx.navigation.NavArgumentBuilder
import app.navigation.NavArgsSerializer

// Gives the argument the app's serializing nav type
internal val HypertextNavBeanConfig: NavArgumentBuilder.() -> Unit = {
    type = NavArgsSerializer.navType
}
