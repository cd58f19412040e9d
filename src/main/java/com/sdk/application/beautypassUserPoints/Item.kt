/*
 * Item models one points-history entry. Gson fills it from the JSON keys named by @SerializedName,
 * and Android can pass it between components as a Parcelable. writeToParcel flattens the fields
 * into a Parcel in constructor order, nesting Meta's fields in the middle, and ItemCreator reads
 * them back in that same order to rebuild the object. The two sequences must stay in step: adding,
 * removing or reordering a field on one side shifts every later read onto the wrong value.
 */
package com.sdk.application.beautypassUserPoints

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Item(
        @SerializedName("_id")
        val _id: String,
        @SerializedName("claimed")
        val claimed: Boolean,
        @SerializedName("created_at")
        val created_at: String,
        @SerializedName("expires_on")
        val expires_on: String,
        @SerializedName("meta")
        val meta: Meta,
        @SerializedName("points")
        val points: Int,
        @SerializedName("remaining_points")
        val remaining_points: Int,
        @SerializedName("status")
        val status: String,
        @SerializedName("text_1")
        val text_1: String,
        @SerializedName("text_2")
        val text_2: String,
        @SerializedName("text_3")
        val text_3: String,
        @SerializedName("txn_name")
        val txn_name: String,
        @SerializedName("updated_at")
        val updated_at: String,
        @SerializedName("user_id")
        val user_id: String
) : Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(_id)
                // The boolean is stored as an int, 1 for true and 0 for false, and the creator
                // turns any nonzero int back into true.
                out.writeInt(if (claimed) 1 else 0)
                out.writeString(created_at)
                out.writeString(expires_on)
                // Meta writes its three fields straight into this parcel with no marker or length,
                // so the reader must call Meta's creator at exactly this position.
                meta.writeToParcel(out, flags)
                out.writeInt(points)
                out.writeInt(remaining_points)
                out.writeString(status)
                out.writeString(text_1)
                out.writeString(text_2)
                out.writeString(text_3)
                out.writeString(txn_name)
                out.writeString(updated_at)
                out.writeString(user_id)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Item> = ItemCreator()
        }

        class ItemCreator : Parcelable.Creator<Item> {
                override fun createFromParcel(parcel: Parcel): Item {
                        // Arguments follow the write order above. Every string parameter is
                        // non-null, so a field written as null makes readString return null and
                        // the !! throws during the read.
                        return Item(
                                parcel.readString()!!,
                                parcel.readInt() != 0,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                Meta.CREATOR.createFromParcel(parcel),
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Item?> {
                        return arrayOfNulls(size)
                }
        }
}
