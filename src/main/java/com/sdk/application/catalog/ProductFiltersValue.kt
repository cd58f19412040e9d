/*
 * Describes one selectable option or range of a catalog filter, with Gson filling the fields from
 * snake_case JSON names. The Parcel encoding mixes strings with nullable numbers. Each Int? or
 * Boolean? is preceded by an int flag (0 absent, 1 present), while strings rely on writeString's
 * own null marker. createFromParcel reads the fields in the same fixed sequence that writeToParcel
 * writes them, so the two orders must stay in lockstep.
 */
package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProductFiltersValue(
    @SerializedName("min") val min: Int? = null,
    @SerializedName("display_format") val displayFormat: String? = null,
    @SerializedName("selected_max") val selectedMax: Int? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("query_format") val queryFormat: String? = null,
    @SerializedName("currency_symbol") private val currencySymbol: String? = null,
    @SerializedName("selected_min") val selectedMin: Int? = null,
    @SerializedName("currency_code") private val currencyCode: String? = null,
    @SerializedName("is_selected") private val isSelected: Boolean? = null,
    @SerializedName("display") val display: String? = null,
    @SerializedName("count") private val count: Int? = null,
    @SerializedName("max") val max: Int? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, min = 5 writes 1 then 5, while min = null writes only 0 and the reader then
        // skips the second readInt.
        if (min == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(min)
        }
        parcel.writeString(displayFormat)
        if (selectedMax == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(selectedMax)
        }
        parcel.writeString(value)
        parcel.writeString(queryFormat)
        parcel.writeString(currencySymbol)
        if (selectedMin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(selectedMin)
        }
        parcel.writeString(currencyCode)
        if (isSelected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean becomes a second int, 1 for true and 0 for false, so isSelected = false
            // writes 1, 0 and reads back as false rather than null.
            parcel.writeInt(if (isSelected) 1 else 0)
        }
        parcel.writeString(display)
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }
        if (max == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(max)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductFiltersValue> {
        override fun createFromParcel(parcel: Parcel): ProductFiltersValue {
            // Arguments are evaluated left to right, so each readInt or readString takes the next
            // field in write order. Inside each `if`, the flag read decides whether the value read
            // happens at all. A mismatch in any one field shifts every read after it.
            return ProductFiltersValue(
                if (parcel.readInt() == 0) null else parcel.readInt(), //min
                parcel.readString(), //displayFormat
                if (parcel.readInt() == 0) null else parcel.readInt(), //selected_max
                parcel.readString(), //value
                parcel.readString(), //queryFormat
                parcel.readString(), //currencySymbol
                if (parcel.readInt() == 0) null else parcel.readInt(), //selected_min
                parcel.readString(), //currencyCode
                if (parcel.readInt() == 0) null else parcel.readInt() != 0, //isSelected
                parcel.readString(), //display
                if (parcel.readInt() == 0) null else parcel.readInt(), //count
                if (parcel.readInt() == 0) null else parcel.readInt() //max
            )
        }

        override fun newArray(size: Int): Array<ProductFiltersValue?> {
            return arrayOfNulls(size)
        }
    }
}
