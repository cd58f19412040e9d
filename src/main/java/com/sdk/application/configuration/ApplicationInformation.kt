package com.sdk.application.configuration

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.sdk.platform.configuration.InformationAddress
import com.sdk.platform.configuration.InformationSupport

data class ApplicationInformation(
    @SerializedName("address") private val address: InformationAddress?,
    @SerializedName("support") private val support: InformationSupport?,
    @SerializedName("social_links") private val socialLinks: SocialLinks?,
    @SerializedName("links") private val links: ArrayList<Links>?,
    @SerializedName("copyright_text") private val copyrightText: String?,
    @SerializedName("_id") private val id: String?,
    @SerializedName("business_highlights") private val businessHighlights: ArrayList<BusinessHighlights>?,
    @SerializedName("application") private val application: String?,
    @SerializedName("created_at") private val createdAt: String?,
    @SerializedName("modified_at") private val modifiedAt: String?,
    @SerializedName("__v") private val v: Int?
) : Parcelable {

    // Each nullable non-string value is preceded by a presence flag (0 = null, 1 = present).
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else InformationAddress.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else InformationSupport.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SocialLinks.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else kotlin.run {
            // After its presence flag, a list carries an int element count. For example, a
            // two-item list is written as 1, 2, then each item's fields. An empty list is written
            // as 1, 0 and reads back as an empty list rather than null.
            val size = parcel.readInt()
            val list = ArrayList<Links>(size)
            repeat(size) { list.add(Links.CREATOR.createFromParcel(parcel)) }
            list
        },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else kotlin.run {
            val size = parcel.readInt()
            val list = ArrayList<BusinessHighlights>(size)
            repeat(size) { list.add(BusinessHighlights.CREATOR.createFromParcel(parcel)) }
            list
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    /**
     * Reordering, adding or removing a write here shifts every later read in the constructor,
     * which would then misparse the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            address.writeToParcel(parcel, flags)
        }
        if (support == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            support.writeToParcel(parcel, flags)
        }
        if (socialLinks == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            socialLinks.writeToParcel(parcel, flags)
        }
        if (links == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(links.size)
            for (item in links) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(copyrightText)
        parcel.writeString(id)
        if (businessHighlights == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(businessHighlights.size)
            for (highlights in businessHighlights) {
                highlights.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(application)
        parcel.writeString(createdAt)
        parcel.writeString(modifiedAt)
        if (v == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(v)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR lets Android's Parcelable machinery find it as
     * ApplicationInformation.CREATOR. newArray only allocates an array of nulls of the requested
     * size.
     */
    companion object CREATOR : Parcelable.Creator<ApplicationInformation> {
        override fun createFromParcel(parcel: Parcel): ApplicationInformation {
            return ApplicationInformation(parcel)
        }

        override fun newArray(size: Int): Array<ApplicationInformation?> {
            return arrayOfNulls(size)
        }
    }
}
