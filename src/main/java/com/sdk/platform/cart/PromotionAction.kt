/*
 * Holds a promotion action's date and type as strings from JSON via Gson, parcelled as two strings
 * in declaration order.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PromotionAction(
    @SerializedName("action_date")
    var actionDate: String?,

    @SerializedName("action_type")
    var actionType: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionDate)
        parcel.writeString(actionType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromotionAction> {
        override fun createFromParcel(parcel: Parcel): PromotionAction {
            // Both fields are strings, so reading them in the wrong order would not fail but would
            // swap date and type. Keep this matched to writeToParcel.
            return PromotionAction(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PromotionAction?> {
            return arrayOfNulls(size)
        }
    }
}
