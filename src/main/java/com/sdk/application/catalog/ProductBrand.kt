/*
 * Carries a brand's uid, logo, description, name and action, mapped from JSON by Gson, and
 * serializes them into an Android Parcel. The nested logo and action are written by their own
 * writeToParcel and read back by their CREATORs, so writeToParcel and createFromParcel must keep
 * the same order: uid, logo, description, name, action.
 */
package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.sdk.platform.catalog.Media

data class ProductBrand(

        @field:SerializedName("uid")
        var uid: Int?,

        @field:SerializedName("logo")
        var logo: Media?,

        @field:SerializedName("description")
        var description: String?,

        @field:SerializedName("name")
        var name: String?,

        @field:SerializedName("action")
        var action: ProductListingAction?

) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        val uid = uid
        // A uid of 7 writes 1 then 7; a null uid writes only 0, and the reader then skips the
        // value read.
        if (uid == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(uid)
        }
        val logo = logo
        if (logo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested record follows its flag directly with no length prefix, so the next read
            // begins where Media.CREATOR stops reading.
            logo.writeToParcel(out, flags)
        }
        out.writeString(description)
        out.writeString(name)
        val action = action
        if (action == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            action.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductBrand> = object : Parcelable.Creator<ProductBrand> {
            override fun createFromParcel(parcel: Parcel): ProductBrand {
                // Arguments are evaluated left to right, which keeps the reads in stream order.
                return ProductBrand(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else Media.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) ProductListingAction.CREATOR.createFromParcel(parcel) else null)
            }

            override fun newArray(size: Int): Array<ProductBrand?> {
                return arrayOfNulls(size)
            }
        }
    }
}
