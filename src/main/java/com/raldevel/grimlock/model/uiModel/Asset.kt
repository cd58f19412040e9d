/*
 * Pairs an aspect-ratio string with a secure address string and moves both through a Parcel.
 */
package com.raldevel.grimlock.model.uiModel

import android.os.Parcel
import android.os.Parcelable

data class Asset(
  private val aspectRatio : String?,
    private val secureUrl : String?
) : Parcelable {

  companion object CREATOR : Parcelable.Creator<Asset> {
    override fun createFromParcel(parcel: Parcel): Asset {
      // The first string read is the aspect ratio and the second is the secure address, matching
      // the write order below.
      return Asset(parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<Asset?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
        return 0
    }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.run {
      writeString(aspectRatio)
      writeString(secureUrl)
    }
  }
}
