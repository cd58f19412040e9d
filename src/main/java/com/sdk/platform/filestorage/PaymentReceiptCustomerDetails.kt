package com.sdk.platform.filestorage

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * To create class of PaymentReceiptCustomerDetails
 * @property id
 * @property emailId
 * @property lastName
 * @property firstName
 * @property mobileNumber
 */
data class PaymentReceiptCustomerDetails(
    @SerializedName("id")
    private val id: String?,
    @SerializedName("email_id")
    private val emailId: String?,
    @SerializedName("last_name")
    private val lastName: String?,
    @SerializedName("first_name")
    private val firstName: String?,
    @SerializedName("mobile_number")
    private val mobileNumber: String?
) : Parcelable {
    /**
     * Reads five strings in the exact order writeToParcel writes them: id, emailId, lastName,
     * firstName, mobileNumber. Swapping two lines on either side silently swaps values, since all
     * are strings and nothing checks which field is which.
     */
    constructor(parcel: Parcel) : this(
        parcel.run {
            readString()
        },
        parcel.run {
            readString()
        },
        parcel.run {
            readString()
        },
        parcel.run {
            readString()
        },
        parcel.run {
            readString()
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString also carries null, so absent fields round-trip as null without a flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(emailId)
        parcel.writeString(lastName)
        parcel.writeString(firstName)
        parcel.writeString(mobileNumber)
    }

    /**
     * Creator of [PaymentReceiptCustomerDetails] instances
     *
     */
    companion object CREATOR : Parcelable.Creator<PaymentReceiptCustomerDetails> {
        /**
         * Constructor to create [PaymentReceiptCustomerDetails] from parcel
         * @param parcel is the source [Parcel] of [PaymentReceiptCustomerDetails] data
         * @return object of type [PaymentReceiptCustomerDetails]
         */
        override fun createFromParcel(parcel: Parcel): PaymentReceiptCustomerDetails {
            return PaymentReceiptCustomerDetails(parcel)
        }

        /**
         * Creates an array of [PaymentReceiptCustomerDetails]
         * @param size of type [Int]
         * @return array of [PaymentReceiptCustomerDetails] nullable
         */
        override fun newArray(size: Int): Array<PaymentReceiptCustomerDetails?> {
            return arrayOfNulls(size)
        }
    }
}
