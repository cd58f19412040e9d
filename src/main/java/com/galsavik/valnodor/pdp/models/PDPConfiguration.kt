/*
 * Groups a list of CommonText, two ValnodorHeader objects and a list of PdpViewContent, filled
 * from JSON by Gson and passed between Android components as a Parcelable. Each field is written
 * and read as a presence flag, 0 for null and 1 otherwise, followed by its data. Lists then add a
 * size and each element through that element's own writeToParcel and CREATOR, so the nested
 * classes' layouts must stay in step with this one.
 */
package com.galsavik.valnodor.pdp.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.galsavik.valnodor.model.headerModels.ValnodorHeader

@Keep
data class PDPConfiguration(
    @SerializedName("commonText") val commonText: List<CommonText>? = emptyList(),

    @SerializedName("headerViewContentDetails") val headerViewContentDetails: ValnodorHeader? = ValnodorHeader(),

    @SerializedName("couponsHeaderViewContentDetails") val couponsHeaderViewContentDetails: ValnodorHeader? = ValnodorHeader(),

    @SerializedName("pdpViewContent") val pdpViewContent: List<PdpViewContent>? = emptyList()

) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PDPConfiguration> {
        override fun createFromParcel(parcel: Parcel): PDPConfiguration {
            return PDPConfiguration(
                if (parcel.readInt() == 0) null else {
                    // Builds the list by calling CommonText's reader once per counted element. An
                    // empty list, written as 1 then 0, comes back empty rather than null.
                    arrayListOf<CommonText>().also { transform ->
                        repeat(parcel.readInt()) {
                            transform.add(CommonText.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) null else ValnodorHeader.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ValnodorHeader.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else {
                    arrayListOf<PdpViewContent>().also { transform ->
                        repeat(parcel.readInt()) {
                            transform.add(PdpViewContent.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<PDPConfiguration?> {
            return arrayOfNulls(size)
        }
    }

 override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, two CommonText items write 1, then 2, then each item's strings and quantity
        // flag in turn, while null writes a single 0.
        if (commonText == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(commonText.size)
            commonText.forEach { it.writeToParcel(parcel, flags) }
        }
        // The header's own writeToParcel follows the flag. Its layout must match
        // ValnodorHeader.CREATOR.
        if (headerViewContentDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            headerViewContentDetails.writeToParcel(parcel, flags)
        }
        // The coupons header uses the same flag scheme and must be written after the main header
        // to match the second header read in CREATOR.
        if (couponsHeaderViewContentDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            couponsHeaderViewContentDetails.writeToParcel(parcel, flags)
        }
        if (pdpViewContent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pdpViewContent.size)
            pdpViewContent.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    /**
     * Returns 0, as no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

}
