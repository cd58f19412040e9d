/*
 * Records optional mobile, desktop and tablet flags from JSON and makes them Parcelable. A flag
 * that is set is written as two ints, a presence marker and then 1 or 0, while a null flag is
 * written as a single 0. The private constructor decodes the three flags in the same order.
 */
package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Screen(
  @field:SerializedName("mobile")
  private var mobile: Boolean?,
  @field:SerializedName("desktop")
  private var desktop: Boolean?,
  @field:SerializedName("tablet")
  private var tablet: Boolean?
) : Parcelable {

  companion object CREATOR : Parcelable.Creator<Screen> {

    override fun createFromParcel(parcel: Parcel): Screen {
      return Screen(parcel)
    }

    override fun newArray(size: Int): Array<Screen?> {
      return arrayOfNulls(size)
    }
  }

  /**
   * For each flag, a 0 means null. Otherwise the next int gives the value, true when nonzero, so
   * false arrives as 1, 0 and true as 1, 1.
   */
  private constructor(parcel: Parcel) : this(
    mobile = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
    desktop = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
    tablet = if (parcel.readInt() == 0) null else parcel.readInt() != 0
  )

  override fun describeContents(): Int {
    return 0
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Screen) return false

    if (mobile != other.mobile) return false
    if (desktop != other.desktop) return false
    return tablet == other.tablet
  }

  /**
   * Uses the JVM Boolean hash, which is 1231 for true and 1237 for false. With mobile true and the
   * other two null, the result goes 1231, then 38161, then 1182991.
   */
  override fun hashCode(): Int {
    var result = mobile?.hashCode() ?: 0
    result = 31 * result + (desktop?.hashCode() ?: 0)
    result = 31 * result + (tablet?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "Screen(mobile=$mobile, desktop=$desktop, tablet=$tablet)"
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
			mobile?.let{ v -> parcel.writeInt(1); parcel.writeInt(if(v) 1 else 0); }  ?: parcel.writeInt(0)
			desktop?.let{ v -> parcel.writeInt(1); parcel.writeInt(if(v) 1 else 0); }  ?: parcel.writeInt(0)
			tablet?.let{ v -> parcel.writeInt(1); parcel.writeInt(if(v) 1 else 0); }  ?: parcel.writeInt(0)
  }


}
