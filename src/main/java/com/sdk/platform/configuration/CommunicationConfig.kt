/*
 * Groups three optional CommsConfig settings under the JSON keys email, sms and voice and makes
 * them Parcelable. writeToParcel writes email, sms, then voice. Each is a 0/1 presence flag
 * followed by CommsConfig's own layout. The creator reads them back in that fixed order, so the
 * two sides must change together.
 */
package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CommunicationConfig(
    @SerializedName("email")
    private val email: CommsConfig?,
    @SerializedName("sms")
    private val sms: CommsConfig?,
    @SerializedName("voice")
    private val voice: CommsConfig?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (this.email == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // CommsConfig then appends its own flag and value after this outer flag. With email
            // true, sms null and voice false, the parcel holds the ints 1,1,1, then 0, then 1,1,0.
            out.let { this.email.writeToParcel(it, flags) }
        }
        if (this.sms == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.let { this.sms.writeToParcel(it, flags) }
        }
        if (this.voice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.let { this.voice.writeToParcel(it, flags) }
        }

    }
    class CommunicationConfigCreator : Parcelable.Creator<CommunicationConfig> {

        override fun createFromParcel(parcel: Parcel): CommunicationConfig {
            return CommunicationConfig(
                email = if (parcel.readInt() == 0) {
                    null
                } else {
                    // All three fields share CommsConfig.CREATOR; the named arguments are
                    // evaluated top to bottom, which keeps the reads aligned with the write order
                    // email, sms, voice.
                    CommsConfig.CREATOR.createFromParcel(parcel)
                },
                sms = if (parcel.readInt() == 0) {
                    null
                } else {
                    CommsConfig.CREATOR.createFromParcel(parcel)
                },
                voice = if (parcel.readInt() == 0) {
                    null
                } else {
                    CommsConfig.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<CommunicationConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommunicationConfig> = CommunicationConfigCreator()
    }
}
