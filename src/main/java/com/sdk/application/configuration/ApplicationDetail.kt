/*
 * Holds application details that Gson fills from JSON through the SerializedName keys, and that
 * can be passed between Android components as a Parcelable. writeToParcel flattens the fields in
 * declared order. Each nullable object, list or Int is preceded by a 1/0 presence flag, while
 * strings are written directly. ParcelCreator reads the same sequence back in the same order, so
 * any change to one method must be mirrored in the other. The companion's CREATOR is the static
 * entry point Android uses to rebuild instances.
 */
package com.sdk.application.configuration

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.sdk.platform.configuration.SecureUrl

data class ApplicationDetail(
    @SerializedName("name")
    val name: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("logo")
    val logo: SecureUrl?,

    @SerializedName("mobile_logo")
    val mobileLogo: SecureUrl?,

    @SerializedName("favicon")
    val favicon: SecureUrl?,

    @SerializedName("banner")
    val banner: SecureUrl?,

    @SerializedName("domain")
    val domain: Domain?,

    @SerializedName("domains")
    val domains: ArrayList<Domain>?,

    @SerializedName("_id")
    val id: String?,

    @SerializedName("slug")
    val slug: String?,

    @SerializedName("company_id")
    val companyId: Int?
) : Parcelable {


    /**
     * Contains constant for zero , utility method.
     * @return Int
     */
    override fun describeContents(): Int {
        // Zero reports that the flattened contents hold no special objects such as file
        // descriptors.
        return 0
    }


    /**
     * Writes utility method to write ApplicationDetail object to Parcel.
     *
     * @param parcel Parcel
     * @param flags Int
     * @return Unit
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings need no presence flag, because writeString records null itself and readString
        // returns null for it.
        parcel.writeString(name)

        parcel.writeString(description)
        // Flag pattern for nested objects: write 1 followed by the SecureUrl's own bytes, or write
        // a lone 0 when the field is null; the reader checks this flag before calling
        // SecureUrl.CREATOR.
        logo?.let {
            parcel.writeInt(1)

            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        mobileLogo?.let {
            parcel.writeInt(1)

            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        favicon?.let {
            parcel.writeInt(1)

            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        banner?.let {
            parcel.writeInt(1)

            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        domain?.let {
            parcel.writeInt(1)

            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        // The list writes a flag of 1, then its size, then each Domain; two domains give 1, 2 and
        // then two Domain records. A null list writes only 0, so an empty list (1, 0) stays
        // distinct from null.
        domains?.let {
            parcel.writeInt(1)

            parcel.writeInt(it.size)

            it.forEach { modelItem -> modelItem.writeToParcel(parcel, flags) }
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(id)

        parcel.writeString(slug)
        // Boxed Int needs the flag because writeInt cannot carry null; companyId 42 writes 1 then
        // 42, and null writes just 0.
        companyId?.let {
            parcel.writeInt(1)

            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    class ParcelCreator : Parcelable.Creator<ApplicationDetail> {
        /**
         * Reads utility method to read ApplicationDetail object from Parcel.
         *
         * @param parcel Parcel
         * @return applicationDetail ApplicationDetail
         */

        override fun createFromParcel(parcel: Parcel): ApplicationDetail {

            // Kotlin evaluates constructor arguments left to right, which is what lines these
            // reads up with the write order; reordering the parameters or the reads would misalign
            // every later field.
            val applicationDetailObj =
                ApplicationDetail(
                    parcel.readString(),


                    parcel.readString(),

                    if (parcel.readInt() == 0) {

                        null

                    } else {

                        SecureUrl.CREATOR.createFromParcel(parcel)

                    },


                    if (parcel.readInt() == 0) {

                        null

                    } else {

                        SecureUrl.CREATOR.createFromParcel(parcel)

                    },


                    if (parcel.readInt() == 0) {

                        null

                    } else {

                        SecureUrl.CREATOR.createFromParcel(parcel)

                    },


                    if (parcel.readInt() == 0) {

                        null

                    } else {

                        SecureUrl.CREATOR.createFromParcel(parcel)

                    },


                    if (parcel.readInt() == 0) {

                        null

                    } else {

                        Domain.CREATOR.createFromParcel(parcel)

                    },


                    if (parcel.readInt() == 0) {

                        null

                    } else {

                        ArrayList<Domain>().apply {

                            // The count is read once before any element, then exactly that many
                            // Domain records are consumed.
                            repeat(parcel.readInt()) {

                                add(Domain.CREATOR.createFromParcel(parcel))

                            }

                        }

                    },


                    parcel.readString(),


                    parcel.readString(),


                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    }
                )

            return applicationDetailObj
        }

        /**
         * Provides utility method to create new ApplicationDetail array
         *
         * @param size Int
         * @return Array<ApplicationDetail?>
         */
        override fun newArray(size: Int): Array<ApplicationDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ApplicationDetail> =
            ApplicationDetail.ParcelCreator()
    }


}
