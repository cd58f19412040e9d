/*
 * Carries a reason text and a numeric id. Both are written to a Parcel as the string first, then a
 * presence flag and the id, and the creator reads them in that same order.
 */
package com.sdk.platform.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductsReasonsData(
    @SerializedName("reason_text")
    private val reasonText: String? = null,
    @SerializedName("reason_id")
    private val reasonId: Int? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.reasonText)
        // Argument evaluation writes flag 1 before the id, so reasonId 0 becomes 1, 0 while null
        // becomes a lone 0. This keeps a zero id apart from an absent one.
        parcel.writeInt(this.reasonId?.let {
            parcel.writeInt(1)
            it
        } ?: 0)
    }

    companion object {
        @JvmField
        val CREATOR = ProductsReasonsDataCreator()
    }

    class ProductsReasonsDataCreator : Parcelable.Creator<ProductsReasonsData> {
        override fun createFromParcel(parcel: Parcel) : ProductsReasonsData {
            return ProductsReasonsData(
                reasonText = parcel.readString(),
                reasonId =  if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ProductsReasonsData?> {
            return arrayOfNulls(size)
        }
    }
}
