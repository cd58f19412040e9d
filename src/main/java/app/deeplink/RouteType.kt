package app.deeplink

/**
 * The storefront's link routes: the page each opens and the path parameter it reads, e.g.
 * /product/{slug} or /sections/{group}. DeepLinkParser takes the first route of a page.
 */
enum class RouteType(val pageType: PageTarget, val pathParams: List<PathParam>?) {
    HOME(PageTarget.home, null),
    PRODUCT(PageTarget.product, listOf(PathParam("slug", true))),
    PRODUCTS(PageTarget.products, null),
    COLLECTION(PageTarget.collection, listOf(PathParam("slug", true))),
    COLLECTIONS(PageTarget.collections, null),
    BRANDS(PageTarget.brands, listOf(PathParam("department", false))),
    CATEGORIES(PageTarget.categories, listOf(PathParam("department", false))),
    SECTIONS(PageTarget.sections, listOf(PathParam("group", true))),
    PAGE(PageTarget.page, listOf(PathParam("slug", true))),
    CART(PageTarget.cart, null),
    WISHLIST(PageTarget.wishlist, null),
    ORDERS(PageTarget.orders, null),
    PROFILE(PageTarget.profile, null)
}
