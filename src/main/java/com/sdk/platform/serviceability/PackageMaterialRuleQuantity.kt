/*
 * Stores an optional lower and upper integer bound, min then max, each as a presence flag followed
 * by the value when present. For example min = 1 and max null write 1, 1, 0, and reading that back
 * gives min 1 and max null. PackageMaterialRule embeds this record inline.
 */
package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PackageMaterialRuleQuantity(

@SerializedName("min")
private var min :Int? = null,


@SerializedName("max")
private var max :Int? = null

) :Parcelable
{

override fun describeContents(): Int {
return 0
}

override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    if (min == null) {
        parcel.writeInt(0)
    }else{
        parcel.writeInt(1)
        parcel.writeInt(min!!)
    }
    if (max == null) {
        parcel.writeInt(0)
    }else{
        parcel.writeInt(1)
        parcel.writeInt(max!!)
    }

}

companion object CREATOR : Parcelable.Creator<PackageMaterialRuleQuantity> {
    override fun createFromParcel(parcel: Parcel): PackageMaterialRuleQuantity {
    var min:Int?= null
    if(parcel.readInt()!=0){
   // Any non-zero flag makes the next int the value; a 0 flag leaves min null and reads nothing
   // more.
   min=parcel.readInt()
        }

    var max:Int?= null
    if(parcel.readInt()!=0){
   max=parcel.readInt()
}

    return PackageMaterialRuleQuantity(min,
    max
 )
}

override fun newArray(size: Int): Array<PackageMaterialRuleQuantity?> {
        return arrayOfNulls(size)
    }
}
}
