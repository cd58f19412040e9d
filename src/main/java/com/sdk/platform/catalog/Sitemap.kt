/*
 * Holds a sitemap priority and change frequency, mapped from the JSON keys priority and frequency.
 * The Double priority goes into the parcel behind a 0/1 presence flag so that null survives the
 * round trip. frequency uses writeString, which carries null by itself. createFromParcel reads the
 * flag, the double, then the string, in that order.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Sitemap
 **/
class Sitemap (
    // region priority
    @SerializedName("priority")
    private var priority: Double?,
    //endregion

    // region frequency
    @SerializedName("frequency")
    private var frequency: String?
    // endregion
): Parcelable {

    //region -- Methods
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is Sitemap) return false
        if(priority != other.priority) return false
        if(frequency != other.frequency) return false
        return true
    }

    override fun hashCode(): Int {
        // For example, a null priority with frequency "daily" gives 31*0 + "daily".hashCode().
        var result = priority?.hashCode() ?: 0
        result = 31 * result + (frequency?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Sitemap(priority=$priority, frequency=$frequency)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (priority == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(priority!!)
            }
        }
        parcel.writeString(frequency)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Sitemap> {

        override fun createFromParcel(parcel: Parcel): Sitemap {
            return Sitemap(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Sitemap?> {
            return arrayOfNulls(size)
        }

    }
    //endregion
}
