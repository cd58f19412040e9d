/*
 * Wraps a list of courier account entries and a Page, mapped from JSON, and makes them Parcelable.
 * Each entry and the Page write themselves into the same parcel and are read back through their
 * CREATORs, so the reader must consume fields in exactly the order they were written. Presence
 * flags keep a null list or page distinct from an empty list.
 */
package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.sdk.application.beautypassUserPoints.Page

data class CompanyCourierPartnerAccountListResponse(
    @SerializedName("items") val items: ArrayList<CourierAccountResponse>?,
    @SerializedName("page") val page: Page?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompanyCourierPartnerAccountListResponse> =
            CompanyCourierPartnerAccountListResponseCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag, then size and each item
        if (items == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size is written before the items so the reader knows how many entries to
            // rebuild; for example, two items write 1, then 2, then each item's own fields.
            dest.writeInt(items.size)
            for (response in items) {
                response.writeToParcel(dest, flags)
            }
        }
        if (page == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            page.writeToParcel(dest, flags)
        }
    }

    class CompanyCourierPartnerAccountListResponseCreator :
        Parcelable.Creator<CompanyCourierPartnerAccountListResponse> {
        override fun createFromParcel(source: Parcel): CompanyCourierPartnerAccountListResponse {
            val list: ArrayList<CourierAccountResponse>?
            if (source.readInt() == 0) {
                list = null
            } else {
                val count = source.readInt()
                list = ArrayList(count)
                for (i in 0 until count) {
                    list.add(CourierAccountResponse.CREATOR.createFromParcel(source))
                }
            }
            // Read after the list, as written; a zero flag means no Page data follows.
            val page = if (source.readInt() != 0) Page.CREATOR.createFromParcel(source) else null
            return CompanyCourierPartnerAccountListResponse(
                list, page
            )
        }

        override fun newArray(size: Int): Array<CompanyCourierPartnerAccountListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
