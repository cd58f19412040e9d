/*
 * Holds a created flag, an id, a config_type, an application, created_at and updated_at strings,
 * and a contact object. Gson fills it from JSON, and it moves between Android components as a
 * Parcelable. There is no Parcel constructor: CREATOR.createFromParcel reads the fields inline, in
 * the order writeToParcel wrote them.
 */
package com.sdk.platform.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.sdk.application.content.ContactSchema

data class Support(   @SerializedName("created")
                      private val created: Boolean? = null,

                      @SerializedName("_id")
                      private val id: String? = null,

                      @SerializedName("config_type")
                      private val configType: String? = null,

                      @SerializedName("application")
                      private val application: String? = null,

                      @SerializedName("created_at")
                      private val createdAt: String? = null,

                      @SerializedName("updated_at")
                      private val updatedAt: String? = null,

                      @SerializedName("contact")
                      private val contact: ContactSchema? = null): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // created goes first, as a presence flag and then 1 or 0. createdAt and updatedAt stay
        // plain strings, with no date parsing here.
        if(created == null) parcel.writeInt(0) else {parcel.writeInt(1);parcel.writeInt(if(created)1 else 0)}
        parcel.writeString(id)
        parcel.writeString(configType)
        parcel.writeString(application)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        // The contact flag is 1 only when a contact exists, and the contact then writes its own
        // fields right after it.
        if(contact == null) parcel.writeInt(0)else{parcel.writeInt(1); contact.writeToParcel(parcel,flags)}
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Support> {
        override fun createFromParcel(parcel: Parcel): Support {
            // The arguments run left to right, which matches the write order. Testing the contact
            // flag with != 0 and picking null otherwise reads the same as the == 0 form used
            // elsewhere.
            return Support(
                    if(parcel.readInt()==0) null else parcel.readInt()!=0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if(parcel.readInt()!=0) ContactSchema.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<Support?> {
            return arrayOfNulls(size)
        }
    }

}
