/*
 * Zero-argument callback that, inside a ViewUtils.debounce block, passes a product tap to onSelect
 * and then logs a select_item analytics event with the product's details packed into a Bundle.
 * Every value is fixed at construction, so one instance stands for one product at one list
 * position.
 */
package com.galsavik.valnodor.plp

import android.os.Bundle
import analytics.AnalyticsTracker
import com.galsavik.valnodor.utils.ViewUtils

class SelectItemTrigger(
    private val onSelect: (String, String, String) -> Unit,
    private val brand: String,
    private val query: String?,
    private val itemId: Int?,
    private val listName: String,
    private val itemName: String?,
    private val itemVariant: String?,
    private val index: Int,
    private val category: String?,
    private val subCategory: String?,
    private val subSubCategory: String?,
    private val price: Double?,
    private val discount: Double?
) : () -> Unit {
    override fun invoke() {
        // Uses the default interval of debounce.
        ViewUtils.debounce {
            // A null query is passed as an empty string, but a null itemId becomes the text
            // "null".
            onSelect(brand, query ?: "", itemId.toString())
            val bundle = Bundle().apply {
                putString("item_id", itemId.toString())
                putString("item_name", itemName)
                putString("item_variant", itemVariant)
                putString("index", index.toString())
                putString("item_brand", brand)
                putString("item_category", category)
                putString("item_category2", subCategory)
                putString("item_category3", subSubCategory)
                // Nullable numbers go through toString, so a missing price is stored as "null",
                // while 12.5 is stored as "12.5".
                putString("price", price.toString())
                putString("discount", discount.toString())
            }

            // The third and fourth parameters keep their defaults.
            AnalyticsTracker.logItemsEvent(
                listName,
                "select_item",
                itemListId = query.toString(),
                itemListName = listName,
                bundle = bundle
            )
        }
    }
}
