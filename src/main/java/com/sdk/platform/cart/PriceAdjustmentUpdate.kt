package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Represents an update to a price adjustment.
 *
 * @property modifiedBy The entity that modified the price adjustment.
 * @property value The updated value of the price adjustment.
 * @property message The updated message associated with the price adjustment.
 * @property applyExpiry The updated expiration date for the price adjustment.
 * @property restrictions The updated restrictions associated with the price adjustment.
 * @property articleLevelDistribution The updated article level distribution.
 * @property collection The updated collection associated with the price adjustment.
 * @property type The updated type of price adjustment.
 * @property allowedRefund The updated allowed refund value.
 * @property isAuthenticated The updated authentication status.
 * @property articleIds The updated list of associated articles.
 * @property meta The updated metadata associated with the price adjustment as a HashMap.
 * @property cartId The updated cart ID associated with the price adjustment.
 */


data class PriceAdjustmentUpdate(
    @SerializedName("modified_by")
     val modifiedBy: String?,
    @SerializedName("value")
     val value: Double?,
    @SerializedName("message")
     val message: String?,
    @SerializedName("apply_expiry")
     val applyExpiry: String?,
    @SerializedName("restrictions")
     val restrictions: PriceAdjustmentRestrictions?,
    @SerializedName("article_level_distribution")
     val articleLevelDistribution: Boolean?,
    @SerializedName("collection")
     val collection: Collection?,
    @SerializedName("type")
     val type: String?,
    @SerializedName("allowed_refund")
     val allowedRefund: Boolean?,
    @SerializedName("is_authenticated")
     val isAuthenticated: Boolean?,
    @SerializedName("article_ids")
     val articleIds: ArrayList<Article>?,
    @SerializedName("meta")
     val meta: HashMap<String, Any?>?,
    @SerializedName("cart_id")
     val cartId: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceAdjustmentUpdate> = PriceAdjustmentUpdateCreator()
    }

    /**
     * Creator class for [PriceAdjustmentUpdate].
     * Used for creating instances of [PriceAdjustmentUpdate] from a [Parcel] or an array of [PriceAdjustmentUpdate].
     */
    class PriceAdjustmentUpdateCreator : Parcelable.Creator<PriceAdjustmentUpdate> {
        /**
         * Creates a [PriceAdjustmentUpdate] instance from a given [Parcel].
         *
         * @param parcel The [Parcel] to create the instance from.
         * @return A new instance of [PriceAdjustmentUpdate] created from the provided [Parcel].
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PriceAdjustmentUpdate {
            // Arguments are read in exactly the order writeToParcel writes the fields. Adding,
            // removing or reordering a field must change both places, or every later read is
            // misaligned.
            return PriceAdjustmentUpdate(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else PriceAdjustmentRestrictions.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else Collection.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else
                    ArrayList<Article>().apply {
                        repeat(parcel.readInt()) {
                            add(Article.CREATOR.createFromParcel(parcel))
                        }
                    },
                if (parcel.readInt() == 0) null else
                    parcel.readInt().let { size ->
                        HashMap<String,Any?>(size).apply {
                            repeat(size) {
                                // Keys are stored as read, without a null check
                                (this as HashMap<String?, Any?>).put(
                                    parcel.readString(),
                                    parcel.readValue(PriceAdjustmentUpdate::class.java.classLoader)
                                )
                            }
                        }
                    },
                parcel.readString()
            )
        }

        /**
         * Creates an array of [PriceAdjustmentUpdate] instances with a specified size.
         *
         * @param size The size of the array to create.
         * @return An array of [PriceAdjustmentUpdate] instances with the specified size.
         */
        override fun newArray(size: Int): Array<PriceAdjustmentUpdate?> {
            return arrayOfNulls(size)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable non-string field is prefixed with an int flag: 0 for null, 1 for present.
     * Strings have no flag because writeString and readString carry null themselves.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(modifiedBy)
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(value)
        }
        parcel.writeString(message)
        parcel.writeString(applyExpiry)
        if (restrictions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Nested objects are written inline with no type tag, so the reader must call the
            // matching CREATOR right after the flag. That CREATOR must consume exactly what this
            // writeToParcel produced.
            restrictions.writeToParcel(parcel, flags)
        }
        if (articleLevelDistribution == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A present Boolean takes two ints, the presence flag and then 1 or 0. For example,
            // false is written as 1, 0, while null is a single 0.
            parcel.writeInt(if (articleLevelDistribution) 1 else 0)
        }
        if (collection == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            collection.writeToParcel(parcel, flags)
        }
        parcel.writeString(type)
        if (allowedRefund == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (allowedRefund) 1 else 0)
        }
        if (isAuthenticated == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isAuthenticated) 1 else 0)
        }
        if (articleIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The list is written as a flag, a count, and then each Article inline with no
            // per-element flag. The reader repeats Article.CREATOR count times.
            parcel.writeInt(articleIds.size)
            articleIds.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // This uses the same layout as PriceAdjustmentRestrictions.postOrder: a flag, the size,
        // then key and writeValue pairs. An empty map round-trips as empty, not null.
        if (meta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(meta.size)
            meta.entries.forEach {
                parcel.writeString(it.key)
                parcel.writeValue(it.value)
            }
        }
        // cartId is the last field, so anything added after it must also be read after the meta
        // map.
        parcel.writeString(cartId)
    }
}
