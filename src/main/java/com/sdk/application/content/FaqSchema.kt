package com.sdk.application.content

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Represents the schema for a individual faq.
 *
 * @param slug The slug of the FAQ item.
 * @param application The application the FAQ item is associated with.
 * @param id The unique ID of the FAQ item.
 * @param question The question asked by the FAQ item.
 * @param answer The answer to the question asked by the FAQ item.
 * @param tags A list of tags associated with the FAQ item.
 */
data class FaqSchema(
    @SerializedName("slug")
    val slug: String? = null,

    @SerializedName("application")
    val application: String? = null,

    @SerializedName("_id")
    val id: String? = null,

    @SerializedName("question")
    val question: String? = null,

    @SerializedName("answer")
    val answer: String? = null,

    @SerializedName("tags")
    val tags: ArrayList<String>? = null,
): Parcelable {
    /**
     * Reads five strings and then the tag list, in the same order writeToParcel writes them. No
     * presence markers are needed because writeString and writeStringList both encode null
     * themselves.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(slug)
        parcel.writeString(application)
        parcel.writeString(id)
        parcel.writeString(question)
        parcel.writeString(answer)
        // A null tag list reads back as null through createStringArrayList, and an empty list
        // reads back as empty.
        parcel.writeStringList(tags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FaqSchema> {
        override fun createFromParcel(parcel: Parcel): FaqSchema {
            return FaqSchema(parcel)
        }

        override fun newArray(size: Int): Array<FaqSchema?> {
            return arrayOfNulls(size)
        }
    }
}
