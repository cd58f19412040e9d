/*
 * Maps a cart article's JSON fields through Gson's SerializedName names and lets the object travel
 * through an Android Parcel. equals and hashCode both cover all nineteen properties, so two
 * articles parsed from the same payload compare equal and hash alike. writeToParcel and
 * CREATOR.createFromParcel form a matched pair: the writer emits each field in declaration order,
 * and the reader consumes the same values in the same order to rebuild the constructor arguments.
 * Any change to a field's position or encoding must be made in both methods together.
 */
package com.sdk.application.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.sdk.platform.cart.StoreInfo

/**
 * Every property is nullable because any JSON key may be absent, and each null is kept through
 * equality and parceling rather than replaced by a default.
 */
class ProductArticle(
    @SerializedName("price")
    private val price: ArticlePriceInfo?,

    @SerializedName("product_group_tags")
    private val productGroupTags: ArrayList<String>?,

    @SerializedName("extra_meta")
    private val extraMeta: HashMap<String, Any?>?,

    @SerializedName("quantity")
    val quantity: Int?,

    @SerializedName("_custom_json")
    private val customJson: HashMap<String, Any?>?,

    @SerializedName("meta")
    private val meta: HashMap<String, Any?>?,

    @SerializedName("size")
    val size: String?,

    @SerializedName("mto_quantity")
    private val mtoQuantity: Int?,

    @SerializedName("seller")
    private val seller: BaseInfo?,

    @SerializedName("seller_identifier")
    private val sellerIdentifier: String?,

    @SerializedName("parent_item_identifiers")
    private val parentItemIdentifiers: HashMap<String, Any?>?,

    @SerializedName("identifier")
    private val identifier: HashMap<String, Any?>?,

    @SerializedName("store")
    private val store: StoreInfo?,

    @SerializedName("cart_item_meta")
    private val cartItemMeta: HashMap<String, Any?>?,

    @SerializedName("uid")
    val uid: String?,

    @SerializedName("gift_card")
    private val giftCard: HashMap<String, Any?>?,

    @SerializedName("is_gift_visible")
    private val isGiftVisible: Boolean?,

    @SerializedName("type")
    private val type: String?,

    @SerializedName("tags")
    private val tags: ArrayList<String>?
) : Parcelable {

    /**
     * Compares field by field after an identity shortcut and a type check, so a subclass instance
     * can pass the check; the map fields compare by their entries, so equality also depends on the
     * equals of the stored values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductArticle) return false

        if (price != other.price) return false
        if (productGroupTags != other.productGroupTags) return false
        if (extraMeta != other.extraMeta) return false
        if (quantity != other.quantity) return false
        if (customJson != other.customJson) return false
        if (meta != other.meta) return false
        if (size != other.size) return false
        if (mtoQuantity != other.mtoQuantity) return false
        if (seller != other.seller) return false
        if (sellerIdentifier != other.sellerIdentifier) return false
        if (parentItemIdentifiers != other.parentItemIdentifiers) return false
        if (identifier != other.identifier) return false
        if (store != other.store) return false
        if (cartItemMeta != other.cartItemMeta) return false
        if (uid != other.uid) return false
        if (giftCard != other.giftCard) return false
        if (isGiftVisible != other.isGiftVisible) return false
        if (type != other.type) return false
        if (tags != other.tags) return false

        return true
    }

    /**
     * Folds each field's hash into the total with the multiplier 31, and a null field adds 0; for
     * example, if price hashes to 7 and productGroupTags hashes to 2, the total so far is 31 * 7 +
     * 2 = 219, before the remaining fields are folded in.
     */
    override fun hashCode(): Int {
        var result = price?.hashCode() ?: 0
        result = 31 * result + (productGroupTags?.hashCode() ?: 0)
        result = 31 * result + (extraMeta?.hashCode() ?: 0)
        result = 31 * result + (quantity?.hashCode() ?: 0)
        result = 31 * result + (customJson?.hashCode() ?: 0)
        result = 31 * result + (meta?.hashCode() ?: 0)
        result = 31 * result + (size?.hashCode() ?: 0)
        result = 31 * result + (mtoQuantity?.hashCode() ?: 0)
        result = 31 * result + (seller?.hashCode() ?: 0)
        result = 31 * result + (sellerIdentifier?.hashCode() ?: 0)
        result = 31 * result + (parentItemIdentifiers?.hashCode() ?: 0)
        result = 31 * result + (identifier?.hashCode() ?: 0)
        result = 31 * result + (store?.hashCode() ?: 0)
        result = 31 * result + (cartItemMeta?.hashCode() ?: 0)
        result = 31 * result + (uid?.hashCode() ?: 0)
        result = 31 * result + (giftCard?.hashCode() ?: 0)
        result = 31 * result + (isGiftVisible?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProductArticle(price=$price, productGroupTags=$productGroupTags, extraMeta=$extraMeta, quantity=$quantity, customJson=$customJson, meta=$meta, size=$size, mtoQuantity=$mtoQuantity, seller=$seller, sellerIdentifier=$sellerIdentifier, parentItemIdentifiers=$parentItemIdentifiers, identifier=$identifier, store=$store, cartItemMeta=$cartItemMeta, uid=$uid, giftCard=$giftCard, isGiftVisible=$isGiftVisible, type=$type, tags=$tags)"
    }

    /**
     * Returns 0 because the article writes no file descriptors into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the field list in constructor order, and createFromParcel reads it in exactly that
     * order; a nullable field is written as a presence int (0 for null, 1 otherwise) and then its
     * payload only when that int is 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested price object writes its own fields inline here, so its layout must also
            // match ArticlePriceInfo.CREATOR when it is read back.
            price.writeToParcel(parcel, flags)
        }
        // writeStringList encodes null by itself, so no presence flag is written here, and
        // createStringArrayList reads it back.
        parcel.writeStringList(productGroupTags)
        if (extraMeta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A non-null map is written as the presence int 1, its entry count, and then one
            // key/value pair per entry; for example, {"a": 1} becomes 1, 1, "a", 1, and an empty
            // map becomes 1, 0.
            parcel.writeInt(extraMeta.size)
            for ((k, v) in extraMeta) {
                    parcel.writeString(k)
                    // writeValue tags each value with its type, so the entries can hold any value
                    // type the Parcel supports.
                    parcel.writeValue(v)
            }
        }
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: a quantity of 3 writes the pair 1, 3, while a null quantity writes only 0.
            parcel.writeInt(quantity)
        }
        if (customJson == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(customJson.size)
            for ((k, v) in customJson) {
                    parcel.writeString(k)
                    parcel.writeValue(v)
            }
        }
        if (meta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(meta.size)
            for ((k, v) in meta) {
                    parcel.writeString(k)
                    parcel.writeValue(v)
            }
        }
        parcel.writeString(size)
        if (mtoQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mtoQuantity)
        }
        if (seller == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            seller.writeToParcel(parcel, flags)
        }
        parcel.writeString(sellerIdentifier)
        if (parentItemIdentifiers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(parentItemIdentifiers.size)
            for ((k, v) in parentItemIdentifiers) {
                    parcel.writeString(k)
                    parcel.writeValue(v)
            }
        }
        if (identifier == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(identifier.size)
            for ((k, v) in identifier) {
                    parcel.writeString(k)
                    parcel.writeValue(v)
            }
        }
        if (store == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            store.writeToParcel(parcel, flags)
        }
        if (cartItemMeta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cartItemMeta.size)
            for ((k, v) in cartItemMeta) {
                    parcel.writeString(k)
                    parcel.writeValue(v)
            }
        }
        parcel.writeString(uid)
        if (giftCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(giftCard.size)
            for ((k, v) in giftCard) {
                    parcel.writeString(k)
                    parcel.writeValue(v)
            }
        }
        if (isGiftVisible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an int after its presence flag, so true writes 1, 1 and
            // false writes 1, 0.
            parcel.writeInt(if (isGiftVisible) 1 else 0)
        }
        parcel.writeString(type)
        parcel.writeStringList(tags)
    }

    /**
     * The cast is needed because each map is built with nullable keys from readString and then
     * cast to the declared HashMap<String, Any?> type.
     */
    @Suppress("UNCHECKED_CAST")
    companion object CREATOR : Parcelable.Creator<ProductArticle> {
        /**
         * Each argument consumes the exact slice that writeToParcel produced for the same field,
         * and Kotlin evaluates the arguments left to right, so reordering any argument shifts
         * every later read.
         */
        override fun createFromParcel(parcel: Parcel): ProductArticle {
            return ProductArticle(
                parcel.readInt().let {
                    // A presence int of 0 yields null and reads nothing further; any other value
                    // hands the following bytes to the nested creator.
                    if (it == 0) null else ArticlePriceInfo.CREATOR.createFromParcel(parcel) },
                parcel.createStringArrayList(),
                parcel.readInt().let {
                    // The presence int is read first, then the loop bound reads the entry count
                    // once, and then the loop reads that many key/value pairs.
                    if (it == 0) null else HashMap<String?, Any?>().apply {
                        // readValue uses ProductArticle's class loader to resolve the type of each
                        // value that writeValue tagged.
                        for (i in 0 until parcel.readInt())  put(parcel.readString(), parcel.readValue(ProductArticle::class.java.classLoader))
                    } as HashMap<String, Any?>
                },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let {
                    if (it == 0) null else HashMap<String?, Any?>().apply {
                        for (i in 0 until parcel.readInt())  put(parcel.readString(), parcel.readValue(ProductArticle::class.java.classLoader))
                    } as HashMap<String, Any?>
                },
                parcel.readInt().let {
                    if (it == 0) null else HashMap<String?, Any?>().apply {
                        for (i in 0 until parcel.readInt())  put(parcel.readString(), parcel.readValue(ProductArticle::class.java.classLoader))
                    } as HashMap<String, Any?>
                },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else BaseInfo.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readInt().let {
                    if (it == 0) null else HashMap<String?, Any?>().apply {
                        for (i in 0 until parcel.readInt())  put(parcel.readString(), parcel.readValue(ProductArticle::class.java.classLoader))
                    } as HashMap<String, Any?>
                },
                parcel.readInt().let {
                    if (it == 0) null else HashMap<String?, Any?>().apply {
                        for (i in 0 until parcel.readInt())  put(parcel.readString(), parcel.readValue(ProductArticle::class.java.classLoader))
                    } as HashMap<String, Any?>
                },
                parcel.readInt().let { if (it == 0) null else StoreInfo.CREATOR.createFromParcel(parcel) },
                parcel.readInt().let {
                    if (it == 0) null else HashMap<String?, Any?>().apply {
                        for (i in 0 until parcel.readInt())  put(parcel.readString(), parcel.readValue(ProductArticle::class.java.classLoader))
                    } as HashMap<String, Any?>
                },
                parcel.readString(),
                parcel.readInt().let {
                    if (it == 0) null else HashMap<String?, Any?>().apply { for (i in 0 until parcel.readInt())  put(parcel.readString(), parcel.readValue(ProductArticle::class.java.classLoader)) } as HashMap<String, Any?>
                },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        /**
         * Supplies an array of null slots for the Parcelable framework to fill when it reads
         * arrays of articles.
         */
        override fun newArray(size: Int): Array<ProductArticle?> {
            return arrayOfNulls(size)
        }
    }
}
