/*
 * Carries a catalog item's SEO fields, filled by Gson from the JSON keys in each @SerializedName,
 * and copies them through an Android Parcel. writeToParcel writes the fields in declaration order,
 * and createFromParcel reads them back in that same order, so the two must change together. Each
 * nullable nested object or list is preceded by an int flag: 0 for null and 1 for present. Strings
 * go straight through writeString and readString, which carry null themselves.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SEOData(
    @SerializedName("description") val description: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("sitemap") val sitemap: Sitemap?,
    @SerializedName("breadcrumbs") val breadcrumbs: java.util.ArrayList<ApplicationItemSeoBreadcrumbs>?,
    @SerializedName("meta_tags") val metaTags: java.util.ArrayList<Metatags>?,
    @SerializedName("canonical_url") val canonicalUrl: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SEOData> {
        override fun createFromParcel(parcel: Parcel): SEOData {
            val mDescription = parcel.readString()
            val mTitle = parcel.readString()
            // A flag of 0 means writeToParcel saw a null sitemap and wrote nothing further for it.
            val mSitemap = if (parcel.readInt() == 0) {
                null
            } else {
                Sitemap.CREATOR.createFromParcel(parcel)
            }
            val mBreadcrumbs: java.util.ArrayList<ApplicationItemSeoBreadcrumbs>? = if (parcel.readInt() == 0) {
                null
            } else {
                // A list is laid out as flag, count, then each item. Two breadcrumbs are held as
                // 1, 2, item, item, and an empty list as 1, 0, so an empty list and a null list
                // stay distinct.
                val size = parcel.readInt()
                ArrayList<ApplicationItemSeoBreadcrumbs>(size).apply {
                    repeat(size) {
                        add(
                        ApplicationItemSeoBreadcrumbs.createFromParcel(parcel)
                        )
                    }
                }
            }
            val mMetaTags: java.util.ArrayList<Metatags>? = if (parcel.readInt() != 0) {
                val size1 = parcel.readInt()
                ArrayList<Metatags>(size1).apply {
                    repeat(size1) {
                        add(
                        Metatags.CREATOR.createFromParcel(parcel)
                        )
                    }
                }
            } else {
                null
            }
            // This is read last because writeToParcel writes canonicalUrl after the meta tags.
            val mCanonicalUrl = parcel.readString()
            return SEOData(
                mDescription,
                mTitle,
                mSitemap,
                mBreadcrumbs,
                mMetaTags,
                mCanonicalUrl
            )
        }

        override fun newArray(size: Int): Array<SEOData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
       parcel.writeString(description)
       parcel.writeString(title)
        if (sitemap == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sitemap?.writeToParcel(parcel, flags)
        }
        if (breadcrumbs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count must come before the items so createFromParcel knows how many to read.
            parcel.writeInt(breadcrumbs!!.size)
            breadcrumbs!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (metaTags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(metaTags!!.size)
            metaTags!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(canonicalUrl)
    }
}
