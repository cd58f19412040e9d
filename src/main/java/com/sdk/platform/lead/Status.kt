/*
 * Holds a status key, its display text and a color, all nullable strings that Gson maps from JSON
 * and that travel through a Parcel. The strings go out and come back in constructor order, and no
 * presence flags are needed because writeString and readString carry null themselves.
 */
package com.sdk.platform.lead

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class Status(
    @SerializedName("key")
    private var key:String?,
    @SerializedName("display")
    private var display:String?,
    @SerializedName("color")
    private var color:String?
): Parcelable{
    /**
     * Equal only when key, display and color all match, and hashCode folds the same fields with
     * multiplier 31.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Status) return false

        if (key != other.key) return false
        if (display != other.display) return false
        if (color != other.color) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key?.hashCode() ?: 0
        result = 31 * result + (display?.hashCode() ?: 0)
        result = 31 * result + (color?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Status(key=$key, display=$display, color=$color)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(display)
        parcel.writeString(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Status> {
            override fun createFromParcel(parcel: Parcel): Status {
                // Reads key, display and color in the order writeToParcel wrote them, so swapping
                // two calls would silently swap those field values.
                return Status(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<Status?> {
                return arrayOfNulls(size)
            }
        }
    }
}
