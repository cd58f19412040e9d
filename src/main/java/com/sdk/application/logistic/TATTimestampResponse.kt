/*
 * Carries an optional min and max pair, filled by Gson from the JSON keys "min" and "max", and
 * sends it across Android Parcels. writeToParcel and the nested creator have to agree on the field
 * order, min first and then max.
 */
package com.sdk.application.logistic

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TATTimestampResponse(
    @SerializedName("min") private var min: Int?,
    @SerializedName("max") private var max: Int?
) : Parcelable {
    class TATTimestampResponseCreator : Parcelable.Creator<TATTimestampResponse> {
        // Each value is preceded by a presence flag: 0 means null, anything else means an int follows
        override fun createFromParcel(parcel: Parcel) = TATTimestampResponse(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() != 0) parcel.readInt() else null
        )
        override fun newArray(size: Int): Array<TATTimestampResponse?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A value writes the flag 1 and then the value, and null writes a single 0. For example,
        // min=3 and max=null write the ints 1, 3, 0.
        min?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        max?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TATTimestampResponse> = TATTimestampResponseCreator()
    }

}
