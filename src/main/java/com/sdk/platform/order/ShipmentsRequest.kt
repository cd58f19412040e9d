/*
 * Carries a shipment identifier with optional reason data, a product list and data updates, named
 * for JSON by Gson and passed as a Parcelable. writeToParcel lays the fields out as identifier,
 * reasons, products, then data updates, and the nested creator reads them back in exactly that
 * order. A field added to one side must be added at the same spot on the other. Nested objects are
 * written through their own writeToParcel and read back through their own CREATOR.
 */
package com.sdk.platform.order

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class ShipmentsRequest(
    identifier: String?,
    reasons: ReasonsData?,
    products: ArrayList<Products>?,
    dataUpdates: DataUpdates?
) : Parcelable {
    /**
     * The identifier of the shipment.
     */
    @SerializedName("identifier")
    private var identifier: String? = identifier

    /**
     * The reasons data
     */
    @SerializedName("reasons")
    private var reasons: ReasonsData? = reasons

    /**
     * A list of products in the shipment.
     */
    @SerializedName("products")
    private var products: ArrayList<Products>? = products

    /**
     * The data updates in the shipment.
     */
    @SerializedName("data_updates")
    private var dataUpdates: DataUpdates? = dataUpdates

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShipmentsRequest> = ShipmentsRequestCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShipmentsRequest) return false
        if (identifier != other.identifier) return false
        if (reasons != other.reasons) return false
        // Lists compare element by element, so equality here depends on the equals methods of
        // Products, ReasonsData and DataUpdates.
        if (products != other.products) return false
        if (dataUpdates != other.dataUpdates) return false
        return true
    }

    override fun hashCode(): Int {
        var result = identifier?.hashCode() ?: 0
        result = 31 * result + (reasons?.hashCode() ?: 0)
        result = 31 * result + (products?.hashCode() ?: 0)
        result = 31 * result + (dataUpdates?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ShipmentsRequest(identifier=" + identifier + ", reasons=" + reasons + ", products=" + products + ", dataUpdates=" + dataUpdates + ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null directly, so identifier needs no presence flag, unlike the
        // fields after it.
        dest.writeString(identifier)
        reasons?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        // Products are written as flag 1, then a count, then each item in list order. Two items
        // give 1, 2, item, item, while a null list writes only 0.
        products?.let {
            dest.writeInt(1)
            dest.writeInt(products!!.size)
            products!!.forEach({it1 -> it1.writeToParcel(dest, flags)})
        } ?: dest.writeInt(0)
        dataUpdates?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    class ShipmentsRequestCreator : Parcelable.Creator<ShipmentsRequest> {
        override fun createFromParcel(source: Parcel): ShipmentsRequest {
            var identifier: String? = source.readString()
            // A 0 flag means no nested data follows, so ReasonsData.CREATOR is skipped and the
            // next int read is the products flag.
            var reasons: ReasonsData? = if (source.readInt() == 0) null else ReasonsData.CREATOR.createFromParcel(
                source)
            var products: ArrayList<Products>? = if (source.readInt() == 0) null else {
                val size = source.readInt()
                // The list is presized to the count read, and exactly that many Products are read
                // back.
                val arrayList: ArrayList<Products> = ArrayList<Products>(size)
                (0 until size).forEach { _ ->
                    arrayList.add(Products.CREATOR.createFromParcel(source))
                }
                arrayList
            }
            var dataUpdates: DataUpdates? = if (source.readInt() == 0) null else DataUpdates.CREATOR.createFromParcel(
                source)
            return ShipmentsRequest(identifier, reasons, products, dataUpdates)
        }

        override fun newArray(size: Int): Array<ShipmentsRequest?> {
            return arrayOfNulls(size)
        }
    }
}
