/*
 * Holds one optional visibility flag, keyed visibility in JSON, and parcels it as a 0/1 presence
 * int followed by 0 or 1 for the value, so null, false and true all come back distinct.
 */
package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CommunicationOptinDialogFeature(
    @SerializedName("visibility")
    private val visibility: Boolean?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, false is written as the ints 1 then 0, while null is a single 0 with nothing
     * after it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (visibility == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (visibility) 1 else 0)
        }
    }
    class CommunicationOptinDialogFeatureCreator : Parcelable.Creator<CommunicationOptinDialogFeature> {

        override fun createFromParcel(parcel: Parcel): CommunicationOptinDialogFeature {
            return CommunicationOptinDialogFeature(
                visibility = if (parcel.readInt() == 0){
                    null
                } else {
                    // Reached only when the presence flag was nonzero; any nonzero value then
                    // reads back as true, matching the 1 written for true.
                    parcel.readInt() != 0
                }
            )
        }

        override fun newArray(size: Int): Array<CommunicationOptinDialogFeature?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommunicationOptinDialogFeature> = CommunicationOptinDialogFeatureCreator()
    }
}
