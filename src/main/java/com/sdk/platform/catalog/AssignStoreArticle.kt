/*
 * Describes one article entry within a store assignment, with Gson field names, and parcels it
 * field by field. The nested ArticleAssignment and ArticleQuery values are written by their own
 * writeToParcel and read back by their creators, each behind a presence flag. The meta map is
 * written as a count followed by key and value pairs. createFromParcel must consume the parcel in
 * the same sequence that writeToParcel produces it.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.sdk.platform.serviceability.ArticleAssignment

data class AssignStoreArticle (
    @SerializedName("article_assignment")
    private val articleAssignment: ArticleAssignment? = null,
    @SerializedName("group_id")
    private val groupId: String? = null,
    @SerializedName("meta")
    private val meta: HashMap<String?, Any?>? = null,
    @SerializedName("quantity")
    private val quantity: Int? = null,
    @SerializedName("query")
    private val query: ArticleQuery? = null
) : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a 0/1 presence flag
        if (articleAssignment == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            articleAssignment.writeToParcel(parcel, flags)
        }
        parcel.writeString(groupId)
        if (meta == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(meta.size)
            // Each entry writes its key string and then its value through writeValue, which tags
            // the value with its type; a value of a type writeValue does not support makes it
            // throw.
            for ((key, value) in meta) {
                parcel.writeString(key)
                parcel.writeValue(value)
            }
        }
        if (quantity == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(quantity)
        }
        if (query == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            query.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AssignStoreArticle> {
        override fun createFromParcel(parcel: Parcel): AssignStoreArticle {
            // The presence flag decides whether ArticleAssignment's creator consumes the bytes
            // that follow.
            val articleAssignment = if (parcel.readInt() == 0) null else ArticleAssignment.CREATOR.createFromParcel(parcel)
            val groupId = parcel.readString()
            val meta = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val map = HashMap<String?, Any?>(size)
                repeat(size) {
                    // The key is read before the value because the indexed assignment evaluates
                    // its index first, which matches the write order; the class loader lets
                    // readValue rebuild Parcelable values.
                    map[parcel.readString()] = parcel.readValue(AssignStoreArticle::class.java.classLoader)
                }
                map
            }
            val quantity = if (parcel.readInt() == 0) null else parcel.readInt()
            // This flag is tested for nonzero rather than zero, which gives the same result
            // because the writer only puts 0 or 1 here.
            val query = if (parcel.readInt() != 0) ArticleQuery.createFromParcel(parcel) else null
            return AssignStoreArticle(articleAssignment, groupId, meta, quantity, query)
        }

        override fun newArray(size: Int): Array<AssignStoreArticle?> {
            return arrayOfNulls(size)
        }
    }
}
