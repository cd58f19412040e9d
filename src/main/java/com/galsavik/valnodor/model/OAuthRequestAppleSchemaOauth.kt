/*
 * Holds the identity token of an Apple sign-in request, serialised by Gson under identity_token
 * and parcelled as one nullable string.
 */
package com.galsavik.valnodor.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OAuthRequestAppleSchemaOauth(
    @SerializedName("identity_token")
    var identityToken: String? = null
) : Parcelable {
  private constructor(parcel: Parcel) : this(
      parcel.readString()) {
  }

  /**
   * The parent writes this one string straight into its own parcel after a presence flag, so
   * adding fields here also changes the parent's layout.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(identityToken)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<OAuthRequestAppleSchemaOauth> {
    override fun createFromParcel(parcel: Parcel): OAuthRequestAppleSchemaOauth {
      return OAuthRequestAppleSchemaOauth(parcel)
    }

    override fun newArray(size: Int): Array<OAuthRequestAppleSchemaOauth?> {
      return arrayOfNulls(size)
    }
  }
}
