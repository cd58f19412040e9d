/*
 * Holds a store assignment payload, with Gson mapping each field from its snake_case JSON key, and
 * copies it into and out of an Android Parcel. writeToParcel emits the fields in declaration order
 * and hands each article to AssignStoreArticle's own writer. CREATOR.createFromParcel reads them
 * back in exactly that order, so any change to one method must be mirrored in the other.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AssignStore (
    @SerializedName("app_id")
    private val appId: String? = null,
    @SerializedName("articles")
    private val articles: ArrayList<AssignStoreArticle>? = null,
    @SerializedName("channel_identifier")
    private val channelIdentifier: String? = null,
    @SerializedName("channel_type")
    private val channelType: String? = null,
    @SerializedName("company_id")
    private val companyId: Int? = null,
    @SerializedName("pincode")
    private val pincode: String? = null,
    @SerializedName("store_ids")
    private val storeIds: ArrayList<Int>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appId)
        // Nullable values are preceded by a 0/1 presence flag
        if (articles == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The element count goes before the elements so the reader knows how many articles to
            // rebuild; an empty list writes 1 then 0, which stays distinct from null.
            parcel.writeInt(articles.size)
            for (article in articles) {
                article.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(channelIdentifier)
        parcel.writeString(channelType)
        // A Parcel has no null Int, so companyId gets the same presence flag: null writes just 0,
        // while 42 writes 1 then 42.
        if (companyId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(companyId)
        }
        parcel.writeString(pincode)
        if (storeIds == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // For storeIds [5, 9] the parcel receives 1, 2, 5, 9 in that order.
            parcel.writeInt(storeIds.size)
            for (storeId in storeIds) {
                parcel.writeInt(storeId)
            }
        }
    }

    override fun describeContents(): Int {
        // Zero signals that the parcel holds no file descriptors needing special handling.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AssignStore> {
        override fun createFromParcel(parcel: Parcel): AssignStore {
            val appId = parcel.readString()
            // Every read here must mirror its matching write, taking the flag first, then the
            // size, then the elements; a single mismatch shifts every later field.
            val articles = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                // Presizing with the written count avoids regrowth, and a count of 0 yields an
                // empty list rather than null.
                val list = ArrayList<AssignStoreArticle>(size)
                repeat(size) {
                    list.add(AssignStoreArticle.createFromParcel(parcel))
                }
                list
            }
            val channelIdentifier = parcel.readString()
            val channelType = parcel.readString()
            val companyId = if (parcel.readInt() == 0) null else parcel.readInt()
            val pincode = parcel.readString()
            val storeIds = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<Int>(size)
                repeat(size) {
                    list.add(parcel.readInt())
                }
                list
            }
            return AssignStore(appId, articles, channelIdentifier, channelType, companyId, pincode, storeIds)
        }

        override fun newArray(size: Int): Array<AssignStore?> {
            return arrayOfNulls(size)
        }
    }
}
