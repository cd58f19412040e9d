/*
 * Holds an optional flag and an optional string-keyed map of attribute values, which Gson writes
 * under the given JSON keys and which can be flattened into an Android Parcel. Each nullable field
 * is written as an int presence flag, 0 for null and 1 for present, followed by its payload. The
 * Parcel constructor must read in exactly this order.
 */
package com.sdk.platform.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class CreateUserAttributeRequest(
    @SerializedName("customer_overriden") private val customerOverriden: Boolean?,
    @SerializedName("attribute") private val attribute: HashMap<String, Any?>?
) : Parcelable {
    // Map keys are stored as written, a null key included
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            HashMap<String, Any?>(size).apply {
                // Reads `size` key/value pairs in the order writeToParcel wrote them. A size of 0
                // gives an empty map, which stays distinct from a null map.
                repeat(size) {
                    (this as HashMap<String?, Any?>).put(
                        parcel.readString(),
                        parcel.readValue(CreateUserAttributeRequest::class.java.classLoader)
                    )
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (customerOverriden == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // A present Boolean takes two ints, so true is written as 1,1 and false as 1,0.
            parcel.writeInt(if (customerOverriden) 1 else 0)
        }
        if (attribute == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(attribute.size)
            for ((k, v) in attribute) {
                parcel.writeString(k)
                parcel.writeValue(v)
            }
        }
    }

    override fun describeContents() = 0


    companion object CREATOR : Parcelable.Creator<CreateUserAttributeRequest> {
        override fun createFromParcel(parcel: Parcel) = CreateUserAttributeRequest(parcel)
        override fun newArray(size: Int) = arrayOfNulls<CreateUserAttributeRequest?>(size)
    }

}
