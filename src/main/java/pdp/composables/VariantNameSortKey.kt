/*
 * Sort key that gives a variant's name, or an empty string when the name is null.
 */
package pdp.composables

import com.sdk.application.catalog.ProductVariantItemResponse

internal val VariantNameSortKey: (ProductVariantItemResponse) -> String = { variant ->
    variant.name.orEmpty()
}
