/*
 * Describes a billing address as six nullable strings, mapped to JSON keys for Gson and made
 * Parcelable for Android. The writer and the creator share one field order: country, state, city,
 * line1, line2, postal code.
 */
package com.sdk.platform.billing

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SubscriptionBillingAddress(
    @field:SerializedName("country") val country: String?,
    @field:SerializedName("state") val state: String?,
    @field:SerializedName("city") val city: String?,
    @field:SerializedName("line1") val line1: String?,
    @field:SerializedName("line2") val line2: String?,
    @field:SerializedName("postal_code") val postalCode: String?
) :
    Parcelable {
    class BillingAddressCreator : Parcelable.Creator<SubscriptionBillingAddress> {
        override fun createFromParcel(parcel: Parcel): SubscriptionBillingAddress {
            // Arguments follow the constructor and the write order in writeToParcel. A null
            // written by writeString reads back as null, so missing parts of an address survive
            // the round trip.
            return SubscriptionBillingAddress(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SubscriptionBillingAddress?> {
            // Returns a null-filled array of the requested size, which the Parcel machinery then
            // fills.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionBillingAddress> = BillingAddressCreator()
    }

    /**
     * Returns 0 because only strings are written and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(country)
        dest.writeString(state)
        dest.writeString(city)
        dest.writeString(line1)
        dest.writeString(line2)
        dest.writeString(postalCode)
    }
}
