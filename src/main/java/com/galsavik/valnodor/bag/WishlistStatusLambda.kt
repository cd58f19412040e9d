package com.galsavik.valnodor.bag

import androidx.compose.ui.graphics.Color
import com.galsavik.valnodor.R
import com.galsavik.valnodor.utils.RtssLog
import com.galsavik.valnodor.utils.ViewUtils
import com.sdk.application.catalog.FollowPostResponse
import com.sdk.common.FdkError
import app.http.TypedValue2
import kotlinx.coroutines.CoroutineScope
import app.toast.ToastModel

/** Shows the result of a wishlist update and removes [itemId] from [CartVM.wishlistIds]. */
private fun CoroutineScope.wishlistStatusLambda(
    response: TypedValue2<FollowPostResponse>?,
    error: FdkError?,
    vm: CartVM,
    function: (Any?) -> Unit,
    itemId: Int,
) {
    // A response whose value is null shows no toast, leaves wishlistIds unchanged and never calls
    // function.
    if (response != null) {
        response.getValue()?.let { data ->
            CartVM.getFollowPost(vm).value = data
            ViewUtils.showToast(
                ToastModel(
                    type = "apiSuccess",
                    mipmapIcon = R.drawable.ic_sortfiltercloseicon.toString(),
                    colorId = Color(0xFF007C5A),
                    message = response.getValue()?.b() ?: ""
                )
            )
            function(response.getValue())
            RtssLog.logDebugTagged("wishlist-status",
                "${data.b()}----${data.a()}")
            // itemId leaves wishlistIds only after a successful update.
            if (vm.wishlistIds.contains(itemId)) {
                vm.wishlistIds = vm.wishlistIds.filter { it != itemId } as MutableList<Int>
            }
        }
    }
    // A null response means failure. The toast message is empty when error is also null.
    if (response == null) {
        ViewUtils.showToast(
            ToastModel(
                type = "apiError", mipmapIcon = R.drawable.ic_sortfiltercloseicon.toString(),
                colorId = Color(0xFFDD0031),
                message = error?.a() ?: ""
            )
        )
    }
}
