/*
 * Carries one collection listing filter option, made of a name, a selection flag and display text,
 * which Gson reads from JSON and Android passes between components as a Parcelable. A parcel
 * stores no field names, so writeToParcel and createFromParcel must handle the fields in the same
 * order: name, flag, display.
 */
package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CollectionListingFilterType(

    @SerializedName("name")
    private var name: String?,

    @SerializedName("is_selected")
    private var isSelected: Boolean?,

    @SerializedName("display")
    private var display: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // a leading 0 marks null, 1 is followed by the value
        val selected = this.isSelected
        if (selected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: true writes 1 then 1, false writes 1 then 0, and null writes a single 0.
            parcel.writeInt(if (selected) 1 else 0)
        }
        parcel.writeString(display)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CollectionListingFilterType> {
            override fun createFromParcel(parcel: Parcel): CollectionListingFilterType {
                return CollectionListingFilterType(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CollectionListingFilterType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
