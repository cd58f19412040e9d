/*
 * Describes a store with an optional numeric uid and three strings, for name, company type and
 * business type, parceled in that order. The uid needs a presence marker because writeInt takes a
 * non-null int, while writeString accepts null strings directly.
 */
package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CompanyStore(

    @SerializedName("uid")
    private var uid: Int?,

    @SerializedName("name")
    private var name: String?,

    @SerializedName("company_type")
    private var companyType: String?,

    @SerializedName("business_type")
    private var businessType: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // a leading 0 marks null, 1 is followed by the value
        val storeUid = this.uid
        if (storeUid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: uid 7 writes 1 then 7 before the name, while null writes only 0, so the
            // name string follows directly.
            parcel.writeInt(storeUid)
        }
        parcel.writeString(name)
        parcel.writeString(companyType)
        parcel.writeString(businessType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CompanyStore> {
            override fun createFromParcel(parcel: Parcel): CompanyStore {
                return CompanyStore(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CompanyStore?> {
                return arrayOfNulls(size)
            }
        }
    }
}
