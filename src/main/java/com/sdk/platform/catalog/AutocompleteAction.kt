/*
 * Pairs an optional page action with a type string and carries both through a Parcel. The page is
 * written inline by its own writeToParcel and read back with AutocompletePageAction.CREATOR, so
 * the formats of the two classes must stay in step.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AutocompleteAction(
    @SerializedName("page")
    private var page: AutocompletePageAction?,

    @SerializedName("type")
    private var type: String?,
    ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        val page = this.page
        // The 0/1 flag before the page lets CREATOR skip the nested read when page is null; the
        // type string always follows it.
        if (page == null) out.writeInt(0) else {
            out.writeInt(1)
            page.writeToParcel(out, flags)
        }
        out.writeString(this.type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutocompleteAction> =
            object : Parcelable.Creator<AutocompleteAction> {
                override fun createFromParcel(parcel: Parcel): AutocompleteAction {
                    return AutocompleteAction(
                        if (parcel.readInt() == 0) null else AutocompletePageAction.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                    )
                }

                override fun newArray(size: Int): Array<AutocompleteAction?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
