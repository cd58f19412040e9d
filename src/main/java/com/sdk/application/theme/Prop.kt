/*
 * Holds five optional strings read by Gson from the JSON keys type, category, id, label and info,
 * and carries them across Android parcels. writeToParcel and the private parcel constructor both
 * walk the fields in that same order, so a Prop that is written and read back compares equal under
 * equals, which checks all five fields.
 */
package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Prop(
  @field:SerializedName("type")
  private var type: String?,
  @field:SerializedName("category")
  private var category: String?,
  @field:SerializedName("id")
  private var id: String?,
  @field:SerializedName("label")
  private var label: String?,
  @field:SerializedName("info")
  private var info: String?
) : Parcelable {

  /**
   * Android rebuilds a Prop from a parcel through this CREATOR; newArray returns an array of the
   * requested size with every slot null.
   */
  companion object CREATOR : Parcelable.Creator<Prop> {

    override fun createFromParcel(parcel: Parcel): Prop {
      return Prop(parcel)
    }

    override fun newArray(size: Int): Array<Prop?> {
      return arrayOfNulls(size)
    }
  }

  /**
   * Reads the strings in the order writeToParcel writes them. A parcel carries no field names, so
   * reordering either side would shift values into the wrong fields.
   */
  private constructor(parcel: Parcel) : this(
    type = parcel.readString(),
    category = parcel.readString(),
    id = parcel.readString(),
    label = parcel.readString(),
    info = parcel.readString()
  )

  override fun describeContents(): Int {
    return 0
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Prop) return false

    if (type != other.type) return false
    if (category != other.category) return false
    if (id != other.id) return false
    if (label != other.label) return false
    return info == other.info
  }

  /**
   * Folds the five fields together with multiplier 31, counting a null field as 0, so two Props
   * that are equal under equals get the same hash.
   */
  override fun hashCode(): Int {
    var result = type?.hashCode() ?: 0
    result = 31 * result + (category?.hashCode() ?: 0)
    result = 31 * result + (id?.hashCode() ?: 0)
    result = 31 * result + (label?.hashCode() ?: 0)
    result = 31 * result + (info?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "Prop(type=$type, category=$category, id=$id, label=$label, info=$info)"
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(type)
    parcel.writeString(category)
    parcel.writeString(id)
    parcel.writeString(label)
    parcel.writeString(info)
  }


}
