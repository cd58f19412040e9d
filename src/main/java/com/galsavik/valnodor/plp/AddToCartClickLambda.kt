/*
 * Handles a tap on a product's wishlist toggle as a zero-argument function object. When the view
 * model reports a logged-in user, it flips the shared selection state, resets the name and counter
 * states from the item, and passes fourteen values to onAdd. Only when the selection is now on
 * does it log an add_to_wishlist analytics event and then, on the IO dispatcher, a product event.
 * A logged-out user is sent to the login route instead.
 */
package com.galsavik.valnodor.plp

import analytics.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.galsavik.valnodor.model.ProductDataEvent
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.utils.ProductEventTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import destinations.LoginDestination

class AddToCartClickLambda(
    private val model: MainViewModel,
    private val selectedState: MutableState<Boolean>,
    private val nameState: MutableState<String>,
    private val initialName: String?,
    private val counter: MutableIntState,
    private val itemId: Int?,
    private val onAdd: (
        Boolean, String?, Int,
        String?, String?, String?, String?, String?, String?, String?, String?, String?, String?, String?
    ) -> Unit,
    private val itemName: String,
    private val category: String?,
    private val variant: String?,
    private val cat1: String?,
    private val cat2: String?,
    private val cat3: String?,
    private val cat4: String?,
    private val brand: String?,
    private val price: Double?,
    private val listId: String?,
    private val listName: String?,
    private val scope: CoroutineScope,
    private val navController: androidx.navigation.NavController,
    private val fallbackName: String?,
    private val variantForBundle: String?,
    private val index: Int,
    private val priceValue: Double?,
    private val context: Context,
    private val eventKey: String?
) : Function0<Unit> {
    override fun invoke() {
        val isLoggedIn = model.isLoggedIn.value
        if (isLoggedIn) {
            val newState = !selectedState.value
            selectedState.value = newState
            // A null initialName becomes an empty name and a null itemId becomes counter 0, so
            // onAdd always receives a non-null name and an Int.
            nameState.value = initialName ?: ""
            counter.intValue = itemId ?: 0
            val cleanName = nameState.value
            // Arguments are positional: selection, name, counter, then item fields. The tenth and
            // eleventh slots are always empty strings, and price is passed as text, which is
            // "null" when price is null.
            onAdd(
                selectedState.value,
                cleanName,
                counter.intValue,
                itemName,
                category,
                variant.orEmpty(),
                cat1,
                cat2,
                cat3,
                "",
                "",
                cat4.orEmpty(),
                brand,
                price.toString()
            )
            // A click that removed the item is not reported as an addition.
            if (!newState) return

            // The keys come from different fields: priceValue fills "price" while price fills
            // "discount", and quantity is fixed at "1". A null itemId or price becomes the text
            // "null".
            val addToWishListBundle = Bundle().apply {
                putString("item_id", itemId.toString())
                putString("item_name", fallbackName)
                putString("item_variant", variantForBundle)
                putString("index", index.toString())
                putString("item_brand", brand)
                putString("item_category", cat1)
                putString("item_category2", cat2)
                putString("item_category3", cat3)
                putString("price", priceValue.toString())
                putString("discount", price.toString())
                putString("quantity", "1")
            }

            // This is logged only after onAdd has run, and only when the selection was just
            // turned on.
            AnalyticsTracker.logItemsEvent(
                listId.orEmpty(),
                "add_to_wishlist",
                listName.orEmpty(),
                "0",
                bundle = addToWishListBundle
            )

            // The launch is not awaited, so invoke returns before the product event is tracked.
            // The work runs only while the supplied scope is active.
            scope.launch(Dispatchers.IO) {
                // Falls back to the category when the item name is empty
                val name =
                    if (itemName.isEmpty()) category else itemName
                ProductEventTracker.trackProductEvent(
                    context,
                    "Add To Wishlist",
                    ProductDataEvent(
                        eventKey.orEmpty(),
                        itemId.toString(),
                        brand.orEmpty(),
                        name.orEmpty()
                    )
                )
            }
        } else {
            // A logged-out click only navigates, leaving the selection, name and counter states as
            // they were.
            navController.navigate(LoginDestination.route)
        }
    }
}
