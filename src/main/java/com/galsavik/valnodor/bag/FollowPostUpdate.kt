package com.galsavik.valnodor.bag

import androidx.compose.ui.graphics.Color
import com.galsavik.valnodor.R
import com.galsavik.valnodor.utils.ViewUtils
import com.sdk.application.catalog.FollowPostResponse
import app.http.TypedValue2
import app.toast.ToastModel

class FollowPostUpdate(
    private val followPost: TypedValue2<FollowPostResponse?>,
    private val vm: CartVM,
    private val index: Int,
    private val response: FollowPostResponse
) {
    operator fun invoke() {
        // The text comes from followPost rather than response, and is empty when its value or message
        // is null.
        ViewUtils.showToast(
            ToastModel(
                status = "apiSuccess",
                color=Color(0xFF007C5A),
                prefix =R.drawable.ic_sortfiltercloseicon.toString(),
                message=followPost.value?.message?:""
            )
        )
        // The index is recorded before the response is published to followPost.
        vm.getWishlistIds().add(index)
        vm.followPost.value = response
    }
}
