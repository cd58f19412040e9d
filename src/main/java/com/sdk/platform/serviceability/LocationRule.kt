/*
 * Describes a location rule as a type string plus a list of included LocationRuleValues, mapped
 * from the JSON keys type and includes by Gson and carried across Android Parcels. The type string
 * goes first. The list follows as a presence int, a size and each value's own parcel layout, and
 * ParcelCreator reads that exact sequence back.
 */
package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class LocationRule(

    @SerializedName("type")
    private var type: String?,

    @SerializedName("includes")
    private var includes: ArrayList<LocationRuleValues>?,

    ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationRule) return false

        when {
            type != other.type -> return false
            includes != other.includes -> return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (includes?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "LocationRule(type=$type, includes=$includes)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(type)
            // Null includes writes only 0. An empty list writes 1 then 0 and comes back as an
            // empty list, so null and empty stay distinct.
            if (includes == null) writeInt(0) else {
                writeInt(1)
                includes?.let { writeInt(it.size) }
                includes?.forEach {
                    it.writeToParcel(this, flags)
                }
            }
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationRule> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<LocationRule> {
        override fun createFromParcel(parcel: Parcel): LocationRule {
            return LocationRule(
                type = parcel.readString(),
                includes = if (parcel.readInt() == 0) null else ArrayList<LocationRuleValues>().apply {
                    // The size read here drives the loop. Each LocationRuleValues must read
                    // exactly the data it wrote, or every later read shifts.
                    val size: Int = parcel.readInt()
                    for (i in 0 until size) {
                        LocationRuleValues.CREATOR.createFromParcel(parcel)?.let {
                            add(
                                it
                            )
                        }
                    }
                })
        }

        override fun newArray(size: Int): Array<LocationRule?> {
            return arrayOfNulls(size)
        }

    }
}
