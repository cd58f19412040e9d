/*
 * Carries effective and marked price bounds plus a currency of unspecified type, filled by Gson
 * from the annotated JSON names and written to a Parcel field by field. Each Double? gets a 0/1
 * flag and then the double. The currency goes through writeValue, which tags the value's type so
 * that readValue can rebuild it.
 */
package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProductGroupPrice(
    @SerializedName("max_effective") private val maxEffective: Double? = null,
    @SerializedName("min_effective") private val minEffective: Double? = null,
    @SerializedName("min_marked") private val minMarked: Double? = null,
    @SerializedName("currency") private val currency: Any? = null,
    @SerializedName("max_marked") private val maxMarked: Double? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, maxEffective = 499.0 writes 1 then 499.0, while null writes just 0.
        if (maxEffective == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(maxEffective)
        }
        if (minEffective == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(minEffective)
        }
        if (minMarked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(minMarked)
        }
        // No presence flag is written here because writeValue encodes null itself. It throws for
        // types it cannot write, so currency must hold a value Parcel supports, such as a string,
        // number, list or map.
        parcel.writeValue(currency)
        if (maxMarked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(maxMarked)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductGroupPrice> {
        override fun createFromParcel(parcel: Parcel): ProductGroupPrice {
            // readValue is given this class's class loader, which it uses if the stored currency
            // is a Parcelable or Serializable. The five reads follow the write order exactly.
            return ProductGroupPrice(
                if (parcel.readInt() == 0) null else parcel.readDouble(), //max_effective is double
                if (parcel.readInt() == 0) null else parcel.readDouble(), //min_effective is double
                if (parcel.readInt() == 0) null else parcel.readDouble(), //min_marked is double
                parcel.readValue(ProductGroupPrice::class.java.classLoader), //currency is any
                if (parcel.readInt() == 0) null else parcel.readDouble() //max_marked is double
            )
        }

        override fun newArray(size: Int): Array<ProductGroupPrice?> {
            return arrayOfNulls(size)
        }
    }
}
