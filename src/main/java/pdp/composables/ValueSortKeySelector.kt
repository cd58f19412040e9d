/*
 * Returns the variant's value, or an empty string when it is null, as the secondary sort key.
 */
package pdp.composables

import com.sdk.application.catalog.ProductVariantItemResponse

internal object ValueSortKeySelector : (ProductVariantItemResponse) -> Comparable<*> {
    override fun invoke(productVariantItemResponse: ProductVariantItemResponse) =
        productVariantItemResponse.value ?: ""
}
