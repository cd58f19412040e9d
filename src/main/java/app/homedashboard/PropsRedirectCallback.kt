/*
 * Sends the props redirect link and the given text to the callback. Each becomes an empty string
 * when null, so even a null props still triggers the call.
 */
package app.homedashboard

import com.galsavik.valnodor.homeDashboard.models.page.Props
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

internal class PropsRedirectCallback(
    private val function: Function2<String, String, Unit>,
    private val props: Props?,
    private val text: String?
) : Function0<Unit> {
    public override operator fun invoke() {
        val link: String = props?.redirectLink?.value ?: ""
        val label: String = text ?: ""
        function.invoke(link, label)
    }
}
