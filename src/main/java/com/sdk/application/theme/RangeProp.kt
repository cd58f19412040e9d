/*
 * Pairs an optional integer value with an optional type string, filled from JSON by Gson and
 * passed between components as a Parcelable. The nullable integer travels as a presence flag
 * followed by the number. writeToParcel emits them and the private constructor consumes them in
 * the same order.
 */
package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class RangeProp(
  @field:SerializedName("value")
  private var value: Int?,
  @field:SerializedName("type")
  private var type: String?
) : Parcelable {

  companion object CREATOR : Parcelable.Creator<RangeProp> {

    override fun createFromParcel(parcel: Parcel): RangeProp {
      return RangeProp(parcel)
    }

    override fun newArray(size: Int): Array<RangeProp?> {
      return arrayOfNulls(size)
    }
  }

  /**
   * A leading 0 means value was null, and nothing more is read for it. Otherwise the next int is
   * the value, so 7 arrives as 1, 7 before the type string.
   */
  private constructor(parcel: Parcel) : this(
    value = if (parcel.readInt() == 0) null else parcel.readInt(),
    type = parcel.readString()
  )

  override fun describeContents(): Int {
    return 0
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RangeProp) return false

    if (value != other.value) return false
    return type == other.type
  }

  override fun hashCode(): Int {
    var result = value?.hashCode() ?: 0
    result = 31 * result + (type?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "RangeProp(value=$value, type=$type)"
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    val value = this.value
    if (value == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(value)
    }
    parcel.writeString(type)
  }


}
