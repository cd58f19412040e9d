package com.sdk.platform.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Represent the [BillingInfo] details
 *
 * @property alternateMobileNumber AlternateMobileNumber of the client.
 * @property state State of the client.
 * @property customerCode Code of the customer.
 * @property middleName MiddleName of the client.
 * @property primaryMobileNumber PrimaryMobileNumber of the client.
 * @property lastName LastName of the client.
 * @property gender Gender of the client.
 * @property houseNo HouseNo of the client.
 * @property firstName FirstName of the client.
 * @property title Title of the client.
 * @property country Country of the client.
 * @property stateCode StateCode of the client.
 * @property city City of the client.
 * @property externalCustomerCode ExternalCustomerCode of the client.
 * @property floorNo FloorNo of the client.
 * @property alternateEmail AlternateEmail of the client.
 * @property address Address of the client.
 * @property area Area of the client.
 * @property address1 Address1 of the client.
 * @property pincode Pincode of the client.
 * @property primaryEmail PrimaryEmail of the client.
 * @property address2 Address2 of the client.
 * @property landmark Landmark of the client.
 * @property countryCode CountryCode of the client.
 * @property countryIsoCode CountryIsoCode of the client.
 */
data class BillingInfo(
    @SerializedName("alternate_mobile_number")
    var alternateMobileNumber: String?,
    @SerializedName("state")
    var state: String?,
    @SerializedName("customer_code")
    var customerCode: String?,
    @SerializedName("middle_name")
    var middleName: String?,
    @SerializedName("primary_mobile_number")
    var primaryMobileNumber: String?,
    @SerializedName("last_name")
    var lastName: String?,
    @SerializedName("gender")
    var gender: String?,
    @SerializedName("house_no")
    var houseNo: String?,
    @SerializedName("first_name")
    var firstName: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("country")
    var country: String?,
    @SerializedName("state_code")
    var stateCode: String?,
    @SerializedName("city")
    var city: String?,
    @SerializedName("external_customer_code")
    var externalCustomerCode: String?,
    @SerializedName("floor_no")
    var floorNo: String?,
    @SerializedName("alternate_email")
    var alternateEmail: String?,
    @SerializedName("address")
    var address: String?,
    @SerializedName("area")
    var area: String?,
    @SerializedName("address1")
    var address1: String?,
    @SerializedName("pincode")
    var pincode: String?,
    @SerializedName("primary_email")
    var primaryEmail: String?,
    @SerializedName("address2")
    var address2: String?,
    @SerializedName("landmark")
    var landmark: String?,
    @SerializedName("country_code")
    var countryCode: String?,
    @SerializedName("country_iso_code")
    var countryIsoCode: String?
) : Parcelable {

    /**
     * Convenience constructor to create the [BillingInfo] from parcel.
     *
     * @param parcel Parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Describes the contents of the parcel.
     */
    override fun describeContents() = 0

    /**
     * Write data to parcel.
     *
     * @param parcel
     * @param flags
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // All 25 fields are String?, so this write order must match the read order in the parcel
        // constructor position by position. Swapping two lines still compiles but swaps the values
        // silently: exchanging state and customerCode here would load each into the other on read.
        parcel.writeString(alternateMobileNumber)
        parcel.writeString(state)
        parcel.writeString(customerCode)
        parcel.writeString(middleName)
        parcel.writeString(primaryMobileNumber)
        parcel.writeString(lastName)
        parcel.writeString(gender)
        parcel.writeString(houseNo)
        parcel.writeString(firstName)
        parcel.writeString(title)
        parcel.writeString(country)
        parcel.writeString(stateCode)
        parcel.writeString(city)
        // writeString stores null with its own marker and readString returns it as null, so absent
        // fields need no separate presence flag.
        parcel.writeString(externalCustomerCode)
        parcel.writeString(floorNo)
        parcel.writeString(alternateEmail)
        parcel.writeString(address)
        parcel.writeString(area)
        // address, address1 and address2 are distinct fields that are told apart only by their
        // position in this sequence.
        parcel.writeString(address1)
        parcel.writeString(pincode)
        parcel.writeString(primaryEmail)
        parcel.writeString(address2)
        parcel.writeString(landmark)
        parcel.writeString(countryCode)
        // A new field has to be added both here and in the parcel constructor at the same index.
        // Appending it at the end of both lists keeps the existing twenty-five in place.
        parcel.writeString(countryIsoCode)
    }

    /**
     * Companion object [BillingInfo].
     */
    companion object CREATOR : Parcelable.Creator<BillingInfo> {
        /**
         * Creates from parcel.
         *
         * @param parcel An input parcel.
         * @return An instance of the [BillingInfo].
         */
        override fun createFromParcel(parcel: Parcel): BillingInfo {
            // The parcel constructor makes exactly 25 readString calls, one for each write above.
            return BillingInfo(parcel)
        }

        /**
         * Creates new array of  [BillingInfo].
         *
         * @param size Size of the array.
         * @return Array of [BillingInfo].
         */
        override fun newArray(size: Int): Array<BillingInfo?> {
            // Returns an array of the requested size with every slot null. No instances are
            // created here.
            return arrayOfNulls(size)
        }
    }
}
