/*
 * Combines an optional url string with an optional nested Action and makes both Parcelable. The
 * url is written first, then a presence flag. When the flag is 1, the Action writes its own fields
 * right after the flag in the same parcel. Reading follows that order and hands the parcel to
 * Action.CREATOR.
 */
package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SEObreadcrumb(
  @field:SerializedName("url")
  private var url: String?,
  @field:SerializedName("action")
  private var action: Action?
) : Parcelable {

  companion object CREATOR : Parcelable.Creator<SEObreadcrumb> {

    override fun createFromParcel(parcel: Parcel): SEObreadcrumb {
      return SEObreadcrumb(parcel)
    }

    override fun newArray(size: Int): Array<SEObreadcrumb?> {
      return arrayOfNulls(size)
    }
  }

  /**
   * The fields of Action are read inline from the current parcel position, so they must come
   * directly after the flag with nothing in between.
   */
  private constructor(parcel: Parcel) : this(
    url = parcel.readString(),
    action = if (parcel.readInt() == 0) null else Action.CREATOR.createFromParcel(parcel)
  )

  override fun describeContents(): Int {
    return 0
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SEObreadcrumb) return false

    if (url != other.url) return false
    return action == other.action
  }

  override fun hashCode(): Int {
    var result = url?.hashCode() ?: 0
    result = 31 * result + (action?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "SEObreadcrumb(url=$url, action=$action)"
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(url)
    val action = this.action
    if (action == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      action.writeToParcel(parcel, flags)
    }
  }


}
