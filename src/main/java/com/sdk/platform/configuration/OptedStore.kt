/*
 * Describes a store, with its names, codes, ids, modification time, uid, address, type and company
 * id, as decoded by Gson, and writes it field by field into an Android Parcel. Strings are written
 * directly, because a Parcel string can itself carry null. Nullable Ints and the nested address
 * are preceded by a 0/1 presence flag. The private constructor must read every value in exactly
 * the order writeToParcel writes it, or each later field would be taken from the wrong position.
 */
package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OptedStore(
    @SerializedName("name") private val name : String?,
    @SerializedName("store_code") private val storeCode : String?,
    @SerializedName("_id") private val id : String?,
    @SerializedName("modified_on") private val modifiedOn : String?,
    @SerializedName("uid") private val uid : Int?,
    @SerializedName("address") private val address : OptedStoreAddress?,
    @SerializedName("display_name") private val displayName : String?,
    @SerializedName("store_type") private val storeType : String?,
    @SerializedName("company_id") private val companyId : Int?
) : Parcelable{
    companion object CREATOR : Parcelable.Creator<OptedStore> {

        override fun createFromParcel(parcel : Parcel) : OptedStore {
            return OptedStore(parcel)
        }

        override fun newArray(size : Int) : Array<OptedStore?> {
            return arrayOfNulls(size)
        }
    }
    private constructor(parcel : Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if(parcel.readInt()==0) null else parcel.readInt(),
            if(parcel.readInt()==0) null else OptedStoreAddress.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            if(parcel.readInt()==0) null else parcel.readInt(),
    )

    override fun describeContents() : Int {
        return 0
    }

    override fun writeToParcel(parcel : Parcel, flags : Int) {
        parcel.writeString(name)
        parcel.writeString(storeCode)
        parcel.writeString(id)
        parcel.writeString(modifiedOn)
        if (uid==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(uid)
        }
        if (address==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The address writes its own fields inline rather than as a tagged Parcelable. The
            // reader therefore calls OptedStoreAddress.createFromParcel directly at this same
            // position.
            address.writeToParcel(parcel, flags)
        }
        parcel.writeString(displayName)
        parcel.writeString(storeType)
        if (companyId==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(companyId)
        }
    }
}
