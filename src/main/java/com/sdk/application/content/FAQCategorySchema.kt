package com.sdk.application.content

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Represents the schema for a Frequently Asked Question (FAQ) category.
 *
 * This data class contains the properties that describe an FAQ category,
 * such as its index, title, description, any child categories, and other
 * relevant information.
 *
 * @param index The optional integer value representing the index of the FAQ category.
 * @param title The optional string value representing the title of the FAQ category.
 * @param description The optional string value representing the description of the FAQ category.
 * @param children An optional list of ChildrenSchema objects representing the child categories of the FAQ category.
 * @param id The optional string value representing the ID of the FAQ category.
 * @param slug The optional string value representing the slug (URL-friendly identifier) of the FAQ category.
 * @param application The optional string value representing the application the FAQ category belongs to.
 * @param iconUrl The optional string value representing the URL of the icon associated with the FAQ category.
 * @param customJson An optional HashMap containing any custom JSON data associated with the FAQ category.
 */
data class FAQCategorySchema(
    @SerializedName("index")
    val index: Int? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("children")
    val children: ArrayList<ChildrenSchema>? = null,

    @SerializedName("_id")
    val id: String? = null,

    @SerializedName("slug")
    val slug: String? = null,

    @SerializedName("application")
    val application: String? = null,

    @SerializedName("icon_url")
    val iconUrl: String? = null,

    @SerializedName("_custom_json")
    val customJson: HashMap<String, Any?>? = null
): Parcelable {
    // Each nullable non-string value is preceded by a 0/1 presence marker.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // The child count precedes the children, and each child is read with
            // ChildrenSchema.CREATOR. So ChildrenSchema's reader and writer must consume the same
            // bytes.
            val size = parcel.readInt()
            ArrayList<ChildrenSchema>(size).apply {
                repeat(size) { add(ChildrenSchema.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            HashMap<String, Any?>(size).apply {
                repeat(size) {
                    // Keys are written from a String-keyed map and are never null, so the !! holds
                    // for data this class wrote. The class loader lets readValue rebuild
                    // Parcelable values.
                    put(parcel.readString()!!, parcel.readValue(FAQCategorySchema::class.java.classLoader))
                }
            }
        }
    ) {
    }

    /**
     * Fields must be written in exactly the order the constructor reads them: index, title,
     * description, children, id, slug, application, iconUrl, customJson. Reordering either side
     * misaligns every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (index == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The presence marker keeps a null index apart from an index of 0.
            parcel.writeInt(index)
        }
        // writeString records null by itself, so the string fields need no marker.
        parcel.writeString(title)
        parcel.writeString(description)
        if (children == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(children.size)
            for (schema in children) {
                schema.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(id)
        parcel.writeString(slug)
        parcel.writeString(application)
        parcel.writeString(iconUrl)
        if (customJson == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The entry count comes first, then alternating key and value for each entry.
            parcel.writeInt(customJson.size)
            for ((key, value) in customJson) {
                parcel.writeString(key)
                // writeValue only handles types Parcel knows how to marshal. Any other value in
                // customJson throws when the object is written.
                parcel.writeValue(value)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FAQCategorySchema> {
        override fun createFromParcel(parcel: Parcel): FAQCategorySchema {
            return FAQCategorySchema(parcel)
        }

        override fun newArray(size: Int): Array<FAQCategorySchema?> {
            return arrayOfNulls(size)
        }
    }
}
