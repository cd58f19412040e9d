/*
 * Holds the OAuth2 token set of a sign-in request, with snake_case Gson keys, and parcels the
 * access token, expiry and refresh token in that order.
 */
package com.galsavik.valnodor.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OAuthRequestSchemaOauth2(
    @SerializedName("access_token")
    var accessToken: String? = null,
    @SerializedName("expiry")
    var expiry: Int? = null,
    @SerializedName("refresh_token")
    var refreshToken: String? = null
) : Parcelable {
  // The nullable expiry is preceded by a presence flag (0 = null, 1 = present).
  private constructor(parcel: Parcel) : this(
      parcel.readString(),
      parcel.readInt().let { if (it == 0) null else parcel.readInt() },
      parcel.readString()) {
  }

  /**
   * The strings are written directly because writeString accepts null, but the Int? expiry needs a
   * flag: an expiry of 3600 writes 1, 3600, and null writes only 0.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(accessToken)
    if (expiry == null) out.writeInt(0)
    else { out.writeInt(1); out.writeInt(expiry?:0)}
    out.writeString(refreshToken)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<OAuthRequestSchemaOauth2> {
    override fun createFromParcel(parcel: Parcel): OAuthRequestSchemaOauth2 {
      return OAuthRequestSchemaOauth2(parcel)
    }

    override fun newArray(size: Int): Array<OAuthRequestSchemaOauth2?> {
      return arrayOfNulls(size)
    }
  }
}
