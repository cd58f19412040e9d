/*
 * Each suspend method takes its endpoint path by key from a mutable table and fills any {slug},
 * {size} or {collection_type}/{collection_id} placeholders. It then passes the path as the @Url of
 * a lazily built Retrofit service, along with its query arguments. updateData can replace paths at
 * runtime. A null service makes every method return null without a request; otherwise the caller
 * reads Retrofit's Response itself.
 */
package catalog

import app.deeplink.ApplicationConfig
import app.deeplink.fill
import com.sdk.application.catalog.BrandDetailResponse
import com.sdk.application.catalog.BrandListingResponse
import com.sdk.application.catalog.CollectionDetailResponse
import com.sdk.application.catalog.FollowIdsResponse
import com.sdk.application.catalog.FollowPostResponse
import com.sdk.application.catalog.ProductDetail
import com.sdk.application.catalog.ProductListingResponse
import com.sdk.application.catalog.ProductSizePriceResponseV3
import com.sdk.application.catalog.ProductSizes
import com.sdk.application.catalog.ProductVariantsResponse
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The storefront catalogue: listings, search, product pages, sizes and prices, variants, brands,
 * collections and followed items.
 */
class CatalogStore(
    private val config: ApplicationConfig,
    private val unauthorizedAction: ((String, Int) -> Unit)?
) {

    /**
     * The service is created on the first call. as? turns an unexpected service type into null,
     * and then every method returns null.
     */
    private val api: CatalogApiList? by lazy {
        config.createService("ApplicationCatalog", CatalogApiList::class.java, unauthorizedAction) as? CatalogApiList
    }

    /**
     * The product price path is the only v3.0 path. followById is shared by follow and unfollow,
     * which differ only by using POST and DELETE.
     */
    private val paths = hashMapOf(
        "getProducts" to "service/application/catalog/v1.0/products/",
        "getProductDetailBySlug" to "service/application/catalog/v1.0/products/{slug}/",
        "getProductSizesBySlug" to "service/application/catalog/v1.0/products/{slug}/sizes/",
        "getProductPriceBySlug" to "service/application/catalog/v3.0/products/{slug}/sizes/{size}/price/",
        "getProductVariantsBySlug" to "service/application/catalog/v1.0/products/{slug}/variants/",
        "getBrands" to "service/application/catalog/v1.0/brands/",
        "getBrandDetailBySlug" to "service/application/catalog/v1.0/brands/{slug}/",
        "getCollectionDetailBySlug" to "service/application/catalog/v1.0/collections/{slug}/",
        "getCollectionItemsBySlug" to "service/application/catalog/v1.0/collections/{slug}/items/",
        "getFollowIds" to "service/application/catalog/v1.0/follow/ids/",
        "followById" to "service/application/catalog/v1.0/follow/{collection_type}/{collection_id}/"
    )

    /**
     * putAll overrides or adds keys but never removes one, so the !! lookups below keep finding
     * their built-in keys.
     */
    fun updateData(updatedUrlMap: HashMap<String, String>) {
        paths.putAll(updatedUrlMap)
    }

    /**
     * This is the simple listing: page is sent as page_id, while filters, page_no and page_type
     * are passed as null, so Retrofit leaves them off the query.
     */
    suspend fun getProducts(q: String?, f: String?, page: String?, pageSize: Int?, sortOn: String?): Response<ProductListingResponse>? {
        return api?.getProducts(paths["getProducts"]!!, q, f, null, sortOn, page, pageSize, null, null)
    }

    /**
     * The full search passes every parameter through and omits the null ones. For example, only q
     * "shirt" and pageSize 20 give ?q=shirt&page_size=20.
     */
    suspend fun searchProducts(
        q: String?, f: String?, filters: Boolean?, sortOn: String?, pageId: String?,
        pageSize: Int?, pageNo: Int?, pageType: String?
    ): Response<ProductListingResponse>? {
        return api?.getProducts(paths["getProducts"]!!, q, f, filters, sortOn, pageId, pageSize, pageNo, pageType)
    }

    /**
     * Fills {slug} in the collection items path; as in getProducts, page is sent as page_id.
     */
    suspend fun getCollectionItems(slug: String, f: String?, page: String?, pageSize: Int?, sortOn: String?): Response<ProductListingResponse>? {
        return api?.getCollectionItems(paths["getCollectionItemsBySlug"]!!.fill("slug" to slug), f, sortOn, page, pageSize)
    }

    suspend fun getCollectionDetail(slug: String): Response<CollectionDetailResponse>? {
        return api?.getCollectionDetail(paths["getCollectionDetailBySlug"]!!.fill("slug" to slug))
    }

    suspend fun getProductDetails(slug: String): Response<ProductDetail>? {
        return api?.getProductDetails(paths["getProductDetailBySlug"]!!.fill("slug" to slug))
    }

    suspend fun getProductSizes(slug: String): Response<ProductSizes>? {
        return api?.getProductSizes(paths["getProductSizesBySlug"]!!.fill("slug" to slug))
    }

    /**
     * Fills two placeholders: slug "red-tee" and size "M" give
     * ".../products/red-tee/sizes/M/price/".
     */
    suspend fun getProductPrice(slug: String, size: String): Response<ProductSizePriceResponseV3>? {
        return api?.getProductPrice(paths["getProductPriceBySlug"]!!.fill("slug" to slug, "size" to size))
    }

    suspend fun getProductVariants(slug: String): Response<ProductVariantsResponse>? {
        return api?.getProductVariants(paths["getProductVariantsBySlug"]!!.fill("slug" to slug))
    }

    /**
     * All filters are optional, so getBrands() requests the brands path with no query.
     */
    suspend fun getBrands(department: String? = null, pageNo: Int? = null, pageSize: Int? = null): Response<BrandListingResponse>? {
        return api?.getBrands(paths["getBrands"]!!, department, pageNo, pageSize)
    }

    suspend fun getBrandDetail(slug: String): Response<BrandDetailResponse>? {
        return api?.getBrandDetail(paths["getBrandDetailBySlug"]!!.fill("slug" to slug))
    }

    /**
     * A null collectionType leaves collection_type off, so the request then carries no query at
     * all.
     */
    suspend fun fetchFollowIds(collectionType: String?): Response<FollowIdsResponse>? {
        return api?.getFollowIds(paths["getFollowIds"]!!, collectionType)
    }

    suspend fun fetchProduct(collectionType: String, collectionId: String): Response<FollowPostResponse>? {
        return api?.followById(paths["followById"]!!.fill("collection_type" to collectionType, "collection_id" to collectionId))
    }

    /**
     * Follows by sending a POST to the filled path; collectionType "products" and collectionId
     * "42" give ".../follow/products/42/".
     */
    suspend fun addItem(collectionType: String, collectionId: String): Response<FollowPostResponse>? {
        return api?.followById(paths["followById"]!!.fill("collection_type" to collectionType, "collection_id" to collectionId))
    }

    /**
     * Uses the same filled path as addItem, sent as a DELETE.
     */
    suspend fun removeItem(collectionType: String, collectionId: String): Response<FollowPostResponse>? {
        return api?.unfollowById(paths["followById"]!!.fill("collection_type" to collectionType, "collection_id" to collectionId))
    }
}

interface CatalogApiList {
    @GET
    suspend fun getProducts(
        @Url url: String, @Query("q") q: String?, @Query("f") f: String?, @Query("filters") filters: Boolean?,
        @Query("sort_on") sortOn: String?, @Query("page_id") pageId: String?, @Query("page_size") pageSize: Int?,
        @Query("page_no") pageNo: Int?, @Query("page_type") pageType: String?
    ): Response<ProductListingResponse>

    /**
     * The collection items call has no q, filters, page_no or page_type parameters; it takes only
     * f, sort_on, page_id and page_size.
     */
    @GET
    suspend fun getCollectionItems(
        @Url url: String, @Query("f") f: String?, @Query("sort_on") sortOn: String?,
        @Query("page_id") pageId: String?, @Query("page_size") pageSize: Int?
    ): Response<ProductListingResponse>

    @GET
    suspend fun getCollectionDetail(@Url url: String): Response<CollectionDetailResponse>

    @GET
    suspend fun getProductDetails(@Url url: String): Response<ProductDetail>

    @GET
    suspend fun getProductSizes(@Url url: String): Response<ProductSizes>

    @GET
    suspend fun getProductPrice(@Url url: String): Response<ProductSizePriceResponseV3>

    @GET
    suspend fun getProductVariants(@Url url: String): Response<ProductVariantsResponse>

    @GET
    suspend fun getBrands(
        @Url url: String, @Query("department") department: String?, @Query("page_no") pageNo: Int?,
        @Query("page_size") pageSize: Int?
    ): Response<BrandListingResponse>

    @GET
    suspend fun getBrandDetail(@Url url: String): Response<BrandDetailResponse>

    @GET
    suspend fun getFollowIds(@Url url: String, @Query("collection_type") collectionType: String?): Response<FollowIdsResponse>

    @POST
    suspend fun followById(@Url url: String): Response<FollowPostResponse>

    @DELETE
    suspend fun unfollowById(@Url url: String): Response<FollowPostResponse>
}
