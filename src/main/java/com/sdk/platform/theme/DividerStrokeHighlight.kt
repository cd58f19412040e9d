/*
 * Holds two optional strings that Gson reads from the JSON keys "divider_strokes" and "highlight",
 * and lets them be passed through an Android Parcel. Equality, hashing and the text form all use
 * both fields, and null counts as a value of its own. writeToParcel and the nested creator must
 * handle the two strings in the same order. CREATOR is the field Android looks up to rebuild
 * instances from a parcel.
 */
package com.sdk.platform.theme

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

//DividerStrokeHighlight model
class DividerStrokeHighlight constructor(

    @SerializedName("divider_strokes")
    private var dividerStrokes: String?,

    @SerializedName("highlight")
    private var highlight: String?

): Parcelable  {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is DividerStrokeHighlight)
            return false

        if (this.dividerStrokes != other.dividerStrokes)
            return false

        if (this.highlight != other.highlight)
            return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, so with dividerStrokes null and highlight hashing to h the
        // result is 31*0+h = h.
        var result = this.dividerStrokes?.hashCode() ?: 0
        result = 31 * result + (this.highlight?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DividerStrokeHighlight(" + "dividerStrokes=" + dividerStrokes + ", highlight=" + highlight + ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString stores null directly, so neither string needs a presence flag, but
        // dividerStrokes must stay first to match createFromParcel.
        parcel.writeString(dividerStrokes)
        parcel.writeString(highlight)
    }

    override fun describeContents(): Int {
        return 0
    }

    class DividerStrokeHighlightCreator : Parcelable.Creator<DividerStrokeHighlight> {

        override fun createFromParcel(parcel: Parcel): DividerStrokeHighlight {
            return DividerStrokeHighlight(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array< DividerStrokeHighlight?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DividerStrokeHighlight> = DividerStrokeHighlightCreator()
    }
}
