/*
 * Holds a validation rule's type string and a value of any type. Gson fills these fields through
 * the serialized names, and the class is Parcelable so it can be passed between Android
 * components. writeToParcel writes type and then value, and createFromParcel reads them back in
 * that same order. value goes through writeValue and readValue, so it round-trips only if Parcel
 * supports its runtime type.
 */
package com.sdk.platform.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserAttributeDefinitionValidation(
    @SerializedName("type")
    private var type:String?,
    @SerializedName("value")
    private var value:Any?
): Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeValue(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<UserAttributeDefinitionValidation> {
        override fun createFromParcel(parcel: Parcel): UserAttributeDefinitionValidation {
            // The class's own class loader is passed to readValue so that Parcelable or
            // Serializable objects stored in value can be rebuilt.
            return UserAttributeDefinitionValidation(
                parcel.readString(),
                parcel.readValue(UserAttributeDefinitionValidation::class.java.classLoader),
            )
        }

        override fun newArray(size: Int): Array<UserAttributeDefinitionValidation?> {
            return arrayOfNulls(size)
        }

    }
}
