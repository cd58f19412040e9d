package pdp.composables

import com.sdk.application.catalog.ProductVariantItemResponse

// Null when the variant has no title; an empty title falls back to the name.
internal val VariantTitleSortKey: (ProductVariantItemResponse) -> String? = { variant ->
    variant.name?.ifEmpty {
        // Used only when the title is present but empty; a missing name gives empty text.
        variant.value.orEmpty()
    }
}
