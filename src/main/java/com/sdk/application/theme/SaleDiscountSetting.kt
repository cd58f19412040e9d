/*
 * Holds four optional strings mapped from the JSON keys sale_badge_background, sale_badge_text,
 * sale_discount_text and sale_timer, and makes them Parcelable. writeToParcel and the private
 * constructor move the strings in one fixed order. equals, hashCode and toString each cover all
 * four fields.
 */
package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SaleDiscountSetting(
  @field:SerializedName("sale_badge_background")
  private var saleBadgeBackground: String?,
  @field:SerializedName("sale_badge_text")
  private var saleBadgeText: String?,
  @field:SerializedName("sale_discount_text")
  private var saleDiscountText: String?,
  @field:SerializedName("sale_timer")
  private var saleTimer: String?
) : Parcelable {

  companion object CREATOR : Parcelable.Creator<SaleDiscountSetting> {

    override fun createFromParcel(parcel: Parcel): SaleDiscountSetting {
      return SaleDiscountSetting(parcel)
    }

    override fun newArray(size: Int): Array<SaleDiscountSetting?> {
      return arrayOfNulls(size)
    }
  }

  /**
   * The order is badge background, badge text, discount text, then timer, matching writeToParcel.
   * Parcels carry no field names, so swapping two reads would silently exchange their values.
   */
  private constructor(parcel: Parcel) : this(
    saleBadgeBackground = parcel.readString(),
    saleBadgeText = parcel.readString(),
    saleDiscountText = parcel.readString(),
    saleTimer = parcel.readString()
  )

  override fun describeContents(): Int {
    return 0
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SaleDiscountSetting) return false

    if (saleBadgeBackground != other.saleBadgeBackground) return false
    if (saleBadgeText != other.saleBadgeText) return false
    if (saleDiscountText != other.saleDiscountText) return false
    return saleTimer == other.saleTimer
  }

  /**
   * Each step multiplies the running value by 31 before adding the next field's hash, so the order
   * of the fields affects the result; a null field adds 0.
   */
  override fun hashCode(): Int {
    var result = saleBadgeBackground?.hashCode() ?: 0
    result = 31 * result + (saleBadgeText?.hashCode() ?: 0)
    result = 31 * result + (saleDiscountText?.hashCode() ?: 0)
    result = 31 * result + (saleTimer?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "SaleDiscountSetting(saleBadgeBackground=$saleBadgeBackground, saleBadgeText=$saleBadgeText, saleDiscountText=$saleDiscountText, saleTimer=$saleTimer)"
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(saleBadgeBackground)
    parcel.writeString(saleBadgeText)
    parcel.writeString(saleDiscountText)
    parcel.writeString(saleTimer)
  }


}
