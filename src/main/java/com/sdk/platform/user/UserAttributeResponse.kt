/*
 * Carries one user attribute record that Gson maps from JSON and that is Parcelable so it can be
 * passed between Android components. writeToParcel and createFromParcel must use the same order:
 * five strings, the nullable flag, the map, then updatedBy. Each nullable non-string value is
 * written as a presence int (0 for absent, 1 for present) followed by its data, so null survives
 * the round trip.
 */
package com.sdk.platform.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class UserAttributeResponse(
    @SerializedName("_id")
    private var id: String?,
    @SerializedName("name")
    private var name:String?,
    @SerializedName("user_id")
    private var userId:String?,
    @SerializedName("application_id")
    private var applicationId:String?,
    @SerializedName("type")
    private var type:String?,
    @SerializedName("customer_overriden")
    private var customerOverriden:Boolean?,
    @SerializedName("attribute")
    private var attribute:HashMap<String, Any?>?,
    @SerializedName("updated_by")
    private var updatedBy:String?,
): Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(userId)
        parcel.writeString(applicationId)
        parcel.writeString(type)
        // When customerOverriden is null it takes one int; otherwise it takes two. For example,
        // true is written as 1, 1 and false as 1, 0.
        if (customerOverriden == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if (customerOverriden!!) 1 else 0)
        }
        if (attribute == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // After the presence flag, the map is flattened to its entry count and then each key
            // followed by its value. For example, {"a": 5} becomes 1, then size 1, then "a" and 5.
            parcel.writeInt(attribute!!.size)
            for ((key, value) in attribute!!) {
                parcel.writeString(key)
                parcel.writeValue(value)
            }
        }
        parcel.writeString(updatedBy)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<UserAttributeResponse> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): UserAttributeResponse {
            val id = parcel.readString()
            val name = parcel.readString()
            val userId = parcel.readString()
            val applicationId = parcel.readString()
            val type = parcel.readString()
            // The presence int is read first, and the value int is read only when the flag is
            // non-zero, mirroring writeToParcel. A 0 flag gives null without consuming a second
            // int.
            val customerOverriding: Boolean? = if(parcel.readInt() == 0) null else parcel.readInt() != 0
            val attribute = if (parcel.readInt() == 0) {
                null
            } else {
                // The entry count written by writeToParcel sets both the initial capacity and how
                // many key/value pairs are read.
                var size = parcel.readInt()
                // keys read from the parcel may be null
                val hashMap = HashMap<String?, Any?>(size)
                repeat(size){
                    hashMap[parcel.readString()] = parcel.readValue(UserAttributeResponse::class.java.classLoader)
                }
                // This cast is not checked at runtime, which is why createFromParcel carries the
                // UNCHECKED_CAST suppression.
                hashMap as HashMap<String, Any?>
            }
            // updatedBy is read last because writeToParcel writes it after the map.
            val updatedBy = parcel.readString()
            return UserAttributeResponse(
                id, name, userId, applicationId, type, customerOverriding, attribute, updatedBy
            )
        }

        override fun newArray(size: Int): Array<UserAttributeResponse?> {
            return arrayOfNulls(size)
        }

    }
}
