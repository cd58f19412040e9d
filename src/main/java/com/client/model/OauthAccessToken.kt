/*
 * Carries an OAuth access token, its type and an optional expiry, written to a Parcel in a fixed
 * order that createFromParcel reads back in the same order.
 */
package com.client.model

import android.os.Parcel
import android.os.Parcelable

data class OauthAccessToken(
        val access_token: String?,
        private val token_type : String?,
        var expires_in: Long?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.access_token)
        dest.writeString(this.token_type)
        // A leading int flags whether expires_in is present: null writes 0 alone, while 3600
        // writes 1 and then 3600 as a long.
        if (this.expires_in == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(this.expires_in!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OauthAccessToken> = OauthAccessTokenCreator()
    }
    class OauthAccessTokenCreator : Parcelable.Creator<OauthAccessToken> {
        override fun createFromParcel(parcel: Parcel): OauthAccessToken {
            return OauthAccessToken(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong())
        }

        override fun newArray(size: Int): Array<OauthAccessToken?> {
            return arrayOfNulls(size)
        }
    }
}
