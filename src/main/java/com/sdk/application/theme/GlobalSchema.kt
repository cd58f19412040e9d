/*
 * Wraps an optional list of Prop items that Gson reads from "props", and makes it Parcelable. The
 * parcel holds a presence flag, then the list size, then each Prop in list order.
 */
package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GlobalSchema(
    @SerializedName("props")
    private val props: ArrayList<Prop>?
) : Parcelable {
    /**
     * A 0 flag gives null, which stays distinct from an empty list: an empty list is written as
     * flag 1 and size 0, and reads back as an empty ArrayList.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ArrayList<Prop>().apply { repeat(parcel.readInt()) { add(Prop.CREATOR.createFromParcel(parcel)) } }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(props == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(props.size)
            props.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GlobalSchema> {
        override fun createFromParcel(parcel: Parcel): GlobalSchema {
            return GlobalSchema(parcel)
        }

        override fun newArray(size: Int): Array<GlobalSchema?> {
            return arrayOfNulls(size)
        }
    }
}
