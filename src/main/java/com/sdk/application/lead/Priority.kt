package com.sdk.application.lead

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import enums.PdpPromoComposable

/**
 * An object representing priority of a lead.
 *
 * @property key Key of this priority.
 * @property display Display text of this priority.
 * @property color Color of this priority.
 *
 * @constructor Creates a [Priority] object.
 */
@Keep
data class Priority(

    @SerializedName("key") private val key: PdpPromoComposable?,

    @SerializedName("display") private val display: String?,

    @SerializedName("color") private val color: String?

) : Parcelable {

    /**
     * The key is carried by name and rebuilt with valueOf. The !! relies on the writer only
     * putting a string after a flag of 1. A name that valueOf does not recognise throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { PdpPromoComposable.valueOf(parcel.readString()!!) },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            when (key) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    // Writing the name rather than the ordinal keeps the parcel independent of the
                    // declaration order of the constants.
                    writeString(key.name)
                }
            }
            writeString(display)
            writeString(color)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Priority> {
        override fun createFromParcel(parcel: Parcel): Priority {
            return Priority(parcel)
        }

        override fun newArray(size: Int): Array<Priority?> {
            return arrayOfNulls(size)
        }
    }
}
