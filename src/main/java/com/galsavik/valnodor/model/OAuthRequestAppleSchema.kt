/*
 * Holds an Apple sign-in request body, with Gson mapping its fields to snake_case JSON keys, and
 * lets Android pass it between components as a Parcel. writeToParcel and the private Parcel
 * constructor must use the same order, because the nested oauth and profile objects write their
 * fields inline after a flag and are not written under any key.
 */
package com.galsavik.valnodor.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OAuthRequestAppleSchema(
    @SerializedName("user_identifier")
    var userIdentifier: String? = null,
    @SerializedName("oauth")
    var oauth: OAuthRequestAppleSchemaOauth? = null,
    @SerializedName("profile")
    var profile: OAuthRequestAppleSchemaProfile? = null
) : Parcelable {
  // Each nullable nested object is preceded by a presence flag (0 = null, 1 = present).
  private constructor(parcel: Parcel) : this(
      parcel.readString(),
      parcel.readInt().let { if (it == 0) null else OAuthRequestAppleSchemaOauth.CREATOR.createFromParcel(parcel) },
      parcel.readInt().let { if (it == 0) null else OAuthRequestAppleSchemaProfile.CREATOR.createFromParcel(parcel) }) {
  }

  /**
   * Writes userIdentifier, then a flag followed by the oauth fields, then a flag followed by the
   * profile fields; a null oauth with a present profile gives string, 0, 1, then three profile
   * strings.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(userIdentifier)
    if (oauth == null) out.writeInt(0)
    else { out.writeInt(1);oauth?.writeToParcel(out, flags)}
    if (profile == null) out.writeInt(0)
    else { out.writeInt(1); profile?.writeToParcel(out, flags)}
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<OAuthRequestAppleSchema> {
    override fun createFromParcel(parcel: Parcel): OAuthRequestAppleSchema {
      return OAuthRequestAppleSchema(parcel)
    }

    override fun newArray(size: Int): Array<OAuthRequestAppleSchema?> {
      return arrayOfNulls(size)
    }
  }
}
