/*
 * Holds a user profile as Gson-mapped fields and moves it across an Android Parcel. Nullable
 * Booleans and the Int are written as a presence int followed by the value, and strings go through
 * writeString. The three Any fields go through writeValue, with a bare Any placeholder turned into
 * null. The constructor reads the same nineteen fields in the same order, so adding or reordering
 * a field means changing both.
 */
package com.sdk.application.beautyPassModels

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class User(
    @SerializedName("blocked")
    val blocked: Boolean? = false,
    @SerializedName("consent")
    val consent: Boolean? = false,
    @SerializedName("createdAt")
    val createdAt: String? = "",
    @SerializedName("deletedAt")
    val deletedAt: Any? = Any(),
    @SerializedName("dob")
    val dob: Any? = Any(),
    @SerializedName("email")
    val email: String? = "",
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("isAnonymous")
    val isAnonymous: Boolean? = false,
    @SerializedName("meta")
    val meta: Any? = Any(),
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("partnerId")
    val partnerId: String? = "",
    @SerializedName("phone")
    val phone: String? = "",
    @SerializedName("referralCode")
    val referralCode: String? = "",
    @SerializedName("tierId")
    val tierId: String? = "",
    @SerializedName("universalUserId")
    val universalUserId: String? = "",
    @SerializedName("updatedAt")
    val updatedAt: String? = "",
    @SerializedName("userIdentification")
    val userIdentification: String? = "",
    @SerializedName("userIdentifier")
    val userIdentifier: String? = "",
    @SerializedName("userSequelize")
    val userSequelize: Int? = 0
) : Parcelable {
    /**
     * Each nullable Boolean takes one or two ints: a 0 flag means null and nothing more is read,
     * otherwise the next int gives the value, with nonzero meaning true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readValue(User::class.java.classLoader),
        parcel.readValue(User::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readValue(User::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: blocked = true writes 1 then 1, false writes 1 then 0, and null writes a single
        // 0.
        if (blocked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (blocked) 1 else 0)
        }
        if (consent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (consent) 1 else 0)
        }
        parcel.writeString(createdAt)
        // takeIf keeps the value only when its runtime class is something other than Any, so the
        // placeholder is written as null. Any other value must be a type writeValue supports.
        parcel.writeValue(deletedAt?.takeIf { it.javaClass != Any::class.java })
        parcel.writeValue(dob?.takeIf { it.javaClass != Any::class.java })
        parcel.writeString(email)
        parcel.writeString(id)
        if (isAnonymous == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isAnonymous) 1 else 0)
        }
        parcel.writeValue(meta?.takeIf { it.javaClass != Any::class.java })
        parcel.writeString(name)
        parcel.writeString(partnerId)
        parcel.writeString(phone)
        parcel.writeString(referralCode)
        parcel.writeString(tierId)
        parcel.writeString(universalUserId)
        parcel.writeString(updatedAt)
        parcel.writeString(userIdentification)
        parcel.writeString(userIdentifier)
        // userSequelize = 0 is still written as 1 then 0, so it reads back as 0, not null.
        if (userSequelize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userSequelize)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable framework looks up this object by the name CREATOR to rebuild User instances
     * and arrays.
     */
    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
