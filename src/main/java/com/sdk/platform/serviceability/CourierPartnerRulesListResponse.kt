/*
 * Wraps a list of courier partner rules and its paging data for Gson and Parcel transfer. The
 * parcel layout is a presence flag and, if items is present, a count followed by each
 * CourierPartnerRule's own writeToParcel output. A second flag and the Page data come next, and
 * createFromParcel must consume them in that same order.
 */
package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.sdk.application.beautypassUserPoints.Page

/**
 * This class represents the response for a list of courier partner rules.
 */
data class CourierPartnerRulesListResponse(
    @SerializedName("items") var items: ArrayList<CourierPartnerRule>? = null,
    @SerializedName("page") var page: Page? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CourierPartnerRulesListResponse> {
        override fun createFromParcel(parcel: Parcel): CourierPartnerRulesListResponse {
            return parcel.run {
                CourierPartnerRulesListResponse(
                    if (readInt() == 0) null else {
                        // For two rules the reader sees 1, then 2, then the first rule's fields,
                        // then the second's. A count of 0 yields an empty list, distinct from the
                        // leading 0 flag that means null.
                        val coutnCode = readInt();
                        ArrayList<CourierPartnerRule>(coutnCode).apply {
                            for (i in 0 until coutnCode) {
                                add(CourierPartnerRule.createFromParcel(parcel))
                            }
                        }
                    },
                    if (readInt() == 0) null else Page.CREATOR.createFromParcel(parcel)
                )
            }
        }

        override fun newArray(size: Int): Array<CourierPartnerRulesListResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val items = this.items
        if (items == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(items.size);
            for (data in items) {
                data.writeToParcel(parcel, flags);
            }
        }

        // page goes after items, so the reader reaches its flag only after consuming every rule's
        // fields.
        val page = this.page
        if (page == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            page.writeToParcel(parcel, flags);
        }
    }
}
