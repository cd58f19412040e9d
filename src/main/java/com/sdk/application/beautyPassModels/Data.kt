/*
 * Carries a single consent flag from JSON and parcels it as one or two ints, which the reader
 * decodes in the same order.
 */
package com.sdk.application.beautyPassModels

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @SerializedName("consent")
    val consent: Boolean? = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // A null value is written as a single 0 flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (consent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, false writes 1 then 0, and the reader turns that pair back into false.
            parcel.writeInt(if (consent) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                // The flag is read first; only when it is non-zero is the second int read and
                // compared with 0.
                return Data(if (parcel.readInt() == 0) null else parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }
}
