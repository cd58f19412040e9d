/*
 * Parcels an app's rule ids, sort keys and zone settings. It writes the two string lists, then a
 * flagged ZoneConfig, in the same order that the parcel constructor reads them back.
 */
package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApplicationConfig(

   @SerializedName("rule_ids")
   private val ruleIds: ArrayList<String>? = null,

   @SerializedName("sort")
   private val sort: ArrayList<String>? = null,

   @SerializedName("zones")
   private val zones: ZoneConfig? = null
) : Parcelable {
   /**
    * createStringArrayList returns null when writeStringList was given null, so absent lists stay
    * null rather than becoming empty.
    */
   constructor(parcel: Parcel) : this(
      parcel.createStringArrayList(),
      parcel.createStringArrayList(),
      if (parcel.readInt() == 0) null else ZoneConfig.CREATOR.createFromParcel(parcel)) {
   }

   override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeStringList(ruleIds)
      parcel.writeStringList(sort)
      if (zones == null) {
         parcel.writeInt(0)
      } else {
         parcel.writeInt(1)
         // ZoneConfig writes its own fields right after the flag.
         zones.writeToParcel(parcel, flags)
      }
   }

   override fun describeContents(): Int {
      return 0
   }

   companion object CREATOR : Parcelable.Creator<ApplicationConfig> {
      override fun createFromParcel(parcel: Parcel): ApplicationConfig {
         return ApplicationConfig(parcel)
      }

      override fun newArray(size: Int): Array<ApplicationConfig?> {
         return arrayOfNulls(size)
      }
   }

}
