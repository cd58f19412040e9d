/*
 * Bundles an optional phone and email entry, which Gson reads from JSON and Android moves between
 * components as a Parcelable. Each nested object is preceded by a 0/1 presence int, then written
 * by its own writeToParcel and rebuilt by its CREATOR. Phone must therefore come before email on
 * both the write side and the read side.
 */
package com.sdk.application.content

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.sdk.platform.content.PhoneSchema

/**
 * Schema for ContactSchema
 *
 */
data class ContactSchema(
        @SerializedName("phone")
        var phone: PhoneSchema? = null,

        @SerializedName("email")
        var email: EmailSchema? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {

        val phone = this.phone
        if (phone == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            phone.writeToParcel(out, flags)
        }

        val email = this.email
        if (email == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            email.writeToParcel(out, flags)
        }
    }

    companion object CREATOR: Parcelable.Creator<ContactSchema> {
        override fun createFromParcel(parcel: Parcel): ContactSchema {
        val pPhone: PhoneSchema? =  if (parcel.readInt() == 0)  null else PhoneSchema.CREATOR.createFromParcel(parcel)

        // The condition is written the other way round from the phone line, but it tests the same
        // 0/1 marker.
        val pEmail: EmailSchema? =  if (parcel.readInt() != 0)  EmailSchema.CREATOR.createFromParcel(parcel) else null

        return ContactSchema(
                    pPhone,
                    pEmail

            )
        }

        override fun newArray(size: Int): Array<ContactSchema?> {
            return arrayOfNulls(size)
        }
    }
}
