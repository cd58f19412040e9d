/*
 * Groups an optional title with an optional list of SEOMetaItems entries and writes the whole
 * structure to a parcel. The list is framed as a presence flag, then a size, then each entry in
 * its own parcel layout. The private constructor rebuilds the list by calling SEOMetaItems.CREATOR
 * once per counted entry.
 */
package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SEOMetaItem(
  @field:SerializedName("title")
  private var title: String?,
  @field:SerializedName("items")
  private var items: ArrayList<SEOMetaItems>?
) : Parcelable {

  companion object CREATOR : Parcelable.Creator<SEOMetaItem> {

    override fun createFromParcel(parcel: Parcel): SEOMetaItem {
      return SEOMetaItem(parcel)
    }

    override fun newArray(size: Int): Array<SEOMetaItem?> {
      return arrayOfNulls(size)
    }
  }

  private constructor(parcel: Parcel) : this(
    title = parcel.readString(),
    items = if (parcel.readInt() == 0) null else {
      // Runs only after a nonzero flag. The size sets how many entries are read, so a two-entry
      // list arrives as 1, 2, then each entry's key and value.
      val size = parcel.readInt()
      val list = ArrayList<SEOMetaItems>(size)
      for (i in 0 until size) {
        list.add(SEOMetaItems.CREATOR.createFromParcel(parcel))
      }
      list
    }
  )

  override fun describeContents(): Int {
    return 0
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SEOMetaItem) return false

    if (title != other.title) return false
    return items == other.items
  }

  override fun hashCode(): Int {
    var result = title?.hashCode() ?: 0
    result = 31 * result + (items?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "SEOMetaItem(title=$title, items=$items)"
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(title)
    val items = this.items
    if (items == null) {
      parcel.writeInt(0)
    } else {
      // The 1 flag keeps an empty list apart from null: an empty list writes 1 then 0 and reads
      // back as an empty list.
      parcel.writeInt(1)
      parcel.writeInt(items.size)
      for (item in items) {
        item.writeToParcel(parcel, flags)
      }
    }
  }


}
