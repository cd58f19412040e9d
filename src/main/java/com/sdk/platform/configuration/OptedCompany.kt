/*
 * Holds a company's uid, name and id as decoded by Gson through the SerializedName keys, and
 * writes them into an Android Parcel. writeToParcel and the private Parcel constructor must stay
 * in step, reading the same values in the same order.
 */
package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OptedCompany(
    @SerializedName("uid") private val uid : Int?,
    @SerializedName("name") private val name : String?,
    @SerializedName("id") private val id : Int?
) : Parcelable{
    companion object CREATOR : Parcelable.Creator<OptedCompany> {

        override fun createFromParcel(parcel : Parcel) : OptedCompany {
            return OptedCompany(parcel)
        }

        override fun newArray(size : Int) : Array<OptedCompany?> {
            return arrayOfNulls(size)
        }
    }
    /**
     * Each nullable Int is read as a presence flag and then the value, and a flag of 0 yields null
     * without consuming a second int. For example, uid=null, name="A", id=5 is read back from 0,
     * "A", 1, 5.
     */
    private constructor(parcel : Parcel) : this(
            if(parcel.readInt()==0) null else parcel.readInt(),
            parcel.readString(),
            if(parcel.readInt()==0) null else parcel.readInt(),
    )

    override fun describeContents() : Int {
        return 0
    }

    override fun writeToParcel(parcel : Parcel, flags : Int) {
        if (uid==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(uid)
        }
        parcel.writeString(name)
        if (id==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
    }
}
