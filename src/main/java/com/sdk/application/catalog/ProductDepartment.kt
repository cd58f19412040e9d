/*
 * Carries a department's uid, logo, slug and name, mapped from JSON by Gson, and serializes them
 * into an Android Parcel in the order uid, logo, slug, name, which createFromParcel reads back the
 * same way.
 */
package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.sdk.platform.catalog.Media

data class ProductDepartment (

        @field:SerializedName("uid")
        var uid: Int?,

        @field:SerializedName("logo")
        var logo: Media?,

        @field:SerializedName("slug")
        var slug: String?,

        @field:SerializedName("name")
        var name: String?

) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        val uid = uid
        // A uid of 12 writes 1 then 12; a null uid writes only 0.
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
            // The logo record follows its flag directly and is read back by Media.CREATOR.
            logo.writeToParcel(out, flags)
        }
        // The strings go last without flags because writeString and readString carry null
        // themselves.
        out.writeString(slug)
        out.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductDepartment> = object : Parcelable.Creator<ProductDepartment> {
            override fun createFromParcel(parcel: Parcel): ProductDepartment {
                // Both flag forms, == 0 and != 0, test the same condition.
                return ProductDepartment(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() != 0) Media.CREATOR.createFromParcel(parcel) else null,
                        parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<ProductDepartment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
