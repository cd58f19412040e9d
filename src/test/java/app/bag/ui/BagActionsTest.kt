/*
 * Drives the bag's row-action handlers through a BagViewModel whose other repositories are proxies
 * answering null. Each instance first empties the server cart. A test then adds lines, invokes a
 * handler, and waits on bagUiState or on the handler's state flags. bag() refetches and waits for
 * a fresh success.
 */
package app.bag.ui

import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.config.CommonRepository
import app.context.AppContextHolder
import app.dy.EngagementApi
import backend.BackendFixture
import backend.await
import com.galsavik.valnodor.bag.BagViewModel
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.utils.UIState
import com.sdk.application.cart.AddCartRequest
import com.sdk.application.cart.AddProductCart
import com.sdk.application.cart.CartDetailResponse
import com.sdk.application.cart.CartProductInfo
import com.sdk.application.cart.UpdateCartRequest
import com.sdk.application.cart.UpdateProductCart
import com.sdk.application.catalog.FollowPostResponse
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The bag's row actions against the local backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BagActionsTest {

    private val client = BackendFixture.client()
    private val vm: CartVM

    init {
        AppContextHolder.context = ApplicationProvider.getApplicationContext()
        val loader = BagActionsTest::class.java.classLoader
        // Makes a proxy of the given interface whose every method returns null.
        val none = { type: Class<*> -> Proxy.newProxyInstance(loader, arrayOf(type)) { _, _, _ -> null } }
        vm = BagViewModel(client, none(CommonRepository::class.java) as CommonRepository, none(EngagementApi::class.java) as EngagementApi)
        runBlocking {
            val lines = client.eventService.fetchCart()?.body()?.items.orEmpty()
            // Removes by index from last to first, so each removal leaves the indices still to
            // remove unchanged; with three lines it removes 2, then 1, then 0.
            for (i in lines.indices.reversed()) {
                client.eventService.updateCart(null, true, true, UpdateCartRequest(arrayListOf(UpdateProductCart(itemIndex = i)), "remove_item"))
            }
        }
    }

    private fun bag(): CartDetailResponse {
        // Set to loading first so the wait below ends on this fetch's success, not on an earlier
        // one.
        vm.bagUiState.value = UIState.LoadingState
        vm.getBagItems()
        return await { (vm.bagUiState.value as? UIState.SuccessState<*>)?.data as? CartDetailResponse }
    }

    @Test
    fun removingTheLastLineEmptiesTheBagAndClearsTheFlags() {
        runBlocking { client.eventService.addToCart(AddCartRequest(arrayListOf(AddProductCart(itemId = 105, itemSize = "50ml", quantity = 1)))) }
        val line = bag().items!!.single()
        // Starts with a stale error so the test can see the handler clear it.
        val error = mutableStateOf<Any?>("old error")
        val removing = mutableStateOf<Any?>(false)
        // Reset so the later wait only passes on a success posted after the removal.
        vm.bagUiState.value = UIState.LoadingState

        RemoveFromCartAction(error, mutableStateOf<Any?>(true), vm, line to 0, removing)(line)

        val reloaded = await { (vm.bagUiState.value as? UIState.SuccessState<*>)?.data as? CartDetailResponse }
        assertTrue(reloaded.items.isNullOrEmpty())
        assertEquals(false, removing.value)
        assertNull(error.value)
    }

    @Test
    fun theMinusStepperDecrementsAndRemovesOnlyTheLastUnit() {
        val line = CartProductInfo(quantity = 2)
        val changes = mutableListOf<Pair<Int, String>>()
        val removals = mutableListOf<Int>()
        val capped = mutableStateOf(true)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()

        // With quantity 2, the minus step reports a change to 1 with action "remove" and no
        // removal, and it clears the capped flag.
        RemoveItemHandler(line, 2, Bundle(), { q, a -> changes += q to a }, { q, _ -> removals += q }, context, 5, capped)()
        assertEquals(listOf(1 to "remove"), changes)
        assertTrue(removals.isEmpty())
        assertFalse(capped.value)

        // At quantity 1, the step calls the removal callback with 1 and reports no further change.
        RemoveItemHandler(line, 1, Bundle(), { q, a -> changes += q to a }, { q, _ -> removals += q }, context, 5, capped)()
        assertEquals(listOf(1), removals)
        assertEquals(1, changes.size)
    }

    @Test
    fun thePincodeSheetClosesOnAKnownPincodeAndPromptsOnAnEmptyOne() {
        val field = mutableStateOf("")
        val open = mutableStateOf(true)
        // An empty pincode puts the prompt text in the field and leaves the sheet open.
        PincodeCheckHandler(vm, field, open)("")
        assertEquals("Enter pincode to check delivery", field.value)
        assertTrue(open.value)

        PincodeCheckHandler(vm, field, open)("400001")
        // takeIf yields a value only once open is false, so this waits for the sheet to close.
        await { open.value.takeIf { !it } }
    }

    @Test
    fun aQuickAddFromARecommendationPutsOneUnitOfItsFirstSizeInTheBag() {
        // Quick add of product 101; the assertions expect one unit of size 3.5g.
        CartSlotAddHandler(vm)("lumiere-velvet-lipstick-ruby", 101, "Velvet Lipstick", "", "", "", "", "Lumiere", "", "INR")

        // bag() refetches on every poll, so the wait ends once the new line has reached the
        // server's cart.
        val line = await { bag().items?.singleOrNull() }
        assertEquals(101, line.product?.uid)
        assertEquals("3.5g", line.article?.size)
        assertEquals(1, line.quantity)
    }

    @Test
    fun movingALineToTheWishlistRemovesItAndClosesTheSheet() {
        runBlocking { client.eventService.addToCart(AddCartRequest(arrayListOf(AddProductCart(itemId = 105, itemSize = "50ml", quantity = 1)))) }
        val line = bag().items!!.single()
        val selected = mutableStateOf<Pair<CartProductInfo, Number>?>(line to 0)
        val busy = mutableStateOf(true)
        vm.bagUiState.value = UIState.LoadingState

        // A follow response with id 105 and a null error should clear the selection, drop the busy
        // flag and leave the bag empty.
        WishlistMoveResult(line, vm, line to 0, selected, busy)(FollowPostResponse(id = "105"), null)

        assertNull(selected.value)
        assertFalse(busy.value)
        assertTrue(await { (vm.bagUiState.value as? UIState.SuccessState<*>)?.data as? CartDetailResponse }.items.isNullOrEmpty())
    }
}
