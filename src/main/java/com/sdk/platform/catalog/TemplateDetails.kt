/*
 * Describes a template through three string lists, several text fields and four nullable flags,
 * filled by Gson from snake_case JSON keys and copied through a Parcel. writeToParcel writes the
 * fields in constructor order, and the private Parcel constructor reads them back in that same
 * order. Adding, removing or reordering a property therefore means changing both places together.
 * Each nullable Boolean takes one or two ints so that null survives the round trip.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TemplateDetails(

    @get:JvmName("getAttributesDt")
    @SerializedName("attributes")
    var attributes: ArrayList<String>? = null,


    @get:JvmName("getCategoriesDt")
    @SerializedName("categories")
    var categories: ArrayList<String>? = null,


    @get:JvmName("getDepartmentsDt")
    @SerializedName("departments")
    var departments: ArrayList<String>? = null,


    @get:JvmName("getDescriptionDt")
    @SerializedName("description")
    var description: String? = null,


    @get:JvmName("getIdDt")
    @SerializedName("id")
    var id: String? = null,


    @get:JvmName("getIsActiveDt")
    @SerializedName("is_active")
    var isActive: Boolean? = null,


    @get:JvmName("getIsArchivedDt")
    @SerializedName("is_archived")
    var isArchived: Boolean? = null,


    @get:JvmName("getIsExpirableDt")
    @SerializedName("is_expirable")
    var isExpirable: Boolean? = null,


    @get:JvmName("getIsPhysicalDt")
    @SerializedName("is_physical")
    var isPhysical: Boolean? = null,


    @get:JvmName("getLogoDt")
    @SerializedName("logo")
    var logo: String? = null,


    @get:JvmName("getNameDt")
    @SerializedName("name")
    var name: String? = null,


    @get:JvmName("getSlugDt")
    @SerializedName("slug")
    var slug: String? = null,


    @get:JvmName("getTagDt")
    @SerializedName("tag")
    var tag: String? = null

) : Parcelable {

    /**
     * Each Boolean? is read as a presence int and, only when that int is nonzero, a second int in
     * which nonzero means true. For example, the ints 1,0 give false, while a lone 0 gives null
     * and no second int is read.
     */
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(

        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )



    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // The three lists go first as string lists, matching the three createStringArrayList calls
        // at the start of the reader.
        parcel.writeStringList(attributes)
        parcel.writeStringList(categories)
        parcel.writeStringList(departments)
        parcel.writeString(description)
        parcel.writeString(id)
        // Writes 0 for null, or 1 followed by 1 for true or 0 for false, so isActive=true writes
        // 1,1. The next three flags use the same two-int scheme in the order the reader expects.
        isActive.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it == true) 1 else 0)
            }
        }

        isArchived.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it == true) 1 else 0)
            }
        }

        isExpirable.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it == true) 1 else 0)
            }
        }

        isPhysical.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it == true) 1 else 0)
            }
        }

        // These four trailing strings must stay in this order because the reader assigns them by
        // position to logo, name, slug and tag.
        parcel.writeString(logo)
        parcel.writeString(name)
        parcel.writeString(slug)
        parcel.writeString(tag)
    }

    companion object CREATOR : Parcelable.Creator<TemplateDetails> {
        override fun createFromParcel(parcel: Parcel): TemplateDetails {
            return TemplateDetails(parcel)
        }

        override fun newArray(size: Int): Array<TemplateDetails?> {
            return arrayOfNulls(size)
        }
    }
}
