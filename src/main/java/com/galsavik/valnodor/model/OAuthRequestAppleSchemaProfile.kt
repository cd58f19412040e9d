/*
 * Holds the name fields of an Apple sign-in profile, mapped by Gson to snake_case keys and
 * parcelled as three nullable strings.
 */
package com.galsavik.valnodor.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OAuthRequestAppleSchemaProfile(
    @SerializedName("last_name")
    var lastName: String? = null,
    @SerializedName("full_name")
    var fullName: String? = null,
    @SerializedName("first_name")
    var firstName: String? = null
) : Parcelable {
  private constructor(parcel: Parcel) : this(
      parcel.readString(),
      parcel.readString(),
      parcel.readString()) {
  }

  /**
   * The order is last, full, then first name, which matches the constructor's reads; because all
   * three are strings, a mismatch would not fail and would mix up the names instead.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(lastName)
    out.writeString(fullName)
    out.writeString(firstName)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<OAuthRequestAppleSchemaProfile> {
    override fun createFromParcel(parcel: Parcel): OAuthRequestAppleSchemaProfile {
      return OAuthRequestAppleSchemaProfile(parcel)
    }

    override fun newArray(size: Int): Array<OAuthRequestAppleSchemaProfile?> {
      return arrayOfNulls(size)
    }
  }
}
