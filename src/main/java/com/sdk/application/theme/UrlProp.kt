/*
 * Carries a type and value string pair, filled by Gson from the JSON keys "type" and "value". It
 * is flattened to a Parcel as two strings and rebuilt by the nested creator.
 */
package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UrlProp(@SerializedName("type") private val type: String?,
          @SerializedName("value")  private val value:String?): Parcelable {
    class UrlPropCreator : Parcelable.Creator<UrlProp> {
        override fun createFromParcel(parcel: Parcel): UrlProp {
            // Parcel strings carry no names, so the reads must follow the write order: type first,
            // then value.
            return UrlProp(parcel.readString(),parcel.readString())
        }

        override fun newArray(size: Int): Array<UrlProp?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(value)
    }

    override fun describeContents(): Int {  return  0 }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UrlProp> = UrlPropCreator()
    }
}
