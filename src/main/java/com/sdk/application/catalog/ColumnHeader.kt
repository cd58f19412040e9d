/*
 * Describes one column header, a value string with an optional convertable flag, and parcels the
 * flag before the value so that createFromParcel reads them in the same order.
 */
package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ColumnHeader(

    @SerializedName("convertable")
    private var convertable: Boolean?,

    @SerializedName("value")
    private var value: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // a leading 0 marks null, 1 is followed by the value
        val isConvertable = this.convertable
        if (isConvertable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: false writes 1 then 0, while null writes only 0, so the value string
            // follows straight after.
            parcel.writeInt(if (isConvertable) 1 else 0)
        }
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ColumnHeader> {
            override fun createFromParcel(parcel: Parcel): ColumnHeader {
                return ColumnHeader(
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ColumnHeader?> {
                return arrayOfNulls(size)
            }
        }
    }
}
