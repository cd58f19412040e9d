/*
 * Holds a validation response made of a free-form data map, a nullable success flag and a message,
 * read from JSON through Gson keys and passable through Android parcels. writeToParcel and the
 * Parcel constructor must agree on order: data map, then success, then message.
 */
package com.sdk.application.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ValidateCustomerResponse(
    @field:SerializedName("data")
    var data: HashMap<String, Any?>? ,

    @field:SerializedName("success")
    var success: Boolean? ,

    @field:SerializedName("message")
    var message: String? ,
) : Parcelable {
    /**
     * data is read as a presence flag, an entry count and key/value pairs, using this class's
     * class loader for the values.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt().let {
            HashMap<String, Any?>(it).apply {
                repeat(it) {
                    put(
                        parcel.readString()!!,
                        parcel.readValue(ValidateCustomerResponse::class.java.classLoader)
                    )
                }
            }
        },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data != null) {
            parcel.writeInt(1)
            parcel.writeInt(data!!.size)
            data!!.forEach { key, value ->
                parcel.writeString(key)
                parcel.writeValue(value)
            }
        } else parcel.writeInt(0)
        if (success != null) {
            parcel.writeInt(1)
            // Maps true to 1 and false to 0; null is handled by the else branch, which writes only
            // the flag.
            parcel.writeInt(if (success == true) 1 else 0)
        } else parcel.writeInt(0)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValidateCustomerResponse> {
        override fun createFromParcel(parcel: Parcel): ValidateCustomerResponse {
            return ValidateCustomerResponse(parcel)
        }

        override fun newArray(size: Int): Array<ValidateCustomerResponse?> {
            return arrayOfNulls(size)
        }
    }
}
