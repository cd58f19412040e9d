/*
 * Stores a title, two optional Boolean flags, a message, a code and an optional discount, for Gson
 * mapping by the SerializedName keys and for Android parcelling. Strings are written directly,
 * while each Boolean and the Double sit behind an int presence flag, and the Parcel constructor
 * must read them in the order writeToParcel writes them.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CouponValidity (

  @SerializedName("title")
  private val title : String?,
  @SerializedName("next_validation_required")
  private val nextValidationRequired : Boolean?,
  @SerializedName("valid")
  private val valid : Boolean?,
  @SerializedName("display_message_en")
  private val displayMessageEn : String?,
  @SerializedName("code")
  private val code : String?,
  @SerializedName("discount")
  private val discount : Double?

):Parcelable {
  /**
   * A nullable Boolean takes one or two ints: a presence flag, then 1 or 0 for the value. For
   * example, valid = false is written as 1, 0 and reads back false, while valid = null is a lone 0
   * and reads back null.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString(),
    parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
    parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
    parcel.readString(),
    parcel.readString(),
    parcel.readInt().let { if (it != 0) parcel.readDouble() else null }
  ) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(title)
    if (nextValidationRequired!= null) {
      parcel.writeInt(1)
      parcel.writeInt(if (nextValidationRequired) 1 else 0)
    } else {
      parcel.writeInt(0)
    }
    if (valid!= null) {
      parcel.writeInt(1)
      parcel.writeInt(if (valid) 1 else 0)
    } else {
      parcel.writeInt(0)
    }
    parcel.writeString(displayMessageEn)
    parcel.writeString(code)
    // The discount uses a flag and then a double, so a 0.0 discount stays distinct from a missing
    // one.
    if (discount!= null) {
      parcel.writeInt(1)
      parcel.writeDouble(discount)
    } else {
      parcel.writeInt(0)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Android calls createFromParcel to rebuild an instance from the layout above; newArray only
   * allocates null slots.
   */
  companion object CREATOR : Parcelable.Creator<CouponValidity> {
    override fun createFromParcel(parcel: Parcel): CouponValidity {
      return CouponValidity(parcel)
    }

    override fun newArray(size: Int): Array<CouponValidity?> {
      return arrayOfNulls(size)
    }
  }
}
