/*
 * Carries a store's address, contact and coordinate fields for Gson and for Parcel transfer.
 * writeToParcel writes the twenty fields in declaration order, and the private constructor reads
 * them back in the same order. Strings are written directly, while the nullable Int and Double
 * fields sit behind an int flag of 0 or 1.
 */
package com.sdk.platform.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StoreAddress(
    @SerializedName("phone") private val phone: String? = null,
    @SerializedName("created_at") private val createdAt: String? = null,
    @SerializedName("contact_person") private val contactPerson: String? = null,
    @SerializedName("pincode") private val pincode: Int? = null,
    @SerializedName("address_type") private val addressType: String? = null,
    @SerializedName("address1") private val address1: String? = null,
    @SerializedName("display_address") private val displayAddress: String? = null,
    @SerializedName("version") private val version: String? = null,
    @SerializedName("address_category") private val addressCategory: String? = null,
    @SerializedName("city") private val city: String? = null,
    @SerializedName("longitude") private val longitude: Double? = null,
    @SerializedName("address2") private val address2: String? = null,
    @SerializedName("area") private val area: String? = null,
    @SerializedName("email") private val email: String? = null,
    @SerializedName("updated_at") private val updatedAt: String? = null,
    @SerializedName("country_code") private val countryCode: String? = null,
    @SerializedName("country") private val country: String? = null,
    @SerializedName("landmark") private val landmark: String? = null,
    @SerializedName("latitude") private val latitude: Double? = null,
    @SerializedName("state") private val state: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<StoreAddress> {
        override fun createFromParcel(parcel: Parcel): StoreAddress {
            return StoreAddress(parcel)
        }

        override fun newArray(size: Int): Array<StoreAddress?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Arguments are positional except the named pincode and longitude, which sit in their declared
     * slots, so every value lands in the matching property and the reads run in write order; the
     * unnamed Double near the end fills latitude.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        pincode = if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        longitude = if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must mirror the constructor's read order exactly, so adding a field means
     * inserting the write and the read at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phone)
        parcel.writeString(createdAt)
        parcel.writeString(contactPerson)
        // A null Int? cannot go through writeInt, so a 0 flag marks absence and a 1 flag precedes
        // the value.
        if(pincode == null)parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(pincode)
        }
        parcel.writeString(addressType)
        parcel.writeString(address1)
        parcel.writeString(displayAddress)
        parcel.writeString(version)
        parcel.writeString(addressCategory)
        parcel.writeString(city)
        // Coordinates use the same flag scheme with writeDouble, so a longitude of 0.0 stays
        // distinct from a missing one.
        if(longitude == null)parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
        parcel.writeString(address2)
        parcel.writeString(area)
        parcel.writeString(email)
        parcel.writeString(updatedAt)
        parcel.writeString(countryCode)
        parcel.writeString(country)
        parcel.writeString(landmark)
        if(latitude == null)parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        parcel.writeString(state)
    }
}
