/*
 * Holds search data for a catalog item (description, title, a free-form sitemap map, breadcrumb
 * and meta-tag lists, and a canonical URL), filled from JSON through Gson field names and passed
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle the six fields in the same order: description, title, sitemap, breadcrumbs, metaTags,
 * canonicalUrl. Each nullable collection is written as a 0/1 presence flag, then a count, then its
 * entries, and the reader follows that pattern exactly. Changing one side without the other shifts
 * every later read. equals and hashCode compare all six fields by value.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class SeoDetail (
    //region Description
    @SerializedName("description")
    private var description: String?,
    //endregion

    //region Title
    @SerializedName("title")
    private var title: String?,
    //endregion

    //region Sitemap
    @SerializedName("sitemap")
    private var sitemap: HashMap<String, Any?>?,
    //endregion

    //region Breadcrumbs
    @SerializedName("breadcrumbs")
    private var breadcrumbs: ArrayList<ApplicationItemSeoBreadcrumbs>?,
    //endregion

    //region Meta Tags
    @SerializedName("meta_tags")
    private var metaTags: ArrayList<Metatags>?,
    //endregion

    //region Canonical Url
    @SerializedName("canonical_url")
    private var canonicalUrl: String?,
    //endregion
): Parcelable {

    //region -- Methods
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is SeoDetail) return false
        // Collections are compared by content through their own equals, so two lists holding equal
        // elements in the same order match.
        if(description != other.description) return false
        if(title != other.title) return false
        if(sitemap != other.sitemap) return false
        if(breadcrumbs != other.breadcrumbs) return false
        if(metaTags != other.metaTags) return false
        if(canonicalUrl != other.canonicalUrl) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the 31-multiplier fold, where each null field adds 0, so an instance whose fields
        // are all null hashes to 0.
        var result = description?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (sitemap?.hashCode() ?: 0)
        result = 31 * result + (breadcrumbs?.hashCode() ?: 0)
        result = 31 * result + (metaTags?.hashCode() ?: 0)
        result = 31 * result + (canonicalUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SeoDetail(description=$description, title=$title, sitemap=$sitemap, breadcrumbs=$breadcrumbs, metaTags=$metaTags, canonicalUrl=$canonicalUrl)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(title)
        with(parcel) {
            // Copied into a local so the smart cast to non-null holds inside the else branch,
            // since a mutable property cannot be smart-cast.
            val sitemap = this@SeoDetail.sitemap
            if (sitemap == null) {
                // A 0 flag means null, and nothing else is written for this field.
                writeInt(0)
            } else {
                writeInt(1)
                // The count tells the reader how many key/value pairs to take. An empty map writes
                // flag 1 and count 0, so it comes back as an empty map rather than null.
                writeInt(sitemap.size)
                for ((key, value) in sitemap) {
                    writeString(key)
                    // writeValue tags the value with its type so readValue can rebuild it, and it
                    // throws for a type Parcel cannot write.
                    writeValue(value)
                }
            }
        }
        with(parcel) {
            val breadcrumbs = this@SeoDetail.breadcrumbs
            if (breadcrumbs == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(breadcrumbs.size)
                for (breadcrumb in breadcrumbs) {
                    // Each breadcrumb writes itself into the same parcel, so its bytes sit inline
                    // between the count and the next field.
                    breadcrumb.writeToParcel(this, flags)
                }
            }
        }
        with(parcel) {
            val metaTags = this@SeoDetail.metaTags
            if (metaTags == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(metaTags.size)
                for (metaTag in metaTags) {
                    metaTag.writeToParcel(this, flags)
                }
            }
        }
        parcel.writeString(canonicalUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SeoDetail> {

        /**
         * Covers the cast of the map read with nullable keys to the declared HashMap<String, Any?>
         * type; because generics are erased, this cast checks nothing at run time.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): SeoDetail {
            return SeoDetail(
                parcel.readString(),
                parcel.readString(),
                // keys are stored exactly as read, including null ones
                (if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    HashMap<String?, Any?>(size).apply {
                        repeat(size) {
                            // readValue needs a class loader to resolve Parcelable values, and
                            // this class's loader is the one passed.
                            put(parcel.readString(), parcel.readValue(SeoDetail::class.java.classLoader))
                        }
                    }
                }) as HashMap<String, Any?>?,
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<ApplicationItemSeoBreadcrumbs>(size).apply {
                        repeat(size) {
                            // Each element is rebuilt by the breadcrumb creator, which has to
                            // consume exactly the bytes its writer produced for the next element
                            // to start in the right place.
                            add(ApplicationItemSeoBreadcrumbs.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<Metatags>(size).apply {
                        repeat(size) {
                            add(Metatags.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString()
            )
        }

        /**
         * Parcel uses this when reading arrays of this type, and every slot starts out null.
         */
        override fun newArray(size: Int): Array<SeoDetail?> {
            return arrayOfNulls(size)
        }

    }
    //endregion
}
