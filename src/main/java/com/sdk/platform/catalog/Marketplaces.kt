/*
 * Maps a marketplace settings record from JSON through Gson and copies it through an Android
 * Parcel. writeToParcel and the parcel constructor are a matched pair: each field is written and
 * read in the declared order. Nullable ints, Booleans, lists and nested CreatedBy objects are each
 * preceded by a 0/1 presence flag. Strings go through writeString and readString, which carry null
 * themselves, and the two Any-typed timestamps go through writeValue and readValue. A field or
 * order change made on only one side leaves every later field reading misaligned data.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Marketplaces(
    @SerializedName("brand_ids") private val brandIds: ArrayList<Int>?,
    @SerializedName("app_id") private val appId: String?,
    @SerializedName("enabled") private val enabled: Boolean?,
    @SerializedName("created_by") private val createdBy: CreatedBy?,
    @SerializedName("created_on") private val createdOn: Any?,
    @SerializedName("opt_level") private val optLevel: String?,
    @SerializedName("company_id") private val companyId: Int?,
    @SerializedName("modified_by") private val modifiedBy: CreatedBy?,
    @SerializedName("store_ids") private val storeIds: ArrayList<Int>?,
    @SerializedName("modified_on") private val modifiedOn: Any?,
    @SerializedName("platforms") private val platforms: String?,
    @SerializedName("_id") private val id: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            // Flag 0 means the list was null; otherwise a count follows and then that many ints,
            // so [3, 7] arrives as 1, 2, 3, 7.
            if (it == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<Int>(size)
                for (index in 0 until size) {
                    list.add(parcel.readInt())
                }
                list
            }
        },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else CreatedBy.CREATOR.createFromParcel(parcel) },
        parcel.readValue(Marketplaces::class.java.classLoader),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else CreatedBy.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let {
            if (it == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<Int>(size)
                for (index in 0 until size) {
                    list.add(parcel.readInt())
                }
                list
            }
        },
        parcel.readValue(Marketplaces::class.java.classLoader),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (brandIds == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many ints to pull, and an
            // empty list writes 1 then 0.
            parcel.writeInt(brandIds.size)
            brandIds.forEach { parcel.writeInt(it) }
        }
        parcel.writeString(appId)
        parcel.writeInt(if (enabled == null) 0 else 1)
        if (enabled != null)
            parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeInt(if (createdBy == null) 0 else 1)
        // CreatedBy writes its own fields here, and CreatedBy.CREATOR on the read side must
        // consume exactly what this writes.
        createdBy?.writeToParcel(parcel, flags)
        // createdOn is Any?, so writeValue tags it with its type, and it must hold a value Parcel
        // can marshal or the write fails.
        parcel.writeValue(createdOn)
        parcel.writeString(optLevel)
        parcel.writeInt(if (companyId == null) 0 else 1)
        if (companyId != null)
            parcel.writeInt(companyId)
        parcel.writeInt(if (modifiedBy == null) 0 else 1)
        modifiedBy?.writeToParcel(parcel, flags)
        if (storeIds == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(storeIds.size)
            storeIds.forEach { parcel.writeInt(it) }
        }
        parcel.writeValue(modifiedOn)
        parcel.writeString(platforms)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Marketplaces> = MarketplacesCreator()
    }
}
