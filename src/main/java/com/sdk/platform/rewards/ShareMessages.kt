/*
 * Holds the share text for each channel as a Parcelable, so an instance deserialized with Gson can
 * be passed between Android components. The parcel constructor must read the fields in the exact
 * order that writeToParcel writes them: email first, behind a presence flag, then the eight
 * strings.
 */
package com.sdk.platform.rewards

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShareMessages(

   @SerializedName("email")
   private val email: Int? = null,

   @SerializedName("facebook")
   private val facebook: String? = null,

   @SerializedName("fallback")
   private val fallback: String? = null,

   @SerializedName("message")
   private val message: String? = null,

   @SerializedName("messenger")
   private val messenger: String? = null,

   @SerializedName("sms")
   private val sms: String? = null,

   @SerializedName("text")
   private val text: String? = null,

   @SerializedName("twitter")
   private val twitter: String? = null,

   @SerializedName("whatsapp")
   private val whatsapp: String? = null
) : Parcelable {
   /**
    * Reads the presence flag and reads the email Int only when that flag is nonzero; a flag of 0
    * yields null and consumes no second int.
    */
   constructor(parcel: Parcel) : this(
      if (parcel.readInt() == 0) null else parcel.readInt(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString()) {
   }

   override fun writeToParcel(parcel: Parcel, flags: Int) {
      // An Int can't be written as null, so a 0 or 1 flag comes before it; the strings below need
      // no flag because writeString stores null directly.
      if (email == null) {
         parcel.writeInt(0)
      } else {
         parcel.writeInt(1)
         parcel.writeInt(email)
      }
      parcel.writeString(facebook)
      parcel.writeString(fallback)
      parcel.writeString(message)
      parcel.writeString(messenger)
      parcel.writeString(sms)
      parcel.writeString(text)
      parcel.writeString(twitter)
      parcel.writeString(whatsapp)
   }

   override fun describeContents(): Int {
      return 0
   }

   companion object CREATOR : Parcelable.Creator<ShareMessages> {
      override fun createFromParcel(parcel: Parcel): ShareMessages {
         return ShareMessages(parcel)
      }

      override fun newArray(size: Int): Array<ShareMessages?> {
         return arrayOfNulls(size)
      }
   }

}
