/*
 * Models one cart article as a bag of nullable fields that Gson fills through their SerializedName
 * keys, and lets it be passed between Android components as a Parcelable. writeToParcel flattens
 * the fields into a Parcel in one fixed order. CREATOR.createFromParcel reads them back in exactly
 * that order and rebuilds the object through the constructor. The two sides share no state, only
 * that wire order, so any field that is added, removed or moved must be changed in both in step.
 * equals and hashCode both cover all nineteen fields, so a round trip restores an equal object if
 * the nested types and map values survive their own round trips.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList
import java.util.HashMap

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves that
 * property null. The seven HashMap<String, Any?> properties hold free-form JSON objects, and
 * seller, price and store are nested types with their own parcel code.
 */
class ProductArticle(

    @SerializedName("seller_identifier")
    private var sellerIdentifier: String? = null,

    @SerializedName("quantity")
    private var quantity: Int? = null,

    @SerializedName("seller")
    private var seller: BaseInfo? = null,

    @SerializedName("cart_item_meta")
    private var cartItemMeta: HashMap<String, Any?>? = null,

    @SerializedName("parent_item_identifiers")
    private var parentItemIdentifiers: HashMap<String, Any?>? = null,

    @SerializedName("is_gift_visible")
    private var isGiftVisible: Boolean? = null,

    @SerializedName("uid")
    private var uid: String? = null,

    @SerializedName("gift_card")
    private var giftCard: HashMap<String, Any?>? = null,

    @SerializedName("product_group_tags")
    private var productGroupTags: ArrayList<String>? = null,

    @SerializedName("identifier")
    private var identifier: HashMap<String, Any?>? = null,

    @SerializedName("mto_quantity")
    private var mtoQuantity: Int? = null,

    @SerializedName("extra_meta")
    private var extraMeta: HashMap<String, Any?>? = null,

    @SerializedName("type")
    private var type: String? = null,

    @SerializedName("_custom_json")
    private var customJson: HashMap<String, Any?>? = null,

    @SerializedName("price")
    private var price: ArticlePriceInfo? = null,

    @SerializedName("meta")
    private var meta: HashMap<String, Any?>? = null,

    @SerializedName("size")
    private var size: String? = null,

    @SerializedName("store")
    private var store: StoreInfo? = null,

    @SerializedName("tags")
    private var tags: ArrayList<String>? = null
): Parcelable{
    // Reports no special contents, so the CONTENTS_FILE_DESCRIPTOR bit is not set.
    override fun describeContents(): Int {
        return 0
    }

    // Compares values field by field. Two nulls match, and maps match when they hold equal entries
    // in any insertion order. The string lists match only when their elements are in the same
    // order. The nested seller, price and store use their own equals.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this check also rejects subclasses, and the smart cast lets the
        // private fields of other be read below.
        if (other !is ProductArticle) return false
        if (sellerIdentifier != other.sellerIdentifier) return false
        if (quantity != other.quantity) return false
        if (seller != other.seller) return false
        if (cartItemMeta != other.cartItemMeta) return false
        if (parentItemIdentifiers != other.parentItemIdentifiers) return false
        if (isGiftVisible != other.isGiftVisible) return false
        if (uid != other.uid) return false
        if (giftCard != other.giftCard) return false
        if (productGroupTags != other.productGroupTags) return false
        if (identifier != other.identifier) return false
        if (mtoQuantity != other.mtoQuantity) return false
        if (extraMeta != other.extraMeta) return false
        if (type != other.type) return false
        if (customJson != other.customJson) return false
        if (price != other.price) return false
        if (meta != other.meta) return false
        if (size != other.size) return false
        if (store != other.store) return false
        if (tags != other.tags) return false

        return true
    }

    // Combines the same nineteen fields that equals checks, in the same order, with the usual
    // multiply-by-31 scheme and 0 for null, so equal objects always hash equally. Int arithmetic
    // wraps silently on overflow, which does no harm to a hash.
    override fun hashCode(): Int {
        // Example: with only quantity = 2 set, result is 0 after sellerIdentifier and 31*0+2 = 2
        // after quantity. It is then multiplied by 31 once for each of the seventeen later fields,
        // wrapping around in Int.
        var result = sellerIdentifier?.hashCode() ?: 0
        result = 31 * result + (quantity?.hashCode() ?: 0)
        result = 31 * result + (seller?.hashCode() ?: 0)
        result = 31 * result + (cartItemMeta?.hashCode() ?: 0)
        result = 31 * result + (parentItemIdentifiers?.hashCode() ?: 0)
        result = 31 * result + (isGiftVisible?.hashCode() ?: 0)
        result = 31 * result + (uid?.hashCode() ?: 0)
        result = 31 * result + (giftCard?.hashCode() ?: 0)
        result = 31 * result + (productGroupTags?.hashCode() ?: 0)
        result = 31 * result + (identifier?.hashCode() ?: 0)
        result = 31 * result + (mtoQuantity?.hashCode() ?: 0)
        result = 31 * result + (extraMeta?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (customJson?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (meta?.hashCode() ?: 0)
        result = 31 * result + (size?.hashCode() ?: 0)
        result = 31 * result + (store?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    // Renders all fields in declaration order through string templates, so null fields print as
    // null and maps and lists use their own toString.
    override fun toString(): String {
        return "ProductArticle(sellerIdentifier=$sellerIdentifier, quantity=$quantity, seller=$seller, cartItemMeta=$cartItemMeta, parentItemIdentifiers=$parentItemIdentifiers, isGiftVisible=$isGiftVisible, uid=$uid, giftCard=$giftCard, productGroupTags=$productGroupTags, identifier=$identifier, mtoQuantity=$mtoQuantity, extraMeta=$extraMeta, type=$type, customJson=$customJson, price=$price, meta=$meta, size=$size, store=$store, tags=$tags)"
    }

    // Uses three encodings. Strings go through writeString, which carries null itself, and string
    // lists go through writeStringList. Every other field is preceded by an Int flag: 0 means null
    // with nothing after it, and 1 means the value follows. A Parcel has no field names, so one
    // extra or missing Int here shifts every later read in createFromParcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sellerIdentifier)
        // Example: quantity = 5 writes 1 then 5, while quantity = null writes only 0. The reader
        // must check the flag before it reads a value.
        if (quantity == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(quantity!!)
        }
        // A nested object writes its own layout inline right after the flag, and BaseInfo.CREATOR
        // must consume exactly what this call writes.
        if (seller==null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            seller!!.writeToParcel(parcel, flags)
        }
        // A map is written as the flag, the entry count, then each key and value. Example: a map
        // holding "a" to 1 becomes 1, 1, "a", then writeValue(1). writeValue throws for types
        // Parcel cannot marshal, so every map value must be a type it supports, such as String,
        // boxed numbers, Boolean, Map, List or Parcelable.
        if (cartItemMeta == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(cartItemMeta!!.size)
            for (entry in cartItemMeta!!.entries) {
                parcel.writeString(entry.key)
                parcel.writeValue(entry.value)
            }
        }
        if (parentItemIdentifiers == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(parentItemIdentifiers!!.size)
            for (entry in parentItemIdentifiers!!.entries) {
                parcel.writeString(entry.key)
                parcel.writeValue(entry.value)
            }
        }
        // A Boolean needs three states here (null, true and false), so it is written as the flag
        // and then 1 for true or 0 for false.
        if (isGiftVisible==null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if (isGiftVisible!!) 1 else 0)
        }
        parcel.writeString(uid)
        if (giftCard == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(giftCard!!.size)
            for (entry in giftCard!!.entries) {
                parcel.writeString(entry.key)
                parcel.writeValue(entry.value)
            }
        }
        // writeStringList writes the length, or -1 for a null list, and then each string, so null
        // and empty stay distinct.
        parcel.writeStringList(productGroupTags)
        if (identifier == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(identifier!!.size)
            for (entry in identifier!!.entries) {
                parcel.writeString(entry.key)
                parcel.writeValue(entry.value)
            }
        }
        if (mtoQuantity == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(mtoQuantity!!)
        }
        if (extraMeta == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(extraMeta!!.size)
            for (entry in extraMeta!!.entries) {
                parcel.writeString(entry.key)
                parcel.writeValue(entry.value)
            }
        }
        parcel.writeString(type)
        if (customJson == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(customJson!!.size)
            for (entry in customJson!!.entries) {
                parcel.writeString(entry.key)
                parcel.writeValue(entry.value)
            }
        }

        // The price layout sits between customJson and meta, so ArticlePriceInfo.CREATOR is called
        // at exactly that point on the read side.
        if (price == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            price!!.writeToParcel(parcel, flags)
        }
        if (meta == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(meta!!.size)
            for (entry in meta!!.entries) {
                parcel.writeString(entry.key)
                parcel.writeValue(entry.value)
            }
        }
        parcel.writeString(size)
        if (store == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            store!!.writeToParcel(parcel, flags)
        }
        // This is the last write, and createFromParcel must also finish with the matching
        // createStringArrayList.
        parcel.writeStringList(tags)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductArticle> {
            // Reads each field in the order writeToParcel wrote it and keeps null wherever a flag
            // is 0. It then passes the nineteen values to the constructor by position, so that
            // argument order must match the parameter order or values land in the wrong
            // properties.
            override fun createFromParcel(pc: Parcel): ProductArticle {
                var sellerIdentifier1: String? = null
                var quantity1: Int? = null
                var seller1: BaseInfo? = null
                var cartItemMeta1: HashMap<String, Any?>? = null
                var parentItemIdentifiers1: HashMap<String, Any?>? = null
                var isGiftVisible1: Boolean? = null
                var uid1: String? = null
                var giftCard1: HashMap<String, Any?>? = null
                var productGroupTags1: ArrayList<String>? = null
                var identifier1: HashMap<String, Any?>? = null
                var mtoQuantity1: Int? = null
                var extraMeta1: HashMap<String, Any?>? = null
                var type1: String? = null
                var customJson1: HashMap<String, Any?>? = null
                var price1: ArticlePriceInfo? = null
                var meta1: HashMap<String, Any?>? = null
                var size1: String? = null
                var store1: StoreInfo? = null
                var tags1: ArrayList<String>? = null
                sellerIdentifier1 = pc.readString()
                // A nonzero flag means a value follows. A 0 flag leaves quantity1 null and reads
                // nothing more for this field.
                if (pc.readInt()!=0) {
                    quantity1 = pc.readInt()
                }

                if (pc.readInt()!=0) {
                    seller1 = BaseInfo.CREATOR.createFromParcel(pc)
                }
                if (pc.readInt()!=0) {
                    // The entry count sizes the HashMap up front and bounds the loop, so exactly
                    // that many key and value pairs are consumed. readValue gets this class's
                    // class loader so that Parcelable values can be resolved. Each key passes
                    // through a non-null assertion.
                    val cartItemMetaSize = pc.readInt()
                    cartItemMeta1 = HashMap(cartItemMetaSize)
                    for (i in 0 until cartItemMetaSize) {
                        cartItemMeta1[pc.readString()!!] = pc.readValue(ProductArticle::class.java.classLoader)
                    }
                }
                if (pc.readInt()!=0) {
                    val cartItemMetaSize = pc.readInt()
                    parentItemIdentifiers1 = HashMap(cartItemMetaSize)
                    for (i in 0 until cartItemMetaSize) {
                        parentItemIdentifiers1[pc.readString()!!] = pc.readValue(ProductArticle::class.java.classLoader)
                    }
                }
                if (pc.readInt()!=0) {
                    // Any nonzero Int reads as true, which matches the 1 written for true.
                    isGiftVisible1 = pc.readInt()!=0
                }
                uid1 = pc.readString()
                if (pc.readInt()!=0) {
                    val cartItemMetaSize = pc.readInt()
                    giftCard1 = HashMap(cartItemMetaSize)
                    for (i in 0 until cartItemMetaSize) {
                        giftCard1[pc.readString()!!] = pc.readValue(ProductArticle::class.java.classLoader)
                    }
                }
                // This returns null for a list written as null, so productGroupTags1 keeps the
                // difference between null and empty.
                productGroupTags1 = pc.createStringArrayList()
                if (pc.readInt()!=0) {
                    val cartItemMetaSize = pc.readInt()
                    identifier1 = HashMap(cartItemMetaSize)
                    for (i in 0 until cartItemMetaSize) {
                        identifier1[pc.readString()!!] = pc.readValue(ProductArticle::class.java.classLoader)
                    }
                }
                if (pc.readInt()!=0) {
                    mtoQuantity1 = pc.readInt()
                }
                if (pc.readInt()!=0) {
                    val cartItemMetaSize = pc.readInt()
                    extraMeta1 = HashMap(cartItemMetaSize)
                    for (i in 0 until cartItemMetaSize) {
                        extraMeta1[pc.readString()!!] = pc.readValue(ProductArticle::class.java.classLoader)
                    }
                }
                type1 = pc.readString()
                if (pc.readInt()!=0) {
                    val cartItemMetaSize = pc.readInt()
                    customJson1 = HashMap(cartItemMetaSize)
                    for (i in 0 until cartItemMetaSize) {
                        customJson1[pc.readString()!!] = pc.readValue(ProductArticle::class.java.classLoader)
                    }
                }
                if (pc.readInt()!=0) {
                    price1 = ArticlePriceInfo.CREATOR.createFromParcel(pc)
                }
                if (pc.readInt()!=0) {
                    val cartItemMetaSize = pc.readInt()
                    meta1 = HashMap(cartItemMetaSize)
                    for (i in 0 until cartItemMetaSize) {
                        meta1[pc.readString()!!] = pc.readValue(ProductArticle::class.java.classLoader)
                    }
                }
                size1 = pc.readString()
                // The flag is read before StoreInfo.CREATOR is called, because that factory reads
                // the nested layout with no flag of its own.
                if (pc.readInt()!=0){
                    store1 = StoreInfo.CREATOR.createFromParcel(pc)
                }
                // After this last read, the parcel position sits just past this object, which
                // matters when it is nested inside another Parcelable's layout.
                tags1 = pc.createStringArrayList()
                return ProductArticle(
                    sellerIdentifier1,
                    quantity1,
                    seller1,
                    cartItemMeta1,
                    parentItemIdentifiers1,
                    isGiftVisible1,
                    uid1,
                    giftCard1,
                    productGroupTags1,
                    identifier1,
                    mtoQuantity1,
                    extraMeta1,
                    type1,
                    customJson1,
                    price1,
                    meta1,
                    size1,
                    store1,
                    tags1
                )
            }

            // Lets Android create typed arrays of this class when unparcelling. Every slot starts
            // as null.
            override fun newArray(size: Int): Array<ProductArticle?> {
                return arrayOfNulls(size)
            }
        }
    }




}
