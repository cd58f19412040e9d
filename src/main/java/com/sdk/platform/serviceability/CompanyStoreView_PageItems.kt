/*
 * Holds a type string and four nullable fields, has-next, item total, size and current, mapped
 * from JSON, and makes them Parcelable. The type is written as a plain string. Each of the other
 * four fields is an int flag followed, when present, by its value as an int, and the creator reads
 * them back in the same order.
 */
package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CompanyStoreView_PageItems(
    @SerializedName("type") val type: String?,
    @SerializedName("has_next") val hasNext: Boolean?,
    @SerializedName("item_total") val itemTotal: Int?,
    @SerializedName("size") val size: Int?,
    @SerializedName("current") val current: Int?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompanyStoreView_PageItems> = CompanyStoreView_PageItemsCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type)
            // Each nullable value is written as a presence flag followed by the value when set
            if (hasNext == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // The Boolean is stored as 1 or 0 because the creator decodes it with != 0.
                dest.writeInt(if (hasNext) 1 else 0)
            }
            if (itemTotal == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(itemTotal)
            }
            if (size == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(size)
            }
            if (current == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(current)
            }
    }

    class CompanyStoreView_PageItemsCreator : Parcelable.Creator<CompanyStoreView_PageItems> {
        override fun createFromParcel(source: Parcel): CompanyStoreView_PageItems {
            // Each field's flag is read before its value, and a zero flag skips the value read;
            // for example, a null hasNext followed by itemTotal 5 reads as 0, then 1, then 5.
            return CompanyStoreView_PageItems(
                source.readString(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt()
            )
        }

        override fun newArray(size: Int): Array<CompanyStoreView_PageItems?> {
            return arrayOfNulls(size)
        }
    }
}
