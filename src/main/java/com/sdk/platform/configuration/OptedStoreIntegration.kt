/*
 * Holds a nullable flag and two nested objects, IntegrationOptIn and OtherEntity, decoded by Gson,
 * and writes them into an Android Parcel. Each field is preceded by a 0/1 presence flag. The
 * nested objects write their fields inline, so the private constructor rebuilds them by calling
 * their createFromParcel at the matching position.
 */
package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OptedStoreIntegration(
    @SerializedName("other_opted") private val otherOpted : Boolean?,
    @SerializedName("other_integration") private val otherIntegration : IntegrationOptIn?,
    @SerializedName("other_entity") private val otherEntity : OtherEntity?
) : Parcelable{
    companion object CREATOR : Parcelable.Creator<OptedStoreIntegration> {

        override fun createFromParcel(parcel : Parcel) : OptedStoreIntegration {
            return OptedStoreIntegration(parcel)
        }

        override fun newArray(size : Int) : Array<OptedStoreIntegration?> {
            return arrayOfNulls(size)
        }
    }
    private constructor(parcel : Parcel) : this(
            if(parcel.readInt()==0) null else parcel.readInt() != 0,
            if(parcel.readInt()==0) null else IntegrationOptIn.createFromParcel(parcel),
            if(parcel.readInt()==0) null else OtherEntity.createFromParcel(parcel),
    )

    override fun describeContents() : Int {
        return 0
    }

    override fun writeToParcel(parcel : Parcel, flags : Int) {
        // A present Boolean takes two ints: true writes 1, 1 and false writes 1, 0. Null writes a
        // single 0. The constructor maps the second int back with readInt() != 0.
        if (otherOpted==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if(otherOpted) 1 else 0)
        }
        if (otherIntegration==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            otherIntegration.writeToParcel(parcel, flags)
        }
        if (otherEntity==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            otherEntity!!.writeToParcel(parcel, flags)
        }
    }
}
