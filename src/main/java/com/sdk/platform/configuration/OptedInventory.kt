/*
 * Carries an opt type and an untyped list of items, decoded by Gson and sent through an Android
 * Parcel. Each nullable field is preceded by an int flag, 0 for null and 1 for present, and the
 * private constructor reads them back in the same order.
 */
package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OptedInventory(

    @SerializedName("opt_type")
    private val optType : OptType?,

    @SerializedName("items")
    private val items : ArrayList<Any?>?

) : Parcelable{
    companion object CREATOR : Parcelable.Creator<OptedInventory> {

        override fun createFromParcel(parcel : Parcel) : OptedInventory {
            return OptedInventory(parcel)
        }

        override fun newArray(size : Int) : Array<OptedInventory?> {
            return arrayOfNulls(size)
        }
    }
    private constructor(parcel : Parcel) : this(
            if(parcel.readInt()==0) null else OptType.createFromParcel(parcel),
            if(parcel.readInt()==0) null else arrayListOf<Any?>().also{ parcel.readList(it, OptedInventory::class.java.classLoader ) },
    )

    override fun describeContents() : Int {
        return 0
    }

    override fun writeToParcel(parcel : Parcel, flags : Int) {
        if (optType==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            optType!!.writeToParcel(parcel, flags)
        }
        if (items==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The size followed by one writeValue per element is the layout readList consumes in
            // the constructor. Elements must therefore be types that writeValue accepts.
            parcel.writeInt(items!!.size)
            for(value in items!!){
                parcel.writeValue(value)
            }
        }
    }
}
