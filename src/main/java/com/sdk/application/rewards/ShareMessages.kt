/*
 * Groups share texts keyed by channel, plus an integer email field, as Gson maps them from JSON,
 * and makes them passable as an Android Parcelable. Only email is an Int; every other field is a
 * nullable String. writeToParcel and the parcel constructor walk the fields in the same fixed
 * order. Adding, removing or reordering a field must therefore be done in both places and in the
 * constructor's positional arguments.
 */
package com.sdk.application.rewards

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ShareMessages(
    @SerializedName("email")
    private var email: Int?,
    @SerializedName("facebook")
    private var facebook: String?,
    @SerializedName("fallback")
    private var fallback: String?,
    @SerializedName("message")
    private var message: String?,
    @SerializedName("messenger")
    private var messenger: String?,
    @SerializedName("sms")
    private var sms: String?,
    @SerializedName("text")
    private var text: String?,
    @SerializedName("twitter")
    private var twitter: String?,
    @SerializedName("whatsapp")
    private var whatsapp: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ShareMessages> {
        override fun createFromParcel(parcel: Parcel) = ShareMessages(parcel)

        override fun newArray(size: Int) = arrayOfNulls<ShareMessages?>(size)
    }

    /**
     * Arguments are positional and must match the primary constructor order. Email comes first,
     * read as a presence flag followed by the int when the flag is nonzero. Then come the eight
     * strings from facebook through whatsapp, which come back null when null was written.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Checks identity, then type, then each field in turn, stopping at the first difference. Email
     * compares by value, so a null email and a 0 email are unequal.
     */
    override fun equals(other: Any?) = when {
        this === other -> true

        other !is ShareMessages -> false

        this.email != other.email -> false

        this.facebook != other.facebook -> false

        this.fallback != other.fallback -> false

        this.message != other.message -> false

        this.messenger != other.messenger -> false

        this.sms != other.sms -> false

        this.text != other.text -> false

        this.twitter != other.twitter -> false

        this.whatsapp != other.whatsapp -> false

        else -> true
    }

    override fun hashCode(): Int {
        var result = this.email?.hashCode() ?: 0
        result = 31 * result + (this.facebook?.hashCode() ?: 0)
        result = 31 * result + (this.fallback?.hashCode() ?: 0)
        result = 31 * result + (this.message?.hashCode() ?: 0)
        result = 31 * result + (this.messenger?.hashCode() ?: 0)
        result = 31 * result + (this.sms?.hashCode() ?: 0)
        result = 31 * result + (this.text?.hashCode() ?: 0)
        result = 31 * result + (this.twitter?.hashCode() ?: 0)
        result = 31 * result + (this.whatsapp?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ShareMessages(" +
                "email=${this.email}, " +
                "facebook=${this.facebook}, " +
                "fallback=${this.fallback}, " +
                "message=${this.message}, " +
                "messenger=${this.messenger}, " +
                "sms=${this.sms}, " +
                "text=${this.text}, " +
                "twitter=${this.twitter}, " +
                "whatsapp=${this.whatsapp})"
    }

    /**
     * A null email writes just 0 and no value, so the reader must test the flag before reading.
     * For example, an email of 3 writes 1 and then 3.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        this.email?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(this.facebook)
        parcel.writeString(this.fallback)
        parcel.writeString(this.message)
        parcel.writeString(this.messenger)
        parcel.writeString(this.sms)
        parcel.writeString(this.text)
        parcel.writeString(this.twitter)
        parcel.writeString(this.whatsapp)
    }
}
