/*
 * Represents a paged listing of ordering stores together with their deployment settings: page
 * info, store items, deployed store ids, flags for all stores and enabled, plus type, id, app and
 * v. writeToParcel writes the fields in declaration order, and createFromParcel reads them in that
 * order into locals before calling the constructor. Nullable values carry a 0/1 presence int and
 * lists add a size. Booleans become 1 or 0 after the flag, and nested Page and OrderingStore
 * objects use their own parcel code.
 */
package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.sdk.application.beautypassUserPoints.Page

data class OrderingStores(
    @SerializedName("page")
    var page: Page?,
    @SerializedName("items")
    var items: ArrayList<OrderingStore>?,
    @SerializedName("deployed_stores")
    var deployedStores: ArrayList<Int>?,
    @SerializedName("all_stores")
    var allStores: Boolean?,
    @SerializedName("enabled")
    var enabled: Boolean?,
    @SerializedName("type")
    var type: String?,
    @SerializedName("_id")
    var id: String?,
    @SerializedName("app")
    var app: String?,
    @SerializedName("__v")
    var v: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val page = this.page
        if (page == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            page.writeToParcel(parcel, flags)
        }
        val items = this.items
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // With two stores the stream is 1, then 2, then both stores' parcel forms one after
            // the other.
            parcel.writeInt(items.size)
            for (store in items) {
                store.writeToParcel(parcel, flags)
            }
        }
        val deployedStores = this.deployedStores
        if (deployedStores == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(deployedStores.size)
            // Each id is written as a plain int with no per-element flag, so the reader takes
            // exactly size ints.
            for (number in deployedStores) {
                parcel.writeInt(number)
            }
        }
        val allStores = this.allStores
        if (allStores == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // allStores = false writes 1 then 0, while null writes only 0, so false and null stay
            // distinct.
            parcel.writeInt(if (allStores) 1 else 0)
        }
        val enabled = this.enabled
        if (enabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (enabled) 1 else 0)
        }
        parcel.writeString(type)
        parcel.writeString(id)
        parcel.writeString(app)
        val v = this.v
        if (v == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(v)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderingStores> {
        override fun createFromParcel(parcel: Parcel): OrderingStores {
            // Reading into locals one statement at a time fixes the consumption order, whatever
            // the constructor's argument order.
            val page = if (parcel.readInt() == 0) null else Page.CREATOR.createFromParcel(parcel)
            val items: ArrayList<OrderingStore>?
            if (parcel.readInt() == 0) {
                items = null
            } else {
                val size = parcel.readInt()
                items = ArrayList(size)
                var i = 0
                while (i != size) {
                    items.add(OrderingStore.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            val deployedStores: ArrayList<Int>?
            if (parcel.readInt() == 0) {
                deployedStores = null
            } else {
                val size = parcel.readInt()
                deployedStores = ArrayList(size)
                var i = 0
                while (i != size) {
                    deployedStores.add(parcel.readInt())
                    i++
                }
            }
            // Any non-zero second int reads as true, mirroring the 1 or 0 written for the Boolean.
            val allStores = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val enabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val type = parcel.readString()
            val id = parcel.readString()
            val app = parcel.readString()
            // This is the same presence test as the other fields, only with the condition
            // reversed: a non-zero flag means the next int holds v.
            val v = if (parcel.readInt() != 0) parcel.readInt() else null
            return OrderingStores(page, items, deployedStores, allStores, enabled, type, id, app, v)
        }

        override fun newArray(size: Int): Array<OrderingStores?> {
            return arrayOfNulls(size)
        }
    }
}
