/*
 * Holds store rule configuration: rule ids, type-based and tag-based priority lists, store
 * priority entries and sort keys. The string lists use Parcel's built-in list encoding, which
 * writes -1 for a null list so that createStringArrayList returns null. storePriority is written
 * by hand as a presence flag, a count, and then each entry in order. The constructor reads the
 * fields in exactly the order writeToParcel writes them.
 */
package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StoreRuleConfigData(
    @SerializedName("rule_ids")
    private var ruleIds: ArrayList<String?>? = null,

    @SerializedName("type_based_priority")
    private var typeBasedPriority: ArrayList<String?>? = null,

    @SerializedName("tag_based_priority")
    private var tagBasedPriority: ArrayList<String?>? = null,

    @SerializedName("store_priority")
    private var storePriority: ArrayList<StorePrioritySchema>? = null,

    @SerializedName("sort")
    private var sort: ArrayList<String?>? = null,

    ) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readInt().takeIf { it != 0 }?.let {
            // For example, two entries give 1, 2, then each entry's id and name. The count read
            // here sizes the list, and the loop reads exactly that many entries.
            val count = parcel.readInt()
            val storePriorityField = ArrayList<StorePrioritySchema>(count)
            for (i in 0 until count) {
                storePriorityField.add(StorePrioritySchema.CREATOR.createFromParcel(parcel))
            }
            storePriorityField
        },
        parcel.createStringArrayList(),

        ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(ruleIds)
        parcel.writeStringList(typeBasedPriority)
        parcel.writeStringList(tagBasedPriority)
        // The local copy allows a smart-cast, so size and iteration need no null-safe calls.
        val storePriority = this.storePriority
        if (storePriority == null) {
            parcel.writeInt(0)
        } else {
            // An empty list writes 1 then 0 and reads back as an empty list, which is kept
            // distinct from null (flag 0 alone).
            parcel.writeInt(1)
            parcel.writeInt(storePriority.size)
            for (schema in storePriority) {
                schema.writeToParcel(parcel, flags)
            }
        }
        parcel.writeStringList(sort)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreRuleConfigData> {
        override fun createFromParcel(parcel: Parcel): StoreRuleConfigData {
            return StoreRuleConfigData(parcel)
        }

        override fun newArray(size: Int): Array<StoreRuleConfigData?> {
            return arrayOfNulls(size)
        }
    }
}
