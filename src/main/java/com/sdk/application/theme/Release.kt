/*
 * Carries optional notes and version strings mapped from JSON and moves them through Android
 * parcels. The write and read paths handle notes first and then version, and equals and hashCode
 * cover both fields.
 */
package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Release(
  @field:SerializedName("notes")
  private var notes: String?,
  @field:SerializedName("version")
  private var version: String?
) : Parcelable {

  companion object CREATOR : Parcelable.Creator<Release> {

    override fun createFromParcel(parcel: Parcel): Release {
      return Release(parcel)
    }

    override fun newArray(size: Int): Array<Release?> {
      return arrayOfNulls(size)
    }
  }

  /**
   * Must read in the same order that writeToParcel writes: notes, then version.
   */
  private constructor(parcel: Parcel) : this(
    notes = parcel.readString(),
    version = parcel.readString()
  )

  override fun describeContents(): Int {
    return 0
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Release) return false

    if (notes != other.notes) return false
    return version == other.version
  }

  /**
   * Null fields count as 0, so a Release with both fields null hashes to 0.
   */
  override fun hashCode(): Int {
    var result = notes?.hashCode() ?: 0
    result = 31 * result + (version?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "Release(notes=$notes, version=$version)"
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(notes)
    parcel.writeString(version)
  }


}
