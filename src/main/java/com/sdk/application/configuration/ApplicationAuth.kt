package com.sdk.application.configuration

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ApplicationAuth(
    @SerializedName("enabled")
    val enabled: Boolean?
) : Parcelable {


    /**
     * Contains constant for zero , utility method.
     * @return Int
     */
    override fun describeContents(): Int {
        // Returns 0 because no file descriptors are written.
        return 0
    }


    /**
     * Writes utility method to write ApplicationAuth object to Parcel.
     *
     * @param parcel Parcel
     * @param flags Int
     * @return Unit
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null and false must stay distinct, so two ints are used: true writes 1,1, false writes
        // 1,0, and null writes only 0.
        enabled?.let {
            parcel.writeInt(1)

            parcel.writeInt(
                if (it) {
                    1
                } else {
                    0
                }
            )
        } ?: run {
            parcel.writeInt(0)
        }
    }

    class ParcelCreator : Parcelable.Creator<ApplicationAuth> {
        /**
         * Reads utility method to read ApplicationAuth object from Parcel.
         *
         * @param parcel Parcel
         * @return applicationAuth ApplicationAuth
         */

        override fun createFromParcel(parcel: Parcel): ApplicationAuth {

            val applicationAuthObj =
                ApplicationAuth(
                    if (parcel.readInt() == 0) {

                        null

                    } else {

                        // Any nonzero second int is read as true; this second read happens only
                        // when the flag was nonzero.
                        parcel.readInt() != 0

                    }


                )
            return applicationAuthObj
        }


        /**
         * Provides utility method to create new ApplicationAuth array
         *
         * @param size Int
         * @return Array<ApplicationAuth?>
         */
        override fun newArray(size: Int): Array<ApplicationAuth?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * Android finds the creator through this static CREATOR field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ApplicationAuth> =
            ApplicationAuth.ParcelCreator()
    }


}
