/*
 * Describes a one-time charge request (a name, a nested OneTimeChargeItem, a test flag and a
 * return URL) bound to JSON keys by Gson and packed into a Parcel. Strings go in without a marker
 * because Parcel strings already encode null, while the item and the Boolean each get an int
 * presence marker first.
 */
package com.sdk.platform.billing

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreateOneTimeCharge(
    @SerializedName("name")
    private var name: String?,
    @SerializedName("charge")
    private var charge: OneTimeChargeItem?,
    @SerializedName("is_test")
    private var isTest: Boolean?,
    @SerializedName("return_url")
    private var returnUrl: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        // Nullable values are written as a presence flag followed by the value
        val charge = this.charge
        if (charge == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The item writes its own fields inline here, so returnUrl lands after whatever
            // OneTimeChargeItem emits, and its CREATOR must read back exactly that amount.
            charge.writeToParcel(out, flags)
        }
        val isTest = this.isTest
        if (isTest == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isTest) 1 else 0)
        }
        out.writeString(returnUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateOneTimeCharge> {
        override fun createFromParcel(parcel: Parcel): CreateOneTimeCharge {
            return CreateOneTimeCharge(
                parcel.readString(),
                if (parcel.readInt() == 0) null else OneTimeChargeItem.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CreateOneTimeCharge?> {
            return arrayOfNulls(size)
        }
    }
}
