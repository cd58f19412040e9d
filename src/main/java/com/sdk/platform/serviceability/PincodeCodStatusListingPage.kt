/*
 * Holds the same five pagination values as PageSchema, filled by Gson from the annotated keys, but
 * puts the type string first. That changes the Parcel layout, so the two classes' encodings cannot
 * be read as each other. Every nullable number and the Boolean are stored as a presence int
 * followed by the value, and writeToParcel and createFromParcel must stay in step field by field.
 * equals, hashCode and toString cover all five fields in declaration order.
 */
package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PincodeCodStatusListingPage (
    @SerializedName("type")
    private var type: String?,
    @SerializedName("has_next")
    private var hasNext: Boolean?,
    @SerializedName("item_total")
    private var itemTotal: Int?,
    @SerializedName("size")
    private var size: Int?,
    @SerializedName("current")
    private var current: Int?
) : Parcelable {

    class ParcelCreator: Parcelable.Creator<PincodeCodStatusListingPage> {
        /**
         * Reads the string first and then one flag-value pair per field, skipping the value read
         * when the flag is 0. For type="x", hasNext=false, itemTotal=5, size=null, current=1 the
         * stream is "x", 1,0, 1,5, 0, 1,1.
         */
        override fun createFromParcel(source: Parcel): PincodeCodStatusListingPage {
            return PincodeCodStatusListingPage(
                source.readString(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt()
            )
        }

        override fun newArray(size: Int): Array<PincodeCodStatusListingPage?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PincodeCodStatusListingPage> = ParcelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PincodeCodStatusListingPage) return false
        if (type != other.type) return false
        if (hasNext != other.hasNext) return false
        if (itemTotal != other.itemTotal) return false
        if (size != other.size) return false
        if (current != other.current) return false
        return true
    }

    /**
     * Hashing starts from type here, not from hasNext, so equal values held in a PageSchema would
     * not produce the same hash.
     */
    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (hasNext?.hashCode() ?: 0)
        result = 31 * result + (itemTotal?.hashCode() ?: 0)
        result = 31 * result + (size?.hashCode() ?: 0)
        result = 31 * result + (current?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PincodeCodStatusListingPage(type=$type, hasNext=$hasNext, itemTotal=$itemTotal, size=$size, current=$current)"
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        if (hasNext == null) {
            dest.writeInt(0) 
        } else {
            dest.writeInt(1) 
            // Writing 1 or 0 after the presence flag keeps false (1,0) apart from null (a lone 0),
            // and createFromParcel turns any nonzero value back into true.
            dest.writeInt(if (hasNext == true) 1 else 0) 
        }
        if (itemTotal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(itemTotal!!)
        }
        if (size == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(size!!)
        }
        // current is the last field, so nothing follows its pair in the stream.
        if (current == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(current!!)
        }
    }
}
