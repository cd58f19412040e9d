/*
 * Carries paging metadata for a serviceability listing, mapped from JSON by Gson and passed
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel must handle
 * the fields in the same order: type as a plain string, then hasNext, itemTotal, size and current,
 * each after a presence flag. CREATOR rebuilds an instance by handing the Parcel to that
 * constructor.
 */
package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ServiceabilityPageResponse(
    @SerializedName("type")
    private var type: String? = null,

    @SerializedName("has_next")
    private var hasNext: Boolean? = null,

    @SerializedName("item_total")
    private var itemTotal: Int? = null,

    @SerializedName("size")
    private var size: Int? = null,

    @SerializedName("current")
    private var current: Int? = null,

    ) : Parcelable {
    // Each nullable value is preceded by an int presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),

        ) {
    }

    /**
     * A null type goes through writeString as-is, and readString returns it as null, so type needs
     * no flag of its own.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // The local copy lets the compiler smart-cast to non-null in the else branch, which it
        // won't do for a mutable property.
        val hasNext = this.hasNext
        if (hasNext == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, hasNext = false writes 1 then 0, which reads back as false and not
            // null. The reader treats any nonzero value as true.
            parcel.writeInt(if (hasNext) 1 else 0)
        }
        val itemTotal = this.itemTotal
        if (itemTotal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(itemTotal)
        }
        val size = this.size
        if (size == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(size)
        }
        val current = this.current
        if (current == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(current)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceabilityPageResponse> {
        override fun createFromParcel(parcel: Parcel): ServiceabilityPageResponse {
            return ServiceabilityPageResponse(parcel)
        }

        override fun newArray(size: Int): Array<ServiceabilityPageResponse?> {
            return arrayOfNulls(size)
        }
    }
}
