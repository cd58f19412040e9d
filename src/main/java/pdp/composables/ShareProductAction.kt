/*
 * Handles the states of a short-link request. On success it builds share text from the product
 * name, the brand and the short URL, then opens the system share chooser. On error it shows a
 * toast with the error message.
 */
package pdp.composables

import android.content.Context
import android.content.Intent
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import com.galsavik.valnodor.R
import com.galsavik.valnodor.utils.UIState
import com.galsavik.valnodor.utils.ViewUtils
import com.sdk.application.catalog.ProductDetail
import com.sdk.application.share.ShortLinkRes
import app.toast.ToastModel

internal class ShareProductAction(
    private val product: ProductDetail?,
    private val context: Context
) : (UIState<*>) -> Unit {
    override fun invoke(result: UIState<*>) {
        when (result) {
            // Loading, and any state not listed below, changes nothing.
            UIState.LoadingState -> return
            is UIState.SuccessState<*> -> {
                // The success payload must be a ShortLinkRes, because this cast throws for any
                // other type.
                val shortLinkRes = result.data as ShortLinkRes
                // Missing link or product fields become empty strings, so sharing still goes ahead
                // with partial text.
                val url = shortLinkRes.url?.short.orEmpty()
                val text = "Hi! Take a look at ${product?.name.orEmpty()} from ${product?.brand?.name.orEmpty()} on Velmora. \n $url"
                Intent(Intent.ACTION_SEND).apply {
                    putExtra(Intent.EXTRA_TEXT, text)
                    type = "text/plain"
                    ContextCompat.startActivity(context, Intent.createChooser(this, null), null)
                }
            }
            is UIState.ErrorState<*> -> {
                ViewUtils.showToast(
                    ToastModel(
                        status = "apiError",
                        color = Color(0xFFE81728),
                        message = result.message.orEmpty(),
                        icon = R.drawable.ic_sortfiltercloseicon.toString()
                    )
                )
            }
            else -> Unit
        }
    }
}
