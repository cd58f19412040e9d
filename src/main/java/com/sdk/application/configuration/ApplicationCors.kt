package com.sdk.application.configuration

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ApplicationCors(
    @SerializedName("domains")
    val domains: ArrayList<String>?
) : Parcelable {


    /**
     * Contains constant for zero , utility method.
     * @return Int
     */
    override fun describeContents(): Int {
        return 0
    }


    /**
     * Writes utility method to write ApplicationCors object to Parcel.
     *
     * @param parcel Parcel
     * @param flags Int
     * @return Unit
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeStringList writes a length of -1 for a null list, so no separate presence flag is
        // needed; an empty list writes 0 and stays distinct from null.
        parcel.writeStringList(domains)
    }

    class ParcelCreator : Parcelable.Creator<ApplicationCors> {
        /**
         * Reads utility method to read ApplicationCors object from Parcel.
         *
         * @param parcel Parcel
         * @return applicationCors ApplicationCors
         */

        override fun createFromParcel(parcel: Parcel): ApplicationCors {

            // createStringArrayList returns null for a -1 length, giving back the null written
            // above.
            val applicationCorsObj =
                ApplicationCors(
                    parcel.createStringArrayList()

                )
            return applicationCorsObj
        }


        /**
         * Provides utility method to create new ApplicationCors array
         *
         * @param size Int
         * @return Array<ApplicationCors?>
         */
        override fun newArray(size: Int): Array<ApplicationCors?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ApplicationCors> =
            ApplicationCors.ParcelCreator()
    }


}
