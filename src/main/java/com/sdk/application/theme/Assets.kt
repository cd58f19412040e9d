/*
 * Holds optional UMD JS, CommonJS and CSS asset descriptors and passes them through a Parcel. Each
 * descriptor is written as a presence int and then, if present, the nested type's parcel output.
 * The creator reads the three back in that same order.
 */
package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Assets(
    @SerializedName("umd_js")
    var umdJs: UMDJs?,
    @SerializedName("common_js")
    var commonJs: CommonJS?,
    @SerializedName("css")
    var css: CSS?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val umdJs = this.umdJs
        // A 0 marks a null descriptor and nothing more is written for it, so the reader must skip
        // the nested creator when it sees 0.
        if (umdJs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            umdJs.writeToParcel(parcel, flags)
        }

        val commonJs = this.commonJs
        if (commonJs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            commonJs.writeToParcel(parcel, flags)
        }

        val css = this.css
        if (css == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            css.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Assets> {
        override fun createFromParcel(parcel: Parcel): Assets {
            return Assets(
                parcel.readInt().let {
                    if (it == 0) null
                    else UMDJs.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().let {
                    if (it == 0) null
                    else CommonJS.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().let {
                    if (it == 0) null
                    else CSS.CREATOR.createFromParcel(parcel)
                },
            )
        }

        override fun newArray(size: Int): Array<Assets?> {
            return arrayOfNulls(size)
        }
    }
}
