/*
 * Stores an optional selected string and an exact URL, taken from the JSON key exact_url, and
 * makes them Parcelable. Both strings go to the parcel as selected and then exactUrl, and the
 * private constructor reads them back in that order. equals and hashCode use the same two fields.
 */
package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Route(
  @field:SerializedName("selected")
  private var selected: String?,
  @field:SerializedName("exact_url")
  private var exactUrl: String?
) : Parcelable {

  companion object CREATOR : Parcelable.Creator<Route> {

    override fun createFromParcel(parcel: Parcel): Route {
      return Route(parcel)
    }

    override fun newArray(size: Int): Array<Route?> {
      return arrayOfNulls(size)
    }
  }

  private constructor(parcel: Parcel) : this(
    selected = parcel.readString(),
    exactUrl = parcel.readString()
  )

  override fun describeContents(): Int {
    return 0
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Route) return false

    if (selected != other.selected) return false
    return exactUrl == other.exactUrl
  }

  /**
   * Starts from the hash of selected, then multiplies by 31 and adds the hash of exactUrl, with
   * null counting as 0.
   */
  override fun hashCode(): Int {
    var result = selected?.hashCode() ?: 0
    result = 31 * result + (exactUrl?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "Route(selected=$selected, exactUrl=$exactUrl)"
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(selected)
    parcel.writeString(exactUrl)
  }


}
