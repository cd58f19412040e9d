/*
 * Wraps a list of CouponAdd items together with a Page from the
 * com.sdk.application.beautypassUserPoints package, for Gson mapping and Android parcelling. The
 * list is stored as a flag, a count and its items, and the page is stored behind its own flag, in
 * the same order on both the read side and the write side.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.sdk.application.beautypassUserPoints.Page

data class CouponsResponse (

  @SerializedName("items")
  private val items : ArrayList<CouponAdd>?,
  @SerializedName("page")
  private val page  : Page?

):Parcelable {
  /**
   * Example: three coupons and a page arrive as 1, 3, then three CouponAdd payloads, then 1 and
   * the page data. A null items list is a lone 0 with no count.
   */
  constructor(parcel: Parcel) : this(
    parcel.readInt().let {
      if (it != 0) {
        val size = parcel.readInt()
        ArrayList<CouponAdd>(size).apply {
          for (i in 0 until size) {
            add(CouponAdd.CREATOR.createFromParcel(parcel))
          }
        }
      } else null
    },
    parcel.readInt().let { if (it != 0) Page.CREATOR.createFromParcel(parcel) else null }
  ) {
  }

  /**
   * An empty items list still writes 1 and a count of 0, so it reads back as an empty list rather
   * than null.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (items!= null) {
      parcel.writeInt(1)
      parcel.writeInt(items.size)
      for (item in items) {
        item.writeToParcel(parcel, flags)
      }
    } else {
      parcel.writeInt(0)
    }
    if (page!= null) {
      parcel.writeInt(1)
      page.writeToParcel(parcel, flags)
    } else {
      parcel.writeInt(0)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<CouponsResponse> {
    override fun createFromParcel(parcel: Parcel): CouponsResponse {
      return CouponsResponse(parcel)
    }

    override fun newArray(size: Int): Array<CouponsResponse?> {
      return arrayOfNulls(size)
    }
  }
}
