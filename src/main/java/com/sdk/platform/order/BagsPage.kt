package com.sdk.platform.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Represents a page of shipping response.
 *
 * @property itemTotal Indicates total number of items present within a shipping response bag.
 * @property hasNext An indication of the presence of a next page.
 * @property pageType Pagination type of the availables pages.
 * @property current Current page in between totalPage.
 * @property size Number of items to retrieve in each page.
 */
data class BagsPage(
    @SerializedName("item_total")
    var itemTotal: Int?,
    @SerializedName("has_next")
    var hasNext: Boolean?,
    @SerializedName("page_type")
    var pageType: String?,
    @SerializedName("current")
    var current: Int?,
    @SerializedName("size")
    var size: Int?
) : Parcelable {
    /**
     * Convenience constructor to create a BagsPage from a parcel.
     *
     * @param parcel Parcel.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    /**
     * Describes the contents of the parcel.
     */
    override fun describeContents() = 0

    /**
     * Writes data to parcel.
     *
     * @param parcel
     * @param flags
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable number is written as a presence flag and then the value, in the same order
        // the parcel constructor reads them. A null writes only the 0 flag, while itemTotal = 12
        // writes 1 and then 12.
        val itemTotal = this.itemTotal
        if (itemTotal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(itemTotal)
        }
        val hasNext = this.hasNext
        if (hasNext == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans are written as ints. hasNext = false writes 1 then 0, and the constructor
            // turns any nonzero value back into true.
            parcel.writeInt(if (hasNext) 1 else 0)
        }
        // Strings carry their own null marker, so pageType needs no presence flag.
        parcel.writeString(pageType)
        val current = this.current
        if (current == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(current)
        }
        val size = this.size
        if (size == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(size)
        }
    }

    /**
     * Companion object BagsPage.
     */
    companion object CREATOR : Parcelable.Creator<BagsPage> {
        /**
         * Creates from parcel.
         *
         * @param parcel An input parcel.
         * @return BagsPage.
         */
        override fun createFromParcel(parcel: Parcel): BagsPage {
            // Fields are read in the order writeToParcel wrote them. A mismatch shifts every later
            // field.
            return BagsPage(parcel)
        }

        /**
         * Creates new array of BagsPage.
         *
         * @param size Size of the array.
         * @return BagsPage array of nullables.
         */
        override fun newArray(size: Int): Array<BagsPage?> {
            return arrayOfNulls(size)
        }
    }
}
