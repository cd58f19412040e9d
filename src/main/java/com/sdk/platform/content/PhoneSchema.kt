/*
 * Groups an optional active flag with an optional list of PhoneProperties, mapped from JSON by
 * Gson and sent through a Parcel. Each nullable field is preceded by a presence int, and the list
 * also by its size, which the creator uses to rebuild exactly that many entries.
 */
package com.sdk.platform.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PhoneSchema(
    @SerializedName("active")
    private var active: Boolean?,
    @SerializedName("phone")
    private var phone: ArrayList<PhoneProperties>?,

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneSchema) return false
        return  this.active == other.active && this.phone == other.phone
    }

    override fun hashCode(): Int {
        var hash = active.hashCode()
        hash = hash*31+phone.hashCode()
        return hash
    }

    override fun toString(): String {
        return "PhoneSchema(active=$active, phone=$phone)"
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if(active==null) 0 else 1 )
        // After the flag, a second int writes 1 for true and 0 for false.
        active?.let{ parcel.writeInt((active?.let { if(it==true) 1 else 0 } ?: 0)) }
        parcel.writeInt(if(phone==null) 0 else 1 )
        // A list of two phones writes 1, then 2, then each entry's three strings; an empty list
        // writes 1 then 0, which reads back as an empty list, not null.
        phone?.let{parcel.writeInt(phone?.size ?: 0)
            for (i in phone ?: emptyList())
        {
            i.writeToParcel(parcel,flags)
        }
        }
    }

    companion object{@JvmField val CREATOR: Parcelable.Creator<PhoneSchema> = PhoneSchemaCreator()}
    class PhoneSchemaCreator: Parcelable.Creator<PhoneSchema> {
        override fun createFromParcel(parcel: Parcel): PhoneSchema {
            // Reads the size first and pre-sizes the ArrayList, then calls the PhoneProperties
            // creator once per entry, in write order.
            return  PhoneSchema(
               parcel.readInt().let { if(it==0) null else parcel.readInt() != 0 },
               parcel.readInt().let{ if(it==0) null else {val it_iterator = parcel.readInt(); ArrayList<PhoneProperties>(it_iterator).apply {repeat(it_iterator) {add(
                   PhoneProperties.CREATOR.createFromParcel(parcel))}}} }
            )

        }
        override fun newArray(size: Int): Array<PhoneSchema?> {
         return arrayOfNulls(size)
        }
    }
}
