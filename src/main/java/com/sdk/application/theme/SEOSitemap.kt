/*
 * Carries an optional priority number and a frequency string from JSON into Android parcels. The
 * nullable priority is written as an int presence flag and, when present, a double. The string
 * follows, and the private constructor reads the same sequence back.
 */
package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SEOSitemap(
  @field:SerializedName("priority")
  private var priority: Double?,
  @field:SerializedName("frequency")
  private var frequency: String?
) : Parcelable {

  companion object CREATOR : Parcelable.Creator<SEOSitemap> {

    override fun createFromParcel(parcel: Parcel): SEOSitemap {
      return SEOSitemap(parcel)
    }

    override fun newArray(size: Int): Array<SEOSitemap?> {
      return arrayOfNulls(size)
    }
  }

  /**
   * A 0 flag yields null without reading a double. Otherwise the double is read, so a priority of
   * 0.5 arrives as 1, 0.5 ahead of the frequency string.
   */
  private constructor(parcel: Parcel) : this(
    priority = if (parcel.readInt() == 0) null else parcel.readDouble(),
    frequency = parcel.readString()
  )

  override fun describeContents(): Int {
    return 0
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SEOSitemap) return false

    if (priority != other.priority) return false
    return frequency == other.frequency
  }

  override fun hashCode(): Int {
    var result = priority?.hashCode() ?: 0
    result = 31 * result + (frequency?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "SEOSitemap(priority=$priority, frequency=$frequency)"
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    val priority = this.priority
    if (priority == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeDouble(priority)
    }
    parcel.writeString(frequency)
  }


}
