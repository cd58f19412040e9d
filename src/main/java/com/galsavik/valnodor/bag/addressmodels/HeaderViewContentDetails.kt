/*
 * Describes a header's content, filled from JSON and carried across Parcels: a list of left-bar
 * icon configs, an OS type string and a list of title configurations. writeToParcel lays out the
 * first list, then the string, then the second list. HeaderViewContentDetailsCreator reads the
 * same sequence and hands each element to HeaderIconConfig.CREATOR or TitleConfiguration.CREATOR,
 * so each element type's write and read must also stay symmetric.
 */
package com.galsavik.valnodor.bag.addressmodels

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.galsavik.valnodor.login.models.HeaderIconConfig

@Keep
data class HeaderViewContentDetails(

    @SerializedName("leftBarButtonFirst")
    val leftBarButtonFirst: List<HeaderIconConfig?>? = listOf(),

    @SerializedName("osType")
    val osType: String? = "",

    @SerializedName("titleConfiguration")
    val titleConfiguration: List<TitleConfiguration?>? = listOf()

) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Each list is written as 0 if it is null, otherwise as 1 and the size, then 0 for
            // each null element or 1 plus its fields. For example, [a, null] writes 1, 2, 1, a's
            // fields, 0. An empty list writes 1, 0 and reads back as empty rather than null.
            if (leftBarButtonFirst == null) writeInt(0) else {
                writeInt(1)
                writeInt(leftBarButtonFirst.size)
                leftBarButtonFirst.forEach {
                    if (it == null) writeInt(0) else {
                        writeInt(1)
                        it.writeToParcel(this, flags)
                    }
                }
            }
            writeString(osType)
            if (titleConfiguration == null) writeInt(0) else {
                writeInt(1)
                writeInt(titleConfiguration.size)
                titleConfiguration.forEach {
                    if (it == null) writeInt(0) else {
                        writeInt(1)
                        it.writeToParcel(this, flags)
                    }
                }
            }
        }
    }

    class HeaderViewContentDetailsCreator : Parcelable.Creator<HeaderViewContentDetails> {
        override fun createFromParcel(parcel: Parcel): HeaderViewContentDetails? {
            return HeaderViewContentDetails(
                if (parcel.readInt() == 0) null else {
                    // MutableList runs the initializer once per index in order, so each call
                    // consumes one element's marker and fields from the parcel's current position.
                    MutableList(parcel.readInt()) {
                        if (parcel.readInt() == 0) null else HeaderIconConfig.CREATOR.createFromParcel(
                            parcel
                        )
                    }
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    MutableList(parcel.readInt()) {
                        if (parcel.readInt() == 0) null else TitleConfiguration.CREATOR.createFromParcel(
                            parcel
                        )
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<HeaderViewContentDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HeaderViewContentDetails> = HeaderViewContentDetailsCreator()
    }
}
