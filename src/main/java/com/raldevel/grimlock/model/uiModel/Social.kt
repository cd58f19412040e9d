/*
 * Parcelable pair of nullable flags. Each flag is encoded as a presence int followed, only when
 * set, by a 1 or 0 value int, with facebook written first and google second.
 */
package com.raldevel.grimlock.model.uiModel

import android.os.Parcel
import android.os.Parcelable

data class Social(
   val facebook: Boolean?,
   val google: Boolean?
): Parcelable {
    /**
     * Both reads decode the same format despite their inverted conditions. A 0 flag yields null
     * without reading further, and any other flag reads the value int, where non-zero means true.
     */
    constructor(parcel: Parcel) : this(
      if (parcel.readInt() == 0) null else parcel.readInt() != 0,
      if (parcel.readInt() != 0) parcel.readInt() != 0 else null
   ) {
   }

   override fun writeToParcel(parcel: Parcel, flags: Int) {
      if (facebook == null) {
         parcel.writeInt(0)
      } else {
         parcel.writeInt(1)
         parcel.writeInt(if (facebook) 1 else 0)
      }
      if (google == null) {
         parcel.writeInt(0)
      } else {
         parcel.writeInt(1)
         parcel.writeInt(if (google) 1 else 0)
      }
   }

   override fun describeContents(): Int {
      return 0
   }

   companion object CREATOR : Parcelable.Creator<Social> {
      override fun createFromParcel(parcel: Parcel): Social {
         return Social(parcel)
      }

      override fun newArray(size: Int): Array<Social?> {
         return arrayOfNulls(size)
      }
   }


}
