/*
 * Groups an app ID, a company ID and a list of AppCategoryReturnConfig entries, mapped from JSON
 * and carried through a Parcel. The string goes first, then the flagged company ID, then the
 * flagged list, whose items are each written by their own writeToParcel and rebuilt with
 * AppCategoryReturnConfig.CREATOR.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class BaseAppCategoryReturnConfig(
    @SerializedName("app_id")
    private var appId: String?,

    @SerializedName("company_id")
    private var companyId: Int?,

    @SerializedName("data")
    private var data: ArrayList<AppCategoryReturnConfig>?,
    ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.appId)
        val companyId = this.companyId
        if (companyId == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(companyId)
        }
        val data = this.data
        // The list is written as flag, count, then the items back to back; two items give 1, 2,
        // item one, item two, and a null list is just 0.
        if (data == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(data.size)
            for (appCategoryReturnConfig in data) {
                appCategoryReturnConfig.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseAppCategoryReturnConfig> =
            object : Parcelable.Creator<BaseAppCategoryReturnConfig> {
                override fun createFromParcel(parcel: Parcel): BaseAppCategoryReturnConfig {
                    // The count read before the items sizes the ArrayList and sets how many nested
                    // reads run, so it must match what writeToParcel wrote.
                    return BaseAppCategoryReturnConfig(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt().let { size -> ArrayList<AppCategoryReturnConfig>(size).apply { repeat(size) { add(AppCategoryReturnConfig.CREATOR.createFromParcel(parcel)) } } },
                    )
                }

                override fun newArray(size: Int): Array<BaseAppCategoryReturnConfig?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
