/*
 * Holds an action's type string plus optional page and popup targets, and moves them through an
 * Android Parcel. writeToParcel emits the type first. It then writes page and popup, each as a 0/1
 * presence int followed, when 1, by ActionPage's own encoding. CREATOR reads the same fields back
 * in the same order.
 */
package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Action(
    @SerializedName("type")
    var type: String?,
    @SerializedName("page")
    var page: ActionPage?,
    @SerializedName("popup")
    var popup: ActionPage?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // Copying the property to a local val lets the null check smart-cast it, which a mutable
        // var property would not allow.
        val page = this.page
        if (page == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            page.writeToParcel(parcel, flags)
        }
        val popup = this.popup
        if (popup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            popup.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Action> {
        override fun createFromParcel(parcel: Parcel): Action {
            return Action(
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else ActionPage.CREATOR.createFromParcel(parcel) },
                parcel.readInt().let { if (it == 0) null else ActionPage.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<Action?> {
            return arrayOfNulls(size)
        }
    }
}
