/*
 * Holds five pagination values that Gson fills from the JSON keys in the annotations, and lets
 * them cross a Parcel as a Parcelable. writeToParcel and ParcelCreator.createFromParcel must
 * handle the fields in the same order. Each nullable number or flag goes out as a presence int, 0
 * for null and 1 otherwise, followed by its value. The type string goes last through writeString.
 * equals, hashCode and toString all cover the same five fields.
 */
package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PageSchema (
    @SerializedName("has_next")
    private var hasNext: Boolean?,
    @SerializedName("item_total")
    private var itemTotal: Int?,
    @SerializedName("size")
    private var size: Int?,
    @SerializedName("current")
    private var current: Int?,
    @SerializedName("type")
    private var type: String?
) : Parcelable {

    class ParcelCreator: Parcelable.Creator<PageSchema> {
        /**
         * Reads ints in exactly the order writeToParcel emits them, and the first readInt of each
         * pair is the presence flag, so moving one argument would shift every later field. For
         * hasNext=true, itemTotal=null, size=10, current=2 the stream is 1,1 then 0 then 1,10 then
         * 1,2, then the type string.
         */
        override fun createFromParcel(source: Parcel): PageSchema {
            return PageSchema(
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<PageSchema?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PageSchema> = ParcelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageSchema) return false
        if (hasNext != other.hasNext) return false
        if (itemTotal != other.itemTotal) return false
        if (size != other.size) return false
        if (current != other.current) return false
        if (type != other.type) return false
        return true
    }

    /**
     * Folds the fields in declaration order as result*31 plus the field hash, with null counting
     * as 0, so an instance whose fields are all null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = hasNext?.hashCode() ?: 0
        result = 31 * result + (itemTotal?.hashCode() ?: 0)
        result = 31 * result + (size?.hashCode() ?: 0)
        result = 31 * result + (current?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PageSchema(hasNext=$hasNext, itemTotal=$itemTotal, size=$size, current=$current, type=$type)"
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (hasNext == null) {
            dest.writeInt(0) 
        } else {
            dest.writeInt(1) 
            // Storing the Boolean as 1 or 0 after its flag keeps false (1,0) apart from null (a
            // lone 0).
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
        if (current == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(current!!)
        }
        dest.writeString(type)
    }
}
