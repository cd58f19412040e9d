/*
 * Holds the fields used to create a user: contact details, names, gender, username, a free-form
 * meta map, an external id and rr_id. Gson maps each property to its snake_case key. The Parcel
 * form writes the six leading strings first, then meta as a presence flag, an entry count and
 * key/value pairs, then the last two strings. Reading must follow that exact order, since a Parcel
 * stores no field names and any shift would give values to the wrong properties.
 */
package com.sdk.platform.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class CreateUserRequestSchema(
    @SerializedName("phone_number") private val phoneNumber: String?,
    @SerializedName("email") private val email: String?,
    @SerializedName("first_name") private val firstName: String?,
    @SerializedName("last_name") private val lastName: String?,
    @SerializedName("gender") private val gender: String?,
    @SerializedName("username") private val username: String?,
    @SerializedName("meta") private val meta: HashMap<String, Any?>?,
    @SerializedName("external_id") private val externalId: String?,
    @SerializedName("rr_id") private val rrId: String?
) : Parcelable {

    // Map keys are stored as written, a null key included
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            HashMap<String, Any?>(size).apply {
                // For a meta of {"a": 1}, the parcel holds 1, 1, "a", 1 after the six strings, and
                // this loop runs once.
                repeat(size) {
                    (this as HashMap<String?, Any?>).put(
                        parcel.readString(),
                        parcel.readValue(CreateUserRequestSchema::class.java.classLoader)
                    )
                }
            }
        },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phoneNumber)
        parcel.writeString(email)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(gender)
        parcel.writeString(username)
        // A null meta writes only a 0, so the reader moves straight on to externalId.
        if (meta == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(meta.size)
            for ((k, v) in meta) {
                parcel.writeString(k)
                parcel.writeValue(v)
            }
        }
        // These two strings come after the map, so they are read correctly only if every meta
        // entry was consumed first.
        parcel.writeString(externalId)
        parcel.writeString(rrId)
    }

    override fun describeContents() = 0


    companion object CREATOR : Parcelable.Creator<CreateUserRequestSchema> {
        override fun createFromParcel(parcel: Parcel) = CreateUserRequestSchema(parcel)
        override fun newArray(size: Int) = arrayOfNulls<CreateUserRequestSchema?>(size)
    }
}
