/*
 * Holds one optional key/value string pair from JSON and serializes it to a parcel as key and then
 * value. SEOMetaItem writes and reads lists of these inline, so this layout is also part of that
 * class's parcel format.
 */
package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SEOMetaItems(
  @field:SerializedName("key")
  private var key: String?,
  @field:SerializedName("value")
  private var value: String?
) : Parcelable {

  companion object CREATOR : Parcelable.Creator<SEOMetaItems> {

    override fun createFromParcel(parcel: Parcel): SEOMetaItems {
      return SEOMetaItems(parcel)
    }

    override fun newArray(size: Int): Array<SEOMetaItems?> {
      return arrayOfNulls(size)
    }
  }

  private constructor(parcel: Parcel) : this(
    key = parcel.readString(),
    value = parcel.readString()
  )

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Two entries are equal only when both key and value match, nulls included. The list comparison
   * in SEOMetaItem.equals relies on this.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SEOMetaItems) return false

    if (key != other.key) return false
    return value == other.value
  }

  override fun hashCode(): Int {
    var result = key?.hashCode() ?: 0
    result = 31 * result + (value?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "SEOMetaItems(key=$key, value=$value)"
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(key)
    parcel.writeString(value)
  }


}
