/*
 * Holds one packaging rule: an id string, an optional nested quantity range and an optional
 * integer weight, written to a Parcel and read back in that fixed order. PackageMaterialResponse
 * writes each rule inline after a count with no length prefix, so changing this layout also shifts
 * every field read after the rules there.
 */
package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PackageMaterialRule(

@SerializedName("rule_id")
private var ruleId :String? = null,


@SerializedName("quantity")
private var quantity :PackageMaterialRuleQuantity? = null,


@SerializedName("weight")
private var weight :Int? = null

) :Parcelable
{

override fun describeContents(): Int {
return 0
}

override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    parcel.writeString(ruleId)
    if (quantity == null) {
        parcel.writeInt(0)
    }else{
        parcel.writeInt(1)
        // The quantity record follows its flag directly, so the reader must call
        // PackageMaterialRuleQuantity's creator at this same point before reading the weight flag.
        quantity!!.writeToParcel(parcel, flags)
    }
    if (weight == null) {
        parcel.writeInt(0)
    }else{
        parcel.writeInt(1)
        parcel.writeInt(weight!!)
    }

}

companion object CREATOR : Parcelable.Creator<PackageMaterialRule> {
    override fun createFromParcel(parcel: Parcel): PackageMaterialRule {
    var ruleId = parcel.readString()

    var quantity:PackageMaterialRuleQuantity? = null
    if(parcel.readInt()!=0){
       quantity= PackageMaterialRuleQuantity.createFromParcel(parcel)
    }


    var weight:Int?= null
    if(parcel.readInt()!=0){
   weight=parcel.readInt()
}

    return PackageMaterialRule(ruleId,
    quantity,
    weight
 )
}

override fun newArray(size: Int): Array<PackageMaterialRule?> {
        return arrayOfNulls(size)
    }
}
}
