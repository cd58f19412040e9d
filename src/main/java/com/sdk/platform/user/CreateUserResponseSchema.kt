/*
 * Wraps an optional UserSchema, parcelled as a presence flag followed by the user's own parcel
 * form. The constructor reads it back through UserSchema.createFromParcel.
 */
package com.sdk.platform.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreateUserResponseSchema(
    @SerializedName("user") private val user: UserSchema?

) : Parcelable {

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else UserSchema.createFromParcel(parcel),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null user costs a single 0 int and nothing else.
        if (user == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0


    companion object CREATOR : Parcelable.Creator<CreateUserResponseSchema> {
        override fun createFromParcel(parcel: Parcel) = CreateUserResponseSchema(parcel)
        override fun newArray(size: Int) = arrayOfNulls<CreateUserResponseSchema?>(size)
    }

}
