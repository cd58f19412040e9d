/*
 * Holds a priority as a PdpPromoComposable enum key plus display text and a color string, mapped
 * from JSON by Gson and sent through a Parcel. The key travels as its enum constant name behind a
 * presence int, and the two strings follow in order.
 */
package com.sdk.platform.lead

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import enums.PdpPromoComposable

class Priority(
    @SerializedName("key")
    private var key: PdpPromoComposable?,
    @SerializedName("display")
    private var display: String?,
    @SerializedName("color")
    private var color: String?
): Parcelable{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Priority) return false

        if (key != other.key) return false
        if (display != other.display) return false
        if (color != other.color) return false

        return true
    }

    /**
     * Calling hashCode() on the nullable key uses Kotlin's null-accepting extension, which gives 0
     * for null just like the other fields.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + (display?.hashCode() ?: 0)
        result = 31 * result + (color?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Priority(key=$key, display=$display, color=$color)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (key == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(key!!.name)
        }
        parcel.writeString(display)
        parcel.writeString(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Priority> {
            override fun createFromParcel(parcel: Parcel): Priority {
                // valueOf needs a constant whose name matches exactly what writeToParcel stored,
                // and throws IllegalArgumentException otherwise.
                return Priority(
                    if (parcel.readInt() == 0) null else PdpPromoComposable.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Priority?> {
                return arrayOfNulls(size)
            }
        }
    }
}
