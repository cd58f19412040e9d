/*
 * Holds one product bundle record as returned in JSON, with Gson mapping the snake_case keys onto
 * the properties, and lets it travel through Android Parcels. writeToParcel writes the fifteen
 * fields in declaration order, and the Creator reads them back in exactly that sequence. A Parcel
 * carries no field names, so one misaligned read shifts every later value. Strings go straight
 * through writeString and readString, while nullable ints, booleans, maps and the product list
 * each sit behind a 0/1 presence flag.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetProductBundleCreateResponse(
    @SerializedName("choice")
    var choice: String? = null,

    @SerializedName("company_id")
    var companyId: Int? = null,

    @SerializedName("created_by")
    var createdBy: HashMap<String, Any?>? = null,

    @SerializedName("created_on")
    var createdOn: String? = null,

    @SerializedName("id")
    var id: String? = null,

    @SerializedName("is_active")
    var isActive: Boolean? = null,

    @SerializedName("logo")
    var logo: String? = null,

    @SerializedName("meta")
    var meta: HashMap<String, Any?>? = null,

    @SerializedName("modified_by")
    var modifiedBy: HashMap<String, Any?>? = null,

    @SerializedName("modified_on")
    var modifiedOn: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("page_visibility")
    var pageVisibility: ArrayList<String?>? = null,

    @SerializedName("products")
    var products: ArrayList<ProductBundleItem>? = null,

    @SerializedName("same_store_assignment")
    var sameStoreAssignment: Boolean? = null,

    @SerializedName("slug")
    var slug: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetProductBundleCreateResponse> = GetProductBundleCreateResponseCreator()
    }

    class GetProductBundleCreateResponseCreator : Parcelable.Creator<GetProductBundleCreateResponse> {
        override fun createFromParcel(parcel: Parcel): GetProductBundleCreateResponse {
            return GetProductBundleCreateResponse(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else HashMap<String, Any?>().apply {
                    repeat(parcel.readInt()) {
                        put(parcel.readString() ?: "", parcel.readValue(GetProductBundleCreateResponse::class.java.classLoader))
                    }
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else HashMap<String, Any?>().apply {
                    repeat(parcel.readInt()) {
                        put(parcel.readString() ?: "", parcel.readValue(GetProductBundleCreateResponse::class.java.classLoader))
                    }
                },
                if (parcel.readInt() == 0) null else HashMap<String, Any?>().apply {
                    repeat(parcel.readInt()) {
                        put(parcel.readString() ?: "", parcel.readValue(GetProductBundleCreateResponse::class.java.classLoader))
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else ArrayList<ProductBundleItem>().apply {
                    // Each bundle item reads its own fields from the shared parcel position, so
                    // this works only if ProductBundleItem.CREATOR consumes exactly what that
                    // item's writeToParcel produced.
                    repeat(parcel.readInt()) { add(ProductBundleItem.CREATOR.createFromParcel(parcel)) }
                },
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<GetProductBundleCreateResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Mirrors createFromParcel field by field, so adding or reordering a property needs the same
     * change in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(choice)

        if (companyId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(companyId!!)
        }

        if (createdBy == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The size is written before the entries so the reader knows how many key/value pairs
            // to pull. writeValue prefixes each value with a type tag and throws for kinds Parcel
            // does not support.
            parcel.writeInt(createdBy!!.size)
            createdBy?.forEach {
                parcel.writeString(it.key)
                parcel.writeValue(it.value)
            }
        }

        parcel.writeString(createdOn)
        parcel.writeString(id)

        if (isActive == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if(isActive == true) 1 else 0)
        }

        parcel.writeString(logo)

        if (meta == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(meta!!.size)
            meta?.forEach {
                parcel.writeString(it.key)
                parcel.writeValue(it.value)
            }
        }

        if (modifiedBy == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(modifiedBy!!.size)
            modifiedBy?.forEach {
                parcel.writeString(it.key)
                parcel.writeValue(it.value)
            }
        }

        parcel.writeString(modifiedOn)
        parcel.writeString(name)

        parcel.writeStringList(pageVisibility)

        if (products == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(products!!.size)
            // Items are written inline with their own writeToParcel rather than as tagged
            // Parcelables. That is why the reader calls the Creator directly, without reading a
            // class name first.
            products?.forEach { it.writeToParcel(parcel, flags) }
        }
        if (sameStoreAssignment == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if(sameStoreAssignment == true) 1 else 0)
        }
        parcel.writeString(slug)
    }
}
