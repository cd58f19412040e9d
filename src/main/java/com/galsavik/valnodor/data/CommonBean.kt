/*
 * Holds title, action, icon and header settings that Gson fills from JSON through the
 * SerializedName keys, and that travel between Android components as a Parcelable. writeToParcel
 * emits the nineteen fields in constructor order, and BeanCreator reads them back in that same
 * order, passing them positionally to the constructor, so the two sequences must stay aligned
 * field by field. Strings go through writeString directly, while the nullable Int and Boolean
 * fields each get a presence flag before their value. The companion CREATOR hands BeanCreator to
 * the framework.
 */
package com.galsavik.valnodor.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and when that
 * one is used any field missing from the JSON keeps the default shown here.
 */
open class CommonBean(
    @SerializedName("title") var title: String = "",
    @SerializedName("subTitle") var subTitle: String? = "",
    @SerializedName("navigationTitle") var navigationTitle: String? = "",
    @SerializedName("appVersion") var appVersion: String? = "",
    @SerializedName("versionType") var versionType: Int? = 0,
    @SerializedName("osType") var osType: String? = null,
    @SerializedName("visibility") var visibility: Boolean? = false,
    @SerializedName("actionType") var actionType: String? = "",
    @SerializedName("actionTag") var actionTag: String? = "",
    @SerializedName("actionWebURL") var actionWebURL: String? = "",
    @SerializedName("iconURL") var iconURL: String? = "",
    @SerializedName("deeplinkIdentifier") var deeplinkIdentifier: String? = "",
    @SerializedName("isTabBarHide") var isTabBarHide: Boolean? = false,
    @SerializedName("headerType") var headerType: Int? = 0,
    @SerializedName("selectedIconURL") var selectedIconURL: String? = "",
    @SerializedName("unSelectedIconURL") var unSelectedIconURL: String? = "",
    @SerializedName("selectedIconAsset") var selectedIconAsset: String? = "",
    @SerializedName("unSelectedIconAsset") var unSelectedIconAsset: String? = "",
    @SerializedName("isSearchEnabledHeader") var isSearchEnabledHeader: Boolean? = false
    ) : Parcelable {
    /**
     * Each read advances the parcel cursor, so one skipped or reordered read shifts every later
     * field onto the wrong value.
     */
    class BeanCreator : Parcelable.Creator<CommonBean> {
        override fun createFromParcel(parcel: Parcel): CommonBean {
            // The first read is title, forced with !! to fit its non-null type.
            return CommonBean(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),

                if (parcel.readInt() == 0) {
                    // A zero flag means versionType was written as null and no value follows, so
                    // no second int is read.
                    null
                } else {
                    // A nonzero flag is followed by the real value, e.g. versionType 3 arrives as
                    // 1 then 3.
                    parcel.readInt()
                },

                parcel.readString(),

                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Any nonzero int maps to true, so a written 1 gives true and 0 gives false.
                    parcel.readInt() != 0
                },

                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // headerType uses the same flag-then-int layout as versionType.
                    parcel.readInt()
                },
                 parcel.readString(),
                  parcel.readString(),
                 parcel.readString(),
                 parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // isSearchEnabledHeader is the last value in the parcel, matching the last
                    // write in writeToParcel.
                    parcel.readInt() != 0
                }
                )
        }


        /**
         * Supplies an array of nulls that the framework fills when unparcelling arrays of
         * CommonBean.
         */
        override fun newArray(size: Int): Array<CommonBean?> {
            return arrayOfNulls(size)
        }


    }

    /**
     * Zero signals that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    // Nullable values are written as a presence flag (0 = null, 1 = present) followed by the value
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Write order here must mirror BeanCreator's read order exactly.
        out.writeString(this.title)
        out.writeString(this.subTitle)
        out.writeString(this.navigationTitle)
        out.writeString(this.appVersion)
        if (this.versionType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The null branch above rules out null, so !! does not throw here.
            out.writeInt(this.versionType!!)
        }
        out.writeString(this.osType)

        if (this.visibility == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Booleans become 1 or 0 after the flag, e.g. visibility false writes 1 then 0, while
            // null writes only 0.
            out.writeInt(if (this.visibility == true) 1 else 0)
        }
        out.writeString(this.actionType)
        out.writeString(this.actionTag)
        out.writeString(this.actionWebURL)
        out.writeString(this.iconURL)
        out.writeString(this.deeplinkIdentifier)
        if (this.isTabBarHide == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (this.isTabBarHide == true) 1 else 0)
        }
        if (this.headerType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.headerType!!)
        }
        out.writeString(this.selectedIconURL)
        out.writeString(this.unSelectedIconURL)
        out.writeString(this.selectedIconAsset)
        out.writeString(this.unSelectedIconAsset)

        if (this.isSearchEnabledHeader == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (this.isSearchEnabledHeader == true) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommonBean> = BeanCreator()
    }
}
