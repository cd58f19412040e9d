/*
 * Holds a general OAuth sign-in request made of a nullable signed-in flag and nested oauth2 and
 * profile objects, with snake_case Gson keys. writeToParcel and the private Parcel constructor
 * share one layout: a presence int comes before each value, each nested object is written inline
 * by its own writeToParcel, and its CREATOR reads it back from the same position.
 */
package com.galsavik.valnodor.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OAuthRequestSchema(
    @SerializedName("is_signed_in")
    var isSignedIn: Boolean? = null,
    @SerializedName("oauth2")
    var oauth2: OAuthRequestSchemaOauth2? = null,
    @SerializedName("profile")
    var profile: OAuthRequestSchemaProfile? = null
) : Parcelable {
  // Each nullable value is preceded by a presence flag (0 = null, 1 = present).
  private constructor(parcel: Parcel) : this(
      parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
      parcel.readInt().let { if (it == 0) null else OAuthRequestSchemaOauth2.CREATOR.createFromParcel(parcel) },
      parcel.readInt().let { if (it == 0) null else OAuthRequestSchemaProfile.CREATOR.createFromParcel(parcel) }) {
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
      // A Boolean can take two ints: false writes 1, 0, true writes 1, 1, and null writes only 0,
      // so the reader knows whether a second int follows.
      if (isSignedIn == null) out.writeInt(0)
    else { out.writeInt(1);out.writeInt(if (isSignedIn == true) 1 else 0)}
    if (oauth2 == null) out.writeInt(0)
    else { out.writeInt(1); oauth2?.writeToParcel(out, flags)}
    if (profile == null) out.writeInt(0)
    else { out.writeInt(1); profile?.writeToParcel(out, flags)}
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<OAuthRequestSchema> {
    override fun createFromParcel(parcel: Parcel): OAuthRequestSchema {
      return OAuthRequestSchema(parcel)
    }

    override fun newArray(size: Int): Array<OAuthRequestSchema?> {
      return arrayOfNulls(size)
    }
  }
}
