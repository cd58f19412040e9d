package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A data class representing a product action.
 *
 * @property type The type of the action.
 * @property url The URL associated with the action.
 * @property query The ActionQuery containing additional information about the action.
 */
data class ProductAction(
    @SerializedName("type")
     val type: String?,
    @SerializedName("url")
     val url: String?,

    @SerializedName("query")
     val query: ActionQuery?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductAction> = ProductActionCreator()
    }

    /**
     * Creator for the [ProductAction] class used by the Parcelable interface.
     */
    class ProductActionCreator : Parcelable.Creator<ProductAction> {
        /**
         * Creates a [ProductAction] object from a [Parcel].
         *
         * @param parcel The [Parcel] to read data from.
         * @return A new instance of [ProductAction].
         */
        override fun createFromParcel(parcel: Parcel): ProductAction {
            // The read order must match writeToParcel: type, url, then a presence int for query.
            // The strings need no flag because readString returns null for a string written as
            // null.
            return ProductAction(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ActionQuery.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Creates an array of [ProductAction] objects with the specified size.
         *
         * @param size The size of the array to create.
         * @return An array of [ProductAction] objects.
         */
        override fun newArray(size: Int): Array<ProductAction?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable.
     *
     * @return A bitmask indicating the set of special object types marshaled by this Parcelable.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Flatten this object in to a [Parcel].
     *
     * @param parcel The [Parcel] to write to.
     * @param flags Additional flags about how the object should be written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(url)
        if (query == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The query is written inline after the flag with no type tag. Reading it depends on
            // ActionQuery.CREATOR consuming exactly what ActionQuery.writeToParcel writes.
            query.writeToParcel(parcel, flags)
        }
    }
}
