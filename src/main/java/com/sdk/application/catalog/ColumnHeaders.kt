/*
 * Groups up to six ColumnHeader entries, keyed col_1 to col_6 in JSON, and parcels each one as a
 * presence marker followed by that header's own fields. Headers are written in declaration order:
 * col3, col6, col2, col4, col1, col5. createFromParcel passes its reads to the constructor by
 * position, and the constructor takes the same order. If the constructor parameters or the write
 * calls are reordered without the other, headers land in the wrong column.
 */
package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ColumnHeaders(

    @SerializedName("col_3")
    private var col3: ColumnHeader?,

    @SerializedName("col_6")
    private var col6: ColumnHeader?,

    @SerializedName("col_2")
    private var col2: ColumnHeader?,

    @SerializedName("col_4")
    private var col4: ColumnHeader?,

    @SerializedName("col_1")
    private var col1: ColumnHeader?,

    @SerializedName("col_5")
    private var col5: ColumnHeader?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // each header: a leading 0 marks null, 1 is followed by the header itself
        val header3 = this.col3
        if (header3 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Delegating to ColumnHeader.writeToParcel puts the header's flag and value right
            // after this marker, so the next column's marker comes only after them.
            header3.writeToParcel(parcel, flags)
        }
        val header6 = this.col6
        if (header6 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            header6.writeToParcel(parcel, flags)
        }
        val header2 = this.col2
        if (header2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            header2.writeToParcel(parcel, flags)
        }
        val header4 = this.col4
        if (header4 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            header4.writeToParcel(parcel, flags)
        }
        val header1 = this.col1
        if (header1 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            header1.writeToParcel(parcel, flags)
        }
        val header5 = this.col5
        if (header5 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            header5.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ColumnHeaders> {
            override fun createFromParcel(parcel: Parcel): ColumnHeaders {
                return ColumnHeaders(
                    if (parcel.readInt() == 0) null else ColumnHeader.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ColumnHeader.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ColumnHeader.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ColumnHeader.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ColumnHeader.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) ColumnHeader.CREATOR.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<ColumnHeaders?> {
                return arrayOfNulls(size)
            }
        }
    }
}
