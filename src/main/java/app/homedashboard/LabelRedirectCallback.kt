/*
 * Builds a combined redirect string and a label from props, logs the raw link under the lightData
 * tag, and passes both to the callback.
 */
package app.homedashboard

import com.galsavik.valnodor.homeDashboard.models.page.Props
import com.galsavik.valnodor.utils.RtssLog
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

internal class LabelRedirectCallback(
    private val props: Props?,
    private val function: Function2<String, String, Unit>
) : Function0<Unit> {
    public override operator fun invoke() {
        val redirect: String? = props?.redirectLink?.value
        RtssLog.Companion.logDebugTagged("lightData", redirect.toString())
        // The template writes the text null for absent parts, so link "/sale" with label "Shoes"
        // gives "/sale,Shoes", and null props gives "null,null".
        val redirectWithLabel: String = "${props?.redirectLink?.value},${props?.label?.value}"
        val label: String = props?.label?.value ?: ""
        function.invoke(redirectWithLabel, label)
    }
}
