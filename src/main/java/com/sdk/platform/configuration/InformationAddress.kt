/*
 * Describes an address with a location, address lines, a phone list, city, country and a numeric
 * pincode, filled by Gson from JSON and parcelled for Android. writeToParcel and the parcel
 * constructor must walk the fields in the same order. Nested InformationLoc and InformationPhone
 * objects are written by their own writeToParcel and read back through their CREATOR, so a layout
 * change in either class also shifts this one.
 */
package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InformationAddress(
    @SerializedName("loc") private val loc: InformationLoc?,
    @SerializedName("address_line") private val addressLine: ArrayList<String>?,
    @SerializedName("phone") private val phone: ArrayList<InformationPhone>?,
    @SerializedName("city") private val city: String?,
    @SerializedName("country") private val country: String?,
    @SerializedName("pincode") private val pincode: Int?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else InformationLoc.CREATOR.createFromParcel(parcel),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<InformationPhone>(size)
            repeat(size) {
                list.add(InformationPhone.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (loc == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            loc.writeToParcel(parcel, flags)
        }
        // Unlike the other nullable fields, this one has no presence flag, because Parcel's string
        // list format records null itself and createStringArrayList returns it.
        parcel.writeStringList(addressLine)
        if (phone == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A phone list is laid out as flag 1, its size, then each entry, so two phones give 1,
            // 2 and then both records. The size tells the constructor how many records to read.
            parcel.writeInt(phone.size)
            for (item in phone) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(city)
        parcel.writeString(country)
        if (pincode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pincode)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InformationAddress?> {
        override fun createFromParcel(parcel: Parcel): InformationAddress {
            return InformationAddress(parcel)
        }

        override fun newArray(size: Int): Array<InformationAddress?> {
            return arrayOfNulls(size)
        }
    }
}
