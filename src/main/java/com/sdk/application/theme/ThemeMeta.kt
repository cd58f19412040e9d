/*
 * Describes a theme's listing details, including optional payment, release and image objects, for
 * Gson parsing and Android Parcel transfer. Each nested object is written inline after an int
 * flag: 0 for null, 1 for present. It is read back by that type's CREATOR only when the flag is
 * nonzero. The write and read sides list the seven fields in the same order. Each nested type's
 * own writeToParcel and CREATOR must also agree on its layout, or the stream falls out of step.
 */
package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ThemeMeta(
    @SerializedName("payment")
    private val payment: ThemePayment?,
    @SerializedName("description")
    private val description: String?,
    @SerializedName("industry")
    private val industry: ArrayList<String>?,
    @SerializedName("release")
    private val release : Release?,
    @SerializedName("images")
    private val images: Images?,
    @SerializedName("slug")
    private val slug: String?,
    @SerializedName("name")
    private val name: String?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            // For example, a null payment leaves a single 0 in the parcel, so the next read is the
            // description string.
            if(it == 0) null else ThemePayment.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readInt().let {
            if(it == 0) null else Release.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            if(it == 0) null else Images.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flags and nested writes here must mirror the constructor's reads, field for field.
        if(payment==null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payment.writeToParcel(parcel,flags)
        }
        parcel.writeString(description)
        parcel.writeStringList(industry)
        if(release==null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            release.writeToParcel(parcel,flags)
        }
        if(images==null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            images.writeToParcel(parcel,flags)
        }
        parcel.writeString(slug)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ThemeMetaCreator : Parcelable.Creator<ThemeMeta> {
        override fun createFromParcel(parcel: Parcel): ThemeMeta {
            return ThemeMeta(parcel)
        }

        override fun newArray(size: Int): Array<ThemeMeta?> {
            return arrayOfNulls(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<ThemeMeta> by ThemeMetaCreator()
}
