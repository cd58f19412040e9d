/*
 * Describes one category with its banners, child entries, name, slug and listing action, and
 * serializes it as a Parcelable. writeToParcel writes uid, banners, childs, name, slug and action
 * in that order, and CategoryItemsCreator reads them back in the same order. Nested objects are
 * handed to CategoryBanner, Child and ProductListingAction. Object fields and uid carry a 0/1
 * presence flag, and the childs list also writes a count after its flag.
 */
package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CategoryItems(
    @SerializedName("uid")
    val uid: Int?=null,
    @SerializedName("banners")
    val banners: CategoryBanner?=null,
    @SerializedName("childs")
    val childs: ArrayList<Child>?=null,
    @SerializedName("name")
    val name: String?=null,
    @SerializedName("slug")
    val slug: String?=null,
    @SerializedName("action")
    val action: ProductListingAction?=null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // uid needs a flag because a plain int cannot be null. A uid of 7 writes 1 then 7, while
        // null writes 0.
        if (uid == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(uid)
        }
        if (banners == null) {
            writeInt(0)
        } else {
            writeInt(1)
            banners.writeToParcel(this, flags)
        }
        // Two children write 1, 2, then both Child records. An empty list writes 1 then 0.
        if (childs == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(childs.size)
            for (child in childs) {
                child.writeToParcel(this, flags)
            }
        }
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
        val CREATOR: Parcelable.Creator<CategoryItems> = CategoryItemsCreator()
    }

    class CategoryItemsCreator : Parcelable.Creator<CategoryItems> {

        override fun createFromParcel(parcel: Parcel) = CategoryItems(
            uid = if (parcel.readInt() == 0) null else parcel.readInt(),
            banners = if (parcel.readInt() == 0) null else CategoryBanner.CREATOR.createFromParcel(parcel),
            childs = if (parcel.readInt() == 0) null else {
                val listSize = parcel.readInt()
                ArrayList<Child>(listSize).apply {
                    repeat(listSize) {
                        add(Child.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            name = parcel.readString(),
            slug = parcel.readString(),
            action = if (parcel.readInt() == 0) null else ProductListingAction.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<CategoryItems>(size)
    }
}
