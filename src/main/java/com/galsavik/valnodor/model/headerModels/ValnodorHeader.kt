/*
 * Header model that is filled from JSON by Gson and can also be sent through an Android Parcel.
 * writeToParcel flattens the fields in constructor order. Each of the five icon lists is written
 * as a presence marker, then a size, then its entries, and the title list is written as a size
 * followed by a marker for each entry. Creator.createFromParcel reads these values back in the
 * same order to rebuild the object, and CREATOR exposes it where Android looks for it. Both sides
 * must always change together.
 */
package com.galsavik.valnodor.model.headerModels

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.galsavik.valnodor.data.CommonBean
import com.galsavik.valnodor.login.models.HeaderIconConfig
import com.galsavik.valnodor.login.models.HeaderTitleConfiguration

/**
 * Uses the same keys as ValnodorDefault, but titleConfiguration is a non-null list whose entries
 * may be null, and the class can be passed in a Parcel.
 */
@Keep
data class ValnodorHeader (
    @SerializedName("leftBarButtonFirst")
    val leftBarButtonFirst: List<HeaderIconConfig>? = emptyList(),
    @SerializedName("leftBarButtonSecond")
    val leftBarButtonSecond: List<HeaderIconConfig>?  = emptyList(),
    @SerializedName("rightBarButtonFirst")
    val rightBarButtonFirst: List<HeaderIconConfig>?  = emptyList(),
    @SerializedName("rightBarButtonSecond")
    val rightBarButtonSecond: List<HeaderIconConfig>?  = emptyList(),
    @SerializedName("searchBarButton")
    val searchBarButton: List<HeaderIconConfig>? = emptyList(),
    @SerializedName("titleConfiguration")
    val titleConfiguration: List<HeaderTitleConfiguration?> = emptyList()
): CommonBean(), Parcelable {

    /**
     * Returns 0, so no special content flags are reported for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout example: a leftBarButtonFirst with two entries writes 1, 2, then each entry's own
     * data. A null list writes only 0. The field order here must match what Creator reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The marker keeps null apart from empty. Null writes only 0, while an empty list writes 1
        // followed by size 0, so no size follows a 0 marker.
        if (leftBarButtonFirst == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(leftBarButtonFirst.size)
            for (leftBarButtonFirst1 in leftBarButtonFirst) {
                // Each entry writes itself, so its layout must match what HeaderIconConfig.CREATOR
                // reads back.
                leftBarButtonFirst1.writeToParcel(parcel, flags)
            }
        }
        // Same pattern as above: a marker, then the size, then the entries.
        if (leftBarButtonSecond == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(leftBarButtonSecond.size)
            for (leftBarButtonSecond1 in leftBarButtonSecond) {
                leftBarButtonSecond1.writeToParcel(parcel, flags)
            }
        }
        if (rightBarButtonFirst == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rightBarButtonFirst.size)
            for (rightBarButtonFirst1 in rightBarButtonFirst) {
                rightBarButtonFirst1.writeToParcel(parcel, flags)
            }
        }
        if (rightBarButtonSecond == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rightBarButtonSecond.size)
            for (rightBarButtonSecond1 in rightBarButtonSecond) {
                rightBarButtonSecond1.writeToParcel(parcel, flags)
            }
        }
        // The search button list is the last nullable list. The title list follows it without a
        // list-level marker.
        if (searchBarButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(searchBarButton.size)
            for (searchBarButton1 in searchBarButton) {
                searchBarButton1.writeToParcel(parcel, flags)
            }
        }
        // The list itself is never null; only its entries carry a presence marker.
        parcel.writeInt(titleConfiguration.size)
        // Example: [A, null] writes 2, then 1 and A's data, then 0.
        for (titleConfiguration1 in titleConfiguration) {
            if (titleConfiguration1 == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                titleConfiguration1.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. A wrong or skipped read shifts
     * every later value, so adding or reordering a field means editing both methods.
     */
    class Creator : Parcelable.Creator<ValnodorHeader> {
        override fun createFromParcel(parcel: Parcel): ValnodorHeader {
            val leftBarButtonFirst: ArrayList<HeaderIconConfig>?
            if (parcel.readInt() == 0) {
                leftBarButtonFirst = null
            } else {
                val size = parcel.readInt()
                // The capacity is set to the size that was read. A negative size from a corrupted
                // parcel makes the ArrayList constructor throw IllegalArgumentException.
                leftBarButtonFirst = ArrayList(size)
                var index = 0
                // Reads exactly size entries. A size of 0 reads nothing and leaves the list empty.
                while (index != size) {
                    leftBarButtonFirst.add(HeaderIconConfig.CREATOR.createFromParcel(parcel))
                    index++
                }
            }
            val leftBarButtonSecond: ArrayList<HeaderIconConfig>?
            if (parcel.readInt() == 0) {
                leftBarButtonSecond = null
            } else {
                val size = parcel.readInt()
                leftBarButtonSecond = ArrayList(size)
                var index = 0
                while (index != size) {
                    leftBarButtonSecond.add(HeaderIconConfig.CREATOR.createFromParcel(parcel))
                    index++
                }
            }
            val rightBarButtonFirst: ArrayList<HeaderIconConfig>?
            if (parcel.readInt() == 0) {
                rightBarButtonFirst = null
            } else {
                val size = parcel.readInt()
                rightBarButtonFirst = ArrayList(size)
                var index = 0
                while (index != size) {
                    rightBarButtonFirst.add(HeaderIconConfig.CREATOR.createFromParcel(parcel))
                    index++
                }
            }
            val rightBarButtonSecond: ArrayList<HeaderIconConfig>?
            if (parcel.readInt() == 0) {
                rightBarButtonSecond = null
            } else {
                val size = parcel.readInt()
                rightBarButtonSecond = ArrayList(size)
                var index = 0
                while (index != size) {
                    rightBarButtonSecond.add(HeaderIconConfig.CREATOR.createFromParcel(parcel))
                    index++
                }
            }
            val searchBarButton: ArrayList<HeaderIconConfig>?
            if (parcel.readInt() == 0) {
                searchBarButton = null
            } else {
                val size = parcel.readInt()
                searchBarButton = ArrayList(size)
                var index = 0
                while (index != size) {
                    searchBarButton.add(HeaderIconConfig.CREATOR.createFromParcel(parcel))
                    index++
                }
            }
            // The title list has no presence marker, so it is always rebuilt as a non-null list,
            // which matches the non-null property.
            val titleSize = parcel.readInt()
            val titleConfiguration = ArrayList<HeaderTitleConfiguration?>(titleSize)
            var titleIndex = 0
            while (titleIndex != titleSize) {
                // Each entry's own marker decides whether it is rebuilt as null or read through
                // HeaderTitleConfiguration.CREATOR.
                titleConfiguration.add(
                    if (parcel.readInt() == 0) null
                    else HeaderTitleConfiguration.CREATOR.createFromParcel(parcel)
                )
                titleIndex++
            }
            // Arguments are passed by position in constructor order, so swapping two icon lists
            // would go unnoticed by the compiler.
            return ValnodorHeader(
                leftBarButtonFirst,
                leftBarButtonSecond,
                rightBarButtonFirst,
                rightBarButtonSecond,
                searchBarButton,
                titleConfiguration
            )
        }

        /**
         * Gives Android a correctly typed array whose slots are all null, to be filled when
         * reading Parcelable arrays.
         */
        override fun newArray(size: Int): Array<ValnodorHeader?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValnodorHeader> = Creator()
    }
}
