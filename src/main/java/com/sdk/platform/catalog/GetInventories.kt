/*
 * Holds one article's inventory record, with fields mapped from snake_case JSON keys through
 * Gson's SerializedName, and lets it pass between Android components as a Parcelable.
 * writeToParcel flattens all thirty fields into the parcel in declaration order, and
 * InventoriesCreator.createFromParcel reads them back in exactly that order, so the two methods
 * must change together whenever a field is added, removed or reordered. Nullable objects, numbers
 * and booleans are framed by an int presence marker, the three maps and the trader list also carry
 * an element count, and strings and tags rely on the parcel's own null encoding. equals, hashCode
 * and toString walk the same thirty fields in the same order.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Inventory details of an article.
 * @property countryOfOrigin Name of the country from which the product originated
 * @property expirationDate Expiration date of the article.
 * @property id Unique identifier of the article.
 * @property inventoryUpdatedOn Inventory update date of the article.
 * @property isSet True if current article is a set with other articles inside it,
 * false otherwise.
 * @property itemId Identifier of the item.
 * @property sellerIdentifier Article seller identifier.
 * @property size Size variant of the article.
 * @property tags Tags of the article.
 * @property totalQuantity Total quantities of the article.
 * @property traceId Trace ID of the article.
 * @property trackInventory Specifies if the article's inventory is being tracked or not.
 * @property uid Unique identifier of the article.
 */
  data class GetInventories(
@field:SerializedName("brand")
    private val brand: BrandMeta1?=null,
@field:SerializedName("company")
    private val company: CompanyMeta1?=null,
@field:SerializedName("country_of_origin")
    private val countryOfOrigin: String?=null,
@field:SerializedName("created_by")
    private val createdBy: UserSerializer1?=null,
@field:SerializedName("date_meta")
    private val dateMeta: DateMeta?=null,
@field:SerializedName("dimension")
    private val dimension: DimensionResponse1?=null,
@field:SerializedName("expiration_date")
    private val expirationDate: String?=null,
@field:SerializedName("id")
    private val id: String?=null,
@field:SerializedName("identifier")
    private val identifier: HashMap<String, Any?>?=null,
@field:SerializedName("inventory_updated_on")
    private val inventoryUpdatedOn: String?=null,
@field:SerializedName("is_set")
    private val isSet: Boolean?=null,
@field:SerializedName("item_id")
    private val itemId: Int?=null,
@field:SerializedName("manufacturer")
    private val manufacturer: ManufacturerResponse1?=null,
@field:SerializedName("modified_by")
    private val modifiedBy: UserSerializer1?=null,
@field:SerializedName("platforms")
    private val platforms: HashMap<String, Any?>?=null,
@field:SerializedName("price")
    private val price: PriceArticle?=null,
@field:SerializedName("quantities")
    private val quantities: QuantitiesArticle?=null,
@field:SerializedName("return_config")
    private val returnConfig: ReturnConfig2?=null,
@field:SerializedName("seller_identifier")
    private val sellerIdentifier: String?=null,
@field:SerializedName("size")
    private val size: String?=null,
@field:SerializedName("stage")
    private val stage: String?=null,
@field:SerializedName("store")
    private val store: ArticleStoreResponse?=null,
@field:SerializedName("tags")
    private val tags: ArrayList<String>?=null,
@field:SerializedName("tax_identifier")
    private val taxIdentifier: HashMap<String, Any?>?=null,
@field:SerializedName("total_quantity")
    private val totalQuantity: Int?=null,
@field:SerializedName("trace_id")
    private val traceId: String?=null,
@field:SerializedName("track_inventory")
    private val trackInventory: Boolean?=null,
@field:SerializedName("trader")
    private val trader: ArrayList<Trader2>?=null,
@field:SerializedName("uid")
    private val uid: String?=null,
@field:SerializedName("weight")
    private val weight: WeightResponse1?=null
) :Parcelable{
    // Reports no special contents such as file descriptors; the value is fixed at 0 whatever the
    // fields hold, and nested objects are written inline rather than described here.
    override fun describeContents(): Int {
        return 0    }

    // Writes every field in declaration order, and createFromParcel depends on that order: a field
    // skipped, added or moved here without the same change in the reader shifts every later read
    // onto the wrong bytes. The caller's flags are passed unchanged to each nested writeToParcel.
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // Presence-marker pattern used for every nullable nested object: 0 means null and nothing
        // else follows, 1 means the object's own parcel output follows. The reader tests readInt()
        // != 0, so it treats any nonzero marker as present.
        if (brand == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object appends its fields directly after the marker, and the reader hands
            // the same position to BrandMeta1.CREATOR, so both sides must agree on that class's
            // layout too.
            brand.writeToParcel(parcel, flags)
        }
        if (company == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            company.writeToParcel(parcel, flags)
        }
        // writeString accepts null and encodes it so that readString returns null, so strings need
        // no separate presence marker.
        parcel.writeString(countryOfOrigin)
        if (createdBy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            createdBy.writeToParcel(parcel, flags)
        }
        if (dateMeta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dateMeta.writeToParcel(parcel, flags)
        }
        if (dimension == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dimension.writeToParcel(parcel, flags)
        }
        parcel.writeString(expirationDate)
        parcel.writeString(id)
        // Map layout is marker, entry count, then key and value pairs; for example {"ean": "123"}
        // becomes 1, 1, "ean", then the value written by writeValue. writeValue prefixes each
        // value with a type tag and throws for types the parcel cannot marshal, so only
        // parcel-supported values may be stored here. The HashMap's iteration order decides the
        // pair order, which does not matter because the reader inserts the pairs into a new map.
        if (identifier == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(identifier.size)
            val entriesIterator = identifier.entries.iterator()
            while (entriesIterator.hasNext()) {
                val current = entriesIterator.next()
                parcel.writeString(current.key)
                parcel.writeValue(current.value)
            }
        }
        parcel.writeString(inventoryUpdatedOn)
        // Booleans use two ints to keep three states: null writes 0; true writes 1, 1; false
        // writes 1, 0.
        if (isSet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSet) 1 else 0)
        }
        // The marker is what separates null from zero: null writes 0 only, while an itemId of 0
        // writes 1, 0 and an itemId of 42 writes 1, 42.
        if (itemId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(itemId)
        }
        if (manufacturer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            manufacturer.writeToParcel(parcel, flags)
        }
        if (modifiedBy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            modifiedBy.writeToParcel(parcel, flags)
        }
        // Same marker, count and pairs layout as identifier; the reader fills a separate map for
        // it.
        if (platforms == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(platforms.size)
            val entriesIterator1 = platforms.entries.iterator()
            while (entriesIterator1.hasNext()) {
                val current1 = entriesIterator1.next()
                parcel.writeString(current1.key)
                parcel.writeValue(current1.value)
            }
        }
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            price.writeToParcel(parcel, flags)
        }
        if (quantities == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            quantities.writeToParcel(parcel, flags)
        }
        if (returnConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            returnConfig.writeToParcel(parcel, flags)
        }
        // Three plain strings in a row; their order here must match the three readString calls in
        // the reader.
        parcel.writeString(sellerIdentifier)
        parcel.writeString(size)
        parcel.writeString(stage)
        if (store == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            store.writeToParcel(parcel, flags)
        }
        // writeStringList writes a length of -1 for a null list and createStringArrayList turns
        // that back into null, so tags needs no presence marker.
        parcel.writeStringList(tags)
        // Same marker, count and pairs layout as the other two maps.
        if (taxIdentifier == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(taxIdentifier.size)
            val entriesIterator2 = taxIdentifier.entries.iterator()
            while (entriesIterator2.hasNext()) {
                val current2 = entriesIterator2.next()
                parcel.writeString(current2.key)
                parcel.writeValue(current2.value)
            }
        }
        // Same marker-then-int layout as itemId, so a total of 0 stays distinct from null.
        if (totalQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalQuantity)
        }
        parcel.writeString(traceId)
        // Same three-state encoding as isSet.
        if (trackInventory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (trackInventory) 1 else 0)
        }
        // The list is written as marker, element count, then each element's own parcel output with
        // no marker per element; the reader calls Trader2.CREATOR exactly count times, so the
        // count must equal the number of elements written.
        if (trader == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(trader.size)
            for (current3 in trader) {
                current3.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(uid)
        // Weight is the last field written and must stay the last one read.
        if (weight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            weight.writeToParcel(parcel, flags)
        }
    }

    // Compares field by field in declaration order and returns false at the first difference. Maps
    // and lists compare by contents through their own equals, nested objects through theirs, and
    // two nulls count as equal. The type check accepts only GetInventories instances.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetInventories) return false
        val anotherGetInventories: GetInventories = other
        if (brand != anotherGetInventories.brand) return false
        if (company != anotherGetInventories.company) return false
        if (countryOfOrigin != anotherGetInventories.countryOfOrigin) return false
        if (createdBy != anotherGetInventories.createdBy) return false
        if (dateMeta != anotherGetInventories.dateMeta) return false
        if (dimension != anotherGetInventories.dimension) return false
        if (expirationDate != anotherGetInventories.expirationDate) return false
        if (id != anotherGetInventories.id) return false
        if (identifier != anotherGetInventories.identifier) return false
        if (inventoryUpdatedOn != anotherGetInventories.inventoryUpdatedOn) return false
        if (isSet != anotherGetInventories.isSet) return false
        if (itemId != anotherGetInventories.itemId) return false
        if (manufacturer != anotherGetInventories.manufacturer) return false
        if (modifiedBy != anotherGetInventories.modifiedBy) return false
        if (platforms != anotherGetInventories.platforms) return false
        if (price != anotherGetInventories.price) return false
        if (quantities != anotherGetInventories.quantities) return false
        if (returnConfig != anotherGetInventories.returnConfig) return false
        if (sellerIdentifier != anotherGetInventories.sellerIdentifier) return false
        if (size != anotherGetInventories.size) return false
        if (stage != anotherGetInventories.stage) return false
        if (store != anotherGetInventories.store) return false
        if (tags != anotherGetInventories.tags) return false
        if (taxIdentifier != anotherGetInventories.taxIdentifier) return false
        if (totalQuantity != anotherGetInventories.totalQuantity) return false
        if (traceId != anotherGetInventories.traceId) return false
        if (trackInventory != anotherGetInventories.trackInventory) return false
        if (trader != anotherGetInventories.trader) return false
        if (uid != anotherGetInventories.uid) return false
        if (weight != anotherGetInventories.weight) return false
        return true
    }

    // Folds the fields into a 31-based polynomial, with 0 for each null field. For example, if
    // only brand is set with hash h, every later step multiplies by 31 and adds 0, giving h times
    // 31 to the 29th power, wrapped silently by Int overflow. Because it uses the same fields as
    // equals, equal objects always get the same hash.
    override fun hashCode(): Int {
        var result: Int = brand?.hashCode() ?: 0
        result = 31 * result + (company?.hashCode() ?: 0)
        result = 31 * result + (countryOfOrigin?.hashCode() ?: 0)
        result = 31 * result + (createdBy?.hashCode() ?: 0)
        result = 31 * result + (dateMeta?.hashCode() ?: 0)
        result = 31 * result + (dimension?.hashCode() ?: 0)
        result = 31 * result + (expirationDate?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (identifier?.hashCode() ?: 0)
        result = 31 * result + (inventoryUpdatedOn?.hashCode() ?: 0)
        result = 31 * result + (isSet?.hashCode() ?: 0)
        result = 31 * result + (itemId?.hashCode() ?: 0)
        result = 31 * result + (manufacturer?.hashCode() ?: 0)
        result = 31 * result + (modifiedBy?.hashCode() ?: 0)
        result = 31 * result + (platforms?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (quantities?.hashCode() ?: 0)
        result = 31 * result + (returnConfig?.hashCode() ?: 0)
        result = 31 * result + (sellerIdentifier?.hashCode() ?: 0)
        result = 31 * result + (size?.hashCode() ?: 0)
        result = 31 * result + (stage?.hashCode() ?: 0)
        result = 31 * result + (store?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (taxIdentifier?.hashCode() ?: 0)
        result = 31 * result + (totalQuantity?.hashCode() ?: 0)
        result = 31 * result + (traceId?.hashCode() ?: 0)
        result = 31 * result + (trackInventory?.hashCode() ?: 0)
        result = 31 * result + (trader?.hashCode() ?: 0)
        result = 31 * result + (uid?.hashCode() ?: 0)
        result = 31 * result + (weight?.hashCode() ?: 0)
        return result
    }
        // Prints all thirty fields, private ones included, with maps, lists and nested objects
        // rendered through their own toString.
        override fun toString(): String {
            return "GetInventories(brand=$brand, company=$company, countryOfOrigin=$countryOfOrigin, createdBy=$createdBy, dateMeta=$dateMeta, dimension=$dimension, expirationDate=$expirationDate, id=$id, identifier=$identifier, inventoryUpdatedOn=$inventoryUpdatedOn, isSet=$isSet, itemId=$itemId, manufacturer=$manufacturer, modifiedBy=$modifiedBy, platforms=$platforms, price=$price, quantities=$quantities, returnConfig=$returnConfig, sellerIdentifier=$sellerIdentifier, size=$size, stage=$stage, store=$store, tags=$tags, taxIdentifier=$taxIdentifier, totalQuantity=$totalQuantity, traceId=$traceId, trackInventory=$trackInventory, trader=$trader, uid=$uid, weight=$weight)"
        }

        // @JvmField exposes CREATOR as a static field on GetInventories itself, which is where
        // Android's Parcel looks for it by name when unparceling; without it the field would live
        // only on the companion object.
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GetInventories> = InventoriesCreator()
        }

        // Rebuilds a GetInventories from a parcel written by writeToParcel; one instance is
        // created for CREATOR.
        class InventoriesCreator : Parcelable.Creator<GetInventories> {
            // Map keys are read as written; a null key is kept rather than rejected.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): GetInventories {
                // Every temporary starts as null, so a field whose marker reads 0 simply stays
                // null in the built object.
                var tmpBrand: BrandMeta1?
                tmpBrand = null
                var tmpCompany: CompanyMeta1?
                tmpCompany = null
                var tmpCountryOfOrigin: String?
                tmpCountryOfOrigin = null
                var tmpCreatedBy: UserSerializer1?
                tmpCreatedBy = null
                var tmpDateMeta: DateMeta?
                tmpDateMeta = null
                var tmpDimension: DimensionResponse1?
                tmpDimension = null
                var tmpExpirationDate: String?
                tmpExpirationDate = null
                var tmpId: String?
                tmpId = null
                var tmpIdentifier: HashMap<String, Any?>?
                tmpIdentifier = null
                var tmpInventoryUpdatedOn: String?
                tmpInventoryUpdatedOn = null
                var tmpIsSet: Boolean?
                tmpIsSet = null
                var tmpItemId: Int?
                tmpItemId = null
                var tmpManufacturer: ManufacturerResponse1?
                tmpManufacturer = null
                var tmpModifiedBy: UserSerializer1?
                tmpModifiedBy = null
                var tmpPlatforms: HashMap<String, Any?>?
                tmpPlatforms = null
                var tmpPrice: PriceArticle?
                tmpPrice = null
                var tmpQuantities: QuantitiesArticle?
                tmpQuantities = null
                var tmpReturnConfig: ReturnConfig2?
                tmpReturnConfig = null
                var tmpSellerIdentifier: String?
                tmpSellerIdentifier = null
                var tmpSize: String?
                tmpSize = null
                var tmpStage: String?
                tmpStage = null
                var tmpStore: ArticleStoreResponse?
                tmpStore = null
                var tmpTags: ArrayList<String>?
                tmpTags = null
                var tmpTaxIdentifier: HashMap<String, Any?>?
                tmpTaxIdentifier = null
                var tmpTotalQuantity: Int?
                tmpTotalQuantity = null
                var tmpTraceId: String?
                tmpTraceId = null
                var tmpTrackInventory: Boolean?
                tmpTrackInventory = null
                var tmpTrader: ArrayList<Trader2>?
                tmpTrader = null
                var tmpUid: String?
                tmpUid = null
                var tmpWeight: WeightResponse1?
                tmpWeight = null
                // Reads follow writeToParcel's order exactly: a marker int first, then the nested
                // object only when the marker is nonzero.
                if (parcel.readInt() != 0) {
                    tmpBrand = BrandMeta1.CREATOR.createFromParcel(parcel)
                }
                if (parcel.readInt() != 0) {
                    tmpCompany = CompanyMeta1.CREATOR.createFromParcel(parcel)
                }
                // Returns null when the string was written as null, matching writeString.
                tmpCountryOfOrigin = parcel.readString()
                if (parcel.readInt() != 0) {
                    tmpCreatedBy = UserSerializer1.CREATOR.createFromParcel(parcel)
                }
                if (parcel.readInt() != 0) {
                    tmpDateMeta = DateMeta.CREATOR.createFromParcel(parcel)
                }
                if (parcel.readInt() != 0) {
                    tmpDimension = DimensionResponse1.CREATOR.createFromParcel(parcel)
                }
                // Expiration date and id are read back to back, the same order in which they were
                // written.
                tmpExpirationDate = parcel.readString()
                tmpId = parcel.readString()
                // Reads the entry count, then that many key and value pairs. readValue uses this
                // class's class loader to resolve any Parcelable or Serializable values. The count
                // also sets the HashMap's initial capacity, so a negative count from a corrupt
                // parcel makes the HashMap constructor throw IllegalArgumentException.
                if (parcel.readInt() != 0) {
                    var tmpIdentifierSize = 0
                    tmpIdentifierSize = parcel.readInt()
                    // The cast that follows changes only the static type so that a nullable key
                    // from readString compiles; the entries go into this same map instance.
                    tmpIdentifier = HashMap(tmpIdentifierSize)
                    for (i in 0 until tmpIdentifierSize) {
                        (tmpIdentifier as HashMap<String?, Any?>).put(
                            parcel.readString(),
                            parcel.readValue(GetInventories::class.java.classLoader)
                        )
                    }
                }
                // Plain string with no marker, so it is read directly.
                tmpInventoryUpdatedOn = parcel.readString()
                // The boolean's value int is read only when the marker is nonzero, and any nonzero
                // value becomes true, so the false case is read only as 0.
                if (parcel.readInt() != 0) {
                    tmpIsSet = parcel.readInt() != 0
                }
                // Read only after a nonzero marker, so a stored 0 comes back as 0 rather than
                // null.
                if (parcel.readInt() != 0) {
                    tmpItemId = parcel.readInt()
                }
                if (parcel.readInt() != 0) {
                    tmpManufacturer = ManufacturerResponse1.CREATOR.createFromParcel(parcel)
                }
                if (parcel.readInt() != 0) {
                    tmpModifiedBy = UserSerializer1.CREATOR.createFromParcel(parcel)
                }
                // Same count-then-pairs read as identifier, filling its own map.
                if (parcel.readInt() != 0) {
                    var tmpPlatformsSize = 0
                    tmpPlatformsSize = parcel.readInt()
                    tmpPlatforms = HashMap(tmpPlatformsSize)
                    for (i1 in 0 until tmpPlatformsSize) {
                        (tmpPlatforms as HashMap<String?, Any?>).put(
                            parcel.readString(),
                            parcel.readValue(GetInventories::class.java.classLoader)
                        )
                    }
                }
                if (parcel.readInt() != 0) {
                    tmpPrice = PriceArticle.CREATOR.createFromParcel(parcel)
                }
                if (parcel.readInt() != 0) {
                    tmpQuantities = QuantitiesArticle.CREATOR.createFromParcel(parcel)
                }
                if (parcel.readInt() != 0) {
                    tmpReturnConfig = ReturnConfig2.CREATOR.createFromParcel(parcel)
                }
                // Three strings read in the order written: seller identifier, size, stage.
                tmpSellerIdentifier = parcel.readString()
                tmpSize = parcel.readString()
                tmpStage = parcel.readString()
                if (parcel.readInt() != 0) {
                    tmpStore = ArticleStoreResponse.CREATOR.createFromParcel(parcel)
                }
                // Returns null when writeStringList recorded a null list, otherwise a new
                // ArrayList of the strings.
                tmpTags = parcel.createStringArrayList()
                // Same count-then-pairs read as the other maps.
                if (parcel.readInt() != 0) {
                    var tmpTaxIdentifierSize = 0
                    tmpTaxIdentifierSize = parcel.readInt()
                    tmpTaxIdentifier = HashMap(tmpTaxIdentifierSize)
                    for (i2 in 0 until tmpTaxIdentifierSize) {
                        (tmpTaxIdentifier as HashMap<String?, Any?>).put(
                            parcel.readString(),
                            parcel.readValue(GetInventories::class.java.classLoader)
                        )
                    }
                }
                // Same marker-then-int read as itemId.
                if (parcel.readInt() != 0) {
                    tmpTotalQuantity = parcel.readInt()
                }
                tmpTraceId = parcel.readString()
                // Same three-state read as isSet.
                if (parcel.readInt() != 0) {
                    tmpTrackInventory = parcel.readInt() != 0
                }
                // Rebuilds the list with its count as initial capacity, calling Trader2.CREATOR
                // once per counted element; a count that disagrees with what was written leaves
                // the parcel out of step for uid and weight.
                if (parcel.readInt() != 0) {
                    var tmpTraderSize = 0
                    tmpTraderSize = parcel.readInt()
                    tmpTrader = ArrayList(tmpTraderSize)
                    for (i3 in 0 until tmpTraderSize) {
                        tmpTrader.add(Trader2.CREATOR.createFromParcel(parcel))
                    }
                }
                // Uid and then weight are the last two values; reading them in any other order
                // breaks the round trip.
                tmpUid = parcel.readString()
                if (parcel.readInt() != 0) {
                    tmpWeight = WeightResponse1.CREATOR.createFromParcel(parcel)
                }
                // Arguments are positional and must follow the constructor's declaration order.
                // Swapping two arguments of the same type, such as two strings, still compiles but
                // silently puts each value into the wrong field.
                return GetInventories(
                    tmpBrand,
                    tmpCompany,
                    tmpCountryOfOrigin,
                    tmpCreatedBy,
                    tmpDateMeta,
                    tmpDimension,
                    tmpExpirationDate,
                    tmpId,
                    tmpIdentifier,
                    tmpInventoryUpdatedOn,
                    tmpIsSet,
                    tmpItemId,
                    tmpManufacturer,
                    tmpModifiedBy,
                    tmpPlatforms,
                    tmpPrice,
                    tmpQuantities,
                    tmpReturnConfig,
                    tmpSellerIdentifier,
                    tmpSize,
                    tmpStage,
                    tmpStore,
                    tmpTags,
                    tmpTaxIdentifier,
                    tmpTotalQuantity,
                    tmpTraceId,
                    tmpTrackInventory,
                    tmpTrader,
                    tmpUid,
                    tmpWeight
                )
            }

            /**
             * Returns an array of the requested size filled with nulls, which Parcel uses when it
             * reads arrays of this type.
             */
            override fun newArray(size: Int): Array<GetInventories?> {
                return arrayOfNulls(size)
            }
        }
}
