package catalog

/**
 * The platform catalogue's Retrofit service; the app makes none of its calls.
 */
interface CatalogResult
