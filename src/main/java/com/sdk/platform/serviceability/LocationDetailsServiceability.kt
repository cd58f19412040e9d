/*
 * Carries location details for serviceability: pincode, sector, state, country, city, country ISO
 * code and a nested ServiceabilityLocation, mapped from JSON by Gson and sent across Android
 * Parcels. The six strings are written first in declaration order and read back in that order. The
 * nested location follows behind a presence int, so reader and writer must keep that sequence in
 * step. equals and hashCode cover all seven fields, including the nested location's own equality.
 */
package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class LocationDetailsServiceability(

    @SerializedName("pincode")
    private var pincode: String?,

    @SerializedName("sector")
    private var sector: String?,

    @SerializedName("state")
    private var state: String?,

    @SerializedName("country")
    private var country: String?,

    @SerializedName("city")
    private var city: String?,

    @SerializedName("country_iso_code")
    private var countryIsoCode: String?,

    @SerializedName("location")
    private var location: ServiceabilityLocation?,

    ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationDetailsServiceability) return false

        when {
            pincode != other.pincode -> return false
            sector != other.sector -> return false
            state != other.state -> return false
            country != other.country -> return false
            city != other.city -> return false
            countryIsoCode != other.countryIsoCode -> return false
            location != other.location -> return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields with multiplier 31, counting null as 0 and wrapping on Int overflow.
        // If only pincode is set, with hashCode h, the result is h times 31 to the sixth power
        // after the remaining six steps.
        var result = pincode?.hashCode() ?: 0
        result = 31 * result + (sector?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (countryIsoCode?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "LocationDetailsServiceability(pincode=$pincode, sector=$sector, state=$state, country=$country, city=$city, countryIsoCode=$countryIsoCode, location=$location)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // Parcel.writeString accepts null, so the strings need no presence marker of their
            // own, unlike the nested location below.
            writeString(pincode)
            writeString(sector)
            writeString(state)
            writeString(country)
            writeString(city)
            writeString(countryIsoCode)
            // A null location writes just 0. Otherwise the code writes 1 followed by the
            // location's own fields, which ServiceabilityLocation.CREATOR reads back.
            if (location == null) writeInt(0) else {
                writeInt(1)
                location?.writeToParcel(this, flags)
            }
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationDetailsServiceability> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<LocationDetailsServiceability> {
        override fun createFromParcel(parcel: Parcel): LocationDetailsServiceability {
            // Reads in exactly the write order: six strings, then the location marker and any
            // location data.
            return LocationDetailsServiceability(
                pincode = parcel.readString(),
                sector = parcel.readString(),
                state = parcel.readString(),
                country = parcel.readString(),
                city = parcel.readString(),
                countryIsoCode = parcel.readString(),
                location = if (parcel.readInt() == 0) null else ServiceabilityLocation.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<LocationDetailsServiceability?> {
            return arrayOfNulls(size)
        }

    }
}
