package com.sdk.application.configuration

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ApplicationAboutResponse(

    @SerializedName("application_info")
    val applicationInfo: ApplicationInfo?
) : Parcelable {


    /**
     * Contains constant for zero , utility method.
     * @return Int
     */
    override fun describeContents(): Int {
        return 0
    }


    /**
     * Writes utility method to write ApplicationAboutResponse object to Parcel.
     *
     * @param parcel Parcel
     * @param flags Int
     * @return Unit
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading int marks presence: 0 for null, or 1 followed by the nested object's own
        // fields, so the reader knows whether to consume them.
        if (applicationInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            applicationInfo.writeToParcel(parcel, flags)
        }
    }

    class ParcelCreator : Parcelable.Creator<ApplicationAboutResponse> {
        /**
         * Reads utility method to read ApplicationAboutResponse object from Parcel.
         *
         * @param parcel Parcel
         * @return applicationAboutResponse ApplicationAboutResponse
         */

        override fun createFromParcel(parcel: Parcel): ApplicationAboutResponse {
            return ApplicationAboutResponse(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Reached only after reading a 1 flag; the nested fields follow at once, in
                    // the order ApplicationInfo wrote them.
                    ApplicationInfo.CREATOR.createFromParcel(parcel)
                }
            )
        }


        /**
         * Provides utility method to create new ApplicationAboutResponse array
         *
         * @param size Int
         * @return Array<ApplicationAboutResponse?>
         */
        override fun newArray(size: Int): Array<ApplicationAboutResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ApplicationAboutResponse> =
            ApplicationAboutResponse.ParcelCreator()
    }


}
