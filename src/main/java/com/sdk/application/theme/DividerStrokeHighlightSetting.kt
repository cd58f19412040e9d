/*
 * Holds two optional strings from the "divider_strokes" and "highlight" JSON keys, written flat
 * into a Parcel and rebuilt from it in the same order.
 */
package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DividerStrokeHighlightSetting(
    @SerializedName("divider_strokes")
    private val dividerStrokes: String?,
    @SerializedName("highlight")
    private val highlight: String?
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order must match the two readString calls in createFromParcel. writeString accepts
        // null and readString returns it, so these fields need no presence flag.
        parcel.writeString(dividerStrokes)
        parcel.writeString(highlight)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<DividerStrokeHighlightSetting> {
        override fun createFromParcel(parcel: Parcel): DividerStrokeHighlightSetting {
            return DividerStrokeHighlightSetting(
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<DividerStrokeHighlightSetting?> {
            return arrayOfNulls(size)
        }
    }
}
