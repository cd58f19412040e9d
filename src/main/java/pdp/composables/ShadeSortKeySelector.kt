package pdp.composables

import com.sdk.application.catalog.ProductVariantItemResponse

// Sorts by the variant name; an empty name falls back to the value, a missing name sorts as null.
internal object ShadeSortKeySelector : (ProductVariantItemResponse) -> Comparable<*>? {
    /**
     * compareBy orders a null key before every non-null key.
     */
    override fun invoke(productVariantItemResponse: ProductVariantItemResponse) =
        productVariantItemResponse.name?.ifEmpty { productVariantItemResponse.value ?: "" }
}
