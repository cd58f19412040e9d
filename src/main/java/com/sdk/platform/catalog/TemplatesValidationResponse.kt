/*
 * Wraps validation data and template details that come back together, filled by Gson from the JSON
 * keys "data" and "template_details" and copied through a Parcel. Both are nullable nested
 * Parcelables, each written as a presence int plus its content and read back in the same order.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TemplatesValidationResponse(

    @get:JvmName("getDtDt")
    @SerializedName("data")
    var data: TemplateValidationData? = null,


    @get:JvmName("getTemplateDetailsDt")
    @SerializedName("template_details")
    var templateDetails: TemplateDetails? = null

) : Parcelable {

    /**
     * The order matters here. TemplateValidationData reads its own flags and map entries before
     * TemplateDetails starts, so swapping the order here or in writeToParcel breaks the round
     * trip.
     */
    private constructor(parcel: Parcel) : this(
        if(parcel.readInt()==0) null else TemplateValidationData.createFromParcel(parcel),
            if(parcel.readInt()==0) null else TemplateDetails.createFromParcel(parcel)
    )



    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

            if(data==null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                data?.writeToParcel(parcel, flags)
            }
            if(templateDetails==null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                templateDetails?.writeToParcel(parcel, flags)
            }
    }

    companion object CREATOR : Parcelable.Creator<TemplatesValidationResponse> {
        override fun createFromParcel(parcel: Parcel): TemplatesValidationResponse {
            return TemplatesValidationResponse(parcel)
        }

        override fun newArray(size: Int): Array<TemplatesValidationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
