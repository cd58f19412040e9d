/*
 * Holds one slideshow record, which Gson fills from JSON keys such as _id, date_meta and
 * _custom_json, and which Android can pass between components as a Parcelable. writeToParcel
 * writes the ten fields in declaration order. The private Parcel constructor, reached through
 * CREATOR, reads them back in that same order, so the two must always change together. Nullable
 * objects, the list, the booleans and the map each get a leading int flag, 0 for null and 1 for
 * present. Strings get no flag because writeString and readString carry null themselves.
 */
package com.sdk.platform.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.sdk.application.content.ConfigurationSchema

data class SlideshowSchema( @SerializedName("_id")
                            private val id: String? = null,

                            @SerializedName("slug")
                            private val slug: String? = null,

                            @SerializedName("date_meta")
                            private val dateMeta: DateMeta? = null,

                            @SerializedName("application")
                            private val application: String? = null,

                            @SerializedName("platform")
                            private val platform: String? = null,

                            @SerializedName("configuration")
                            private val configuration: ConfigurationSchema? = null,

                            @SerializedName("media")
                            private val media: ArrayList<SlideshowMedia>? = null,

                            @SerializedName("active")
                            private val active: Boolean? = null,

                            @SerializedName("archived")
                            private val archived: Boolean? = null,

                            @SerializedName("_custom_json")
                            private val customJson: HashMap<String,Any?>? = null
): Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, so the reads run in parameter order. Each
     * readInt() == 0 test uses up a presence flag before its value, so one out-of-place read
     * shifts every later field.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else DateMeta.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else ConfigurationSchema.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else ArrayList<SlideshowMedia>().apply {
                // The count written after the flag sets how many SlideshowMedia items are read,
                // each by its own CREATOR. An empty list comes back empty, not null.
                repeat(parcel.readInt()) {
                    this.add(SlideshowMedia.CREATOR.createFromParcel(parcel))
                }
            },
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else HashMap<String, Any?>().apply {
                repeat(parcel.readInt()) {
                    // keys are stored as written, a null key included
                    @Suppress("UNCHECKED_CAST")
                    (this as HashMap<String?, Any?>)[parcel.readString()] = parcel.readValue(SlideshowSchema::class.java.classLoader)
                }
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(slug)
        if(dateMeta == null) parcel.writeInt(0) else {parcel.writeInt(1); dateMeta.writeToParcel(parcel,flags)}
        parcel.writeString(application)
        parcel.writeString(platform)
        if(configuration == null) parcel.writeInt(0) else {parcel.writeInt(1); configuration.writeToParcel(parcel,flags)}
        if(media == null) parcel.writeInt(0) else{parcel.writeInt(1); parcel.writeInt(media.size); media.forEach { it.writeToParcel(parcel,flags) }}
        // A Boolean takes two ints: active = false writes 1 then 0, while active = null writes
        // only 0, which the reader turns back into null.
        if(active == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeInt(if(active) 1 else 0)}
        if(archived == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeInt(if(archived) 1 else 0)}
        // Each entry writes its key as a string and its value through writeValue, so values must
        // be types that Parcel can write. The reader rebuilds the entries from the same count, in
        // the order they were written.
        if(customJson == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeInt(customJson.size); customJson.forEach { (k,v)-> parcel.writeString(k);parcel.writeValue(v) }}
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SlideshowSchema> {
        override fun createFromParcel(parcel: Parcel): SlideshowSchema {
            return SlideshowSchema(parcel)
        }

        override fun newArray(size: Int): Array<SlideshowSchema?> {
            return arrayOfNulls(size)
        }
    }

}
