/*
 * Carries one brand entry, filled from JSON through the @SerializedName keys and passed between
 * Android components as a Parcelable. writeToParcel flattens the fields in a fixed order, and
 * BrandItemCreator.createFromParcel reads them back in that same order, so the two methods must
 * always change together. The nullable objects and the Int uid each sit behind an int flag: 0 for
 * null and 1 for present. Strings and the department list rely on Parcel to encode null itself.
 */
package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.sdk.platform.catalog.Media

data class BrandItem(
    @SerializedName("uid")
    val uid: Int?=null,
    @SerializedName("logo")
    val logo: Media?=null,
    @SerializedName("description")
    val description: String?=null,
    @SerializedName("banners")
    val banners: ImageUrls?=null,
    @SerializedName("departments")
    val departments: ArrayList<String>?=null,
    @SerializedName("discount")
    val discount: String?=null,
    @SerializedName("name")
    val name: String?=null,
    @SerializedName("slug")
    val slug: String?=null,
    @SerializedName("action")
    val action: ProductListingAction?=null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // uid needs a flag because writeInt cannot hold null. A uid of 42 writes 1 then 42, while
        // null writes only 0.
        if (uid == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(uid)
        }
        if (logo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            logo.writeToParcel(this, flags)
        }
        writeString(description)
        if (banners == null) {
            writeInt(0)
        } else {
            writeInt(1)
            banners.writeToParcel(this, flags)
        }
        // No flag is written here, because writeStringList and createStringArrayList handle a null
        // list on their own.
        writeStringList(departments)
        writeString(discount)
        writeString(name)
        writeString(slug)
        if (action == null) {
            writeInt(0)
        } else {
            writeInt(1)
            action.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrandItem> = BrandItemCreator()
    }

    class BrandItemCreator : Parcelable.Creator<BrandItem> {

        /**
         * Kotlin evaluates these arguments top to bottom, which matches the write order.
         * Reordering them would misread every later field.
         */
        override fun createFromParcel(parcel: Parcel) = BrandItem(
            uid = if (parcel.readInt() == 0) null else parcel.readInt(),
            logo = if (parcel.readInt() == 0) null else Media.CREATOR.createFromParcel(parcel),
            description = parcel.readString(),
            banners = if (parcel.readInt() == 0) null else ImageUrls.CREATOR.createFromParcel(parcel),
            departments = parcel.createStringArrayList(),
            discount = parcel.readString(),
            name = parcel.readString(),
            slug = parcel.readString(),
            action = if (parcel.readInt() == 0) null else ProductListingAction.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<BrandItem>(size)
    }
}
