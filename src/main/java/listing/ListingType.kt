package listing

/**
 * What a product listing is drawn from: the catalogue's products, one collection's items, or
 * nothing.
 */
enum class ListingType {
    PRODUCT,
    COLLECTION,
    EMPTY
}
