/*
 * Holds a location manager's email, mobile number and name, mapped from JSON by Gson and made
 * parcelable. The parcel layout is email, then a presence marker with the nested
 * SellerPhoneNumber, then name, and ManagerParcelCreator reads fields back in that same sequence.
 */
package com.sdk.platform.companyprofile

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

import com.google.gson.annotations.SerializedName
import com.sdk.platform.catalog.SellerPhoneNumber

data class LocationManagerSerializer(
    @SerializedName("email")
    private val email: String?,
    @SerializedName("mobile_no")
    private val mobileNo: SellerPhoneNumber?,
    @SerializedName("name")
    private val name: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString stores null directly, so the string fields carry no separate marker.
        dest.writeString(email)
        if (mobileNo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The phone number writes its own fields inline between the two strings;
            // SellerPhoneNumber.CREATOR must read exactly what it writes, or name would be read
            // from the wrong position.
            mobileNo.writeToParcel(dest, flags)
        }
        dest.writeString(name)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationManagerSerializer> = ManagerParcelCreator()
    }
    class ManagerParcelCreator : Creator<LocationManagerSerializer> {
        override fun createFromParcel(source: Parcel): LocationManagerSerializer {
            // Arguments are read in declaration order, matching writeToParcel's email, marker,
            // phone, name sequence.
            return LocationManagerSerializer(
                email = source.readString(),
                mobileNo = if (source.readInt() == 0) null else SellerPhoneNumber.CREATOR.createFromParcel(source),
                name = source.readString(),
            )
        }

        override fun newArray(size: Int): Array<LocationManagerSerializer?> {
            return arrayOfNulls(size)
        }
    }
}
