/*
 * Applies the outcome of a wishlist follow request, held in the constructor arguments, when
 * invoked. A present response with data updates the view model, shows a green success toast,
 * passes the data to the given function and drops the item id from the wishlist ids. An absent
 * response shows a red error toast with the error message.
 */
package com.galsavik.valnodor.bag

import androidx.compose.ui.graphics.Color
import com.galsavik.valnodor.R
import com.galsavik.valnodor.utils.RtssLog
import com.galsavik.valnodor.utils.ViewUtils
import com.sdk.application.catalog.FollowPostResponse
import com.sdk.common.FdkError
import app.http.TypedValue2
import app.toast.ToastModel

/** Shows the result of a wishlist update and removes [itemId] from [CartVM.wishlistIds]. */
internal class WishlistStatusLambda(
    private val response: TypedValue2<FollowPostResponse?>?,
    private val error: FdkError?,
    private val vm: CartVM,
    private val function: (Any?) -> Unit,
    private val itemId: Int,
) {
  operator fun invoke() {
    if (response != null) {
        // A response whose value is null does nothing at all: no toast and no callback.
        response.value?.let { data ->
            vm.followPost.value = data
            ViewUtils.showToast(
                ToastModel(
                    status = "apiSuccess",
                    prefix = R.drawable.ic_sortfiltercloseicon.toString(),
                    color = Color(0xFF007C5A),
                    message = response.value?.message ?: ""
                )
            )
            function(response.value)
            RtssLog.logDebugTagged("wishlist-status",
                "${data.message}----${data.id}")
            if (vm.getWishlistIds().contains(itemId)) {
                // Filtering removes every occurrence of itemId, so duplicates are removed as well.
                vm.setWishlistIds(vm.getWishlistIds().filter { it != itemId } as MutableList<Int>)
            }
        }
    }
    if (response == null) {
        ViewUtils.showToast(
            ToastModel(
                status = "apiError", prefix = R.drawable.ic_sortfiltercloseicon.toString(),
                color = Color(0xFFDD0031),
                message = error?.message ?: ""
            )
        )
    }
}
}
