/*
 * Holds three optional lists of provider entries, which Gson maps from the JSON keys email, sms
 * and voice, and moves them through an Android Parcel. writeToParcel writes the lists in the fixed
 * order email, sms, voice. GlobalProvidersCreator reads them back in that same order and hands
 * each element to GlobalProvidersResObj's own writeToParcel and CREATOR. Android rebuilds
 * instances through the companion's CREATOR field, so the writer and the reader must always change
 * together.
 */
package com.sdk.platform.communication

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GlobalProviders(
    @SerializedName("email") private var email: ArrayList<GlobalProvidersResObj?>?,
    @SerializedName("sms") private var sms: ArrayList<GlobalProvidersResObj?>?,
    @SerializedName("voice") private var voice: ArrayList<GlobalProvidersResObj?>?
) : Parcelable {
    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each list is written as a presence int (0 for null, 1 otherwise), then its size, then
        // its elements. For example, email = [a, b] writes 1, 2, a.id, a.name, b.id, b.name. An
        // empty list writes 1, 0, so it reads back as an empty list rather than null.
        if(email == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(email!!.size)
            for(obj in email!!) {
                // The element bytes come wholly from GlobalProvidersResObj, so any change to its
                // field layout shifts everything written after this point.
                obj!!.writeToParcel(parcel, flags)
            }
        }
        if(sms == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sms!!.size)
            for(obj in sms!!) {
                obj!!.writeToParcel(parcel, flags)
            }
        }
        if(voice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(voice!!.size)
            for(obj in voice!!) {
                obj!!.writeToParcel(parcel, flags)
            }
        }
    }

    class GlobalProvidersCreator : Parcelable.Creator<GlobalProviders> {
        override fun createFromParcel(parcel: Parcel): GlobalProviders {
            return com.sdk.platform.communication.GlobalProviders(
                (if (parcel.readInt() == 0) {
                    null
                } else {
                    var temp1 : ArrayList<com.sdk.platform.communication.GlobalProvidersResObj?>? = null
                    kotlin.run {
                        val len2 = parcel.readInt()
                        temp1 = ArrayList(len2)
                        repeat(len2) {
                            temp1!!.add(
                                GlobalProvidersResObj.CREATOR.createFromParcel(
                                    parcel
                                )
                            )
                        }
                    }
                    temp1
                }),
                (if (parcel.readInt() == 0) {
                    null
                } else {
                    var temp2 : ArrayList<com.sdk.platform.communication.GlobalProvidersResObj?>? = null
                    kotlin.run {
                        val len2 = parcel.readInt()
                        temp2 = ArrayList(len2)
                        repeat(len2) {
                            temp2!!.add(
                                GlobalProvidersResObj.CREATOR.createFromParcel(
                                    parcel
                                )
                            )
                        }
                    }
                    temp2
                }),
                (if (parcel.readInt() == 0) {
                    null
                } else {
                    var temp3 : ArrayList<com.sdk.platform.communication.GlobalProvidersResObj?>? = null
                    kotlin.run {
                        val len2 = parcel.readInt()
                        temp3 = ArrayList(len2)
                        repeat(len2) {
                            temp3!!.add(
                                GlobalProvidersResObj.CREATOR.createFromParcel(
                                    parcel
                                )
                            )
                        }
                    }
                    temp3
                }),
            )
        }

        override fun newArray(size: Int): Array<GlobalProviders?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
@Suppress("DEPRECATION") val CREATOR: Parcelable.Creator<GlobalProviders> = GlobalProvidersCreator()
    }
}
