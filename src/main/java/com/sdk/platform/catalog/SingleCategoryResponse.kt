/*
 * Wraps a single Category under the JSON key data and carries it between Android components as a
 * Parcelable. A null category is written as only a 0 flag; otherwise a 1 flag comes before the
 * category's own parcel data. createFromParcel reads the flag first to decide whether to hand the
 * parcel to Category.CREATOR.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class SingleCategoryResponse (
    @SerializedName("data")
    private var data: Category?,
): Parcelable {

    //region -- Methods
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is SingleCategoryResponse) return false
        if(data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        // Equality and hash both rest only on data, so two wrappers with no category are equal and
        // both hash to 0.
        return data?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "SingleCategoryResponse(data=$data)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (data == null) {
                writeInt(0)
            } else {
                writeInt(1)
                data!!.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SingleCategoryResponse> {

        override fun createFromParcel(parcel: Parcel): SingleCategoryResponse {
            return SingleCategoryResponse(if (parcel.readInt() == 0) null else Category.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<SingleCategoryResponse?> {
            return arrayOfNulls(size)
        }

    }
    //endregion
}
