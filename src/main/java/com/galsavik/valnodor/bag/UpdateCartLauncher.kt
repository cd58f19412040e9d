/*
 * Moves the cart update onto the IO dispatcher by building UpdateCartCoroutine with the same
 * arguments, and suspends until it finishes, including its main-thread result delivery.
 */
package com.galsavik.valnodor.bag

import app.bag.model.CartActionType
import com.sdk.application.cart.CartDetailResponse
import com.sdk.application.cart.CartProductInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UpdateCartLauncher(
    private val info: CartProductInfo?,
    private val quantity: Int,
    private val storeId: Int,
    private val actionType: CartActionType,
    private val vm: CartVM,
    private val callback: (Boolean, CartDetailResponse) -> Unit
) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            UpdateCartCoroutine(info, quantity, storeId, actionType, vm, callback).run()
        }
    }
}
