/*
 * Wraps a single nullable buy_again setting decoded by Gson so it can travel in an Android Parcel.
 */
package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderFeature(
    @SerializedName("buy_again") private val buyAgain : Boolean?
) : Parcelable
{
    companion object CREATOR : Parcelable.Creator<OrderFeature> {

        override fun createFromParcel(parcel : Parcel) : OrderFeature {
            return OrderFeature(parcel)
        }

        override fun newArray(size : Int) : Array<OrderFeature?> {
            return arrayOfNulls(size)
        }
    }
    private constructor(parcel : Parcel) : this(
            if(parcel.readInt()==0) null else parcel.readInt() != 0,
    )

    override fun describeContents() : Int {
        return 0
    }

    override fun writeToParcel(parcel : Parcel, flags : Int) {
        // The nullable Boolean becomes a presence flag plus a 0/1 value. Null writes 0, false
        // writes 1, 0 and true writes 1, 1, and the constructor reverses this.
        if (buyAgain==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if(buyAgain) 1 else 0)
        }
    }
}
