/*
 * An integration record with an id taken from the JSON "_id" key, a description, name and slug,
 * and an optional list of Metum entries. It parcels the four strings in a fixed order, then the
 * list as a presence flag, its size and each element. createFromParcel reads the strings into
 * locals in that same order before it handles the list, so the two sequences must stay aligned.
 */
package com.sdk.universal.inventory

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SlingshotIntegration(@SerializedName("_id") private var id: String?,
                                @SerializedName("description") private var description: String?,
                                @SerializedName("name") private var name: String?,
                                @SerializedName("slug") private var slug: String?,
                                @SerializedName("meta") private var meta: ArrayList<Metum>?) : Parcelable {

    // The list is written with a leading 0/1 presence flag followed by its size
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order id, description, name, slug is the wire order that createFromParcel repeats.
        parcel.writeString(id)
        parcel.writeString(description)
        parcel.writeString(name)
        parcel.writeString(slug)
        val meta = this.meta
        if (meta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, a meta list of three entries writes 1, then 3, then three Metum layouts
            // back to back.
            parcel.writeInt(meta.size)
            for (metum in meta) {
                metum.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SlingshotIntegration> {
        override fun createFromParcel(parcel: Parcel): SlingshotIntegration {
            val id = parcel.readString()
            val description = parcel.readString()
            val name = parcel.readString()
            val slug = parcel.readString()
            // This is declared as a val without an initializer, so each branch below must assign
            // it exactly once.
            val list: ArrayList<Metum>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                // The ArrayList is presized to the count read from the parcel, and each
                // Metum.createFromParcel call then consumes one element's bytes.
                list = ArrayList(size)
                repeat(size) {
                    list.add(Metum.createFromParcel(parcel))
                }
            }
            return SlingshotIntegration(id, description, name, slug, list)
        }

        override fun newArray(size: Int): Array<SlingshotIntegration?> {
            return arrayOfNulls(size)
        }
    }

}
