/*
 * Holds a feature configuration record: nine nested feature objects plus id, app, two timestamps
 * and an Int. Gson fills it from the JSON keys named in each @SerializedName, and it passes
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor walk the
 * fields in the same order, so each value written is read back by the matching argument. Nested
 * objects and the Int are preceded by a 1/0 presence flag, while strings go straight through
 * writeString.
 */
package com.sdk.application.configuration

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.sdk.platform.configuration.CommonFeature
import com.sdk.platform.configuration.HomePageFeature
import com.sdk.platform.configuration.ProductDetailFeature
import com.sdk.platform.configuration.QrFeature
import com.sdk.platform.configuration.RegistrationPageFeature

/**
 * Every parameter defaults to null, so the class can be built with no arguments, and any JSON key
 * missing from a response leaves its field null.
 */
data class AppFeature(

        @SerializedName("product_detail")
        private var productDetail: ProductDetailFeature? = null,

        @SerializedName("landing_page")
        private var landingPage: LandingPageFeature? = null,

        @SerializedName("registration_page")
        private var registrationPage: RegistrationPageFeature? = null,

        @SerializedName("home_page")
        private var homePage: HomePageFeature? = null,

        @SerializedName("common")
        private var common: CommonFeature? = null,

        @SerializedName("cart")
        private var cart: CartFeature? = null,

        @SerializedName("qr")
        private var qr: QrFeature? = null,

        @SerializedName("pcr")
        private var pcr: PcrFeature? = null,

        @SerializedName("order")
        private var order: OrderFeature? = null,

        @SerializedName("_id")
        private var id: String? = null,

        @SerializedName("app")
        private var app: String? = null,

        @SerializedName("created_at")
        private var createdAt: String? = null,

        @SerializedName("modified_at")
        private var modifiedAt: String? = null,

        @SerializedName("__v")
        private var v: Int? = null
) : Parcelable {

/**
* This function is constructor of class.
* */

    constructor(parcelIn: Parcel) : this(
            if (parcelIn.readInt() == 0) null else ProductDetailFeature.CREATOR.createFromParcel(parcelIn),
            if (parcelIn.readInt() == 0) null else LandingPageFeature.CREATOR.createFromParcel(parcelIn),
            if (parcelIn.readInt() == 0) null else RegistrationPageFeature.CREATOR.createFromParcel(parcelIn),
            if (parcelIn.readInt() == 0) null else HomePageFeature.CREATOR.createFromParcel(parcelIn),
            if (parcelIn.readInt() == 0) null else CommonFeature.CREATOR.createFromParcel(parcelIn),
            if (parcelIn.readInt() == 0) null else CartFeature.CREATOR.createFromParcel(parcelIn),
            if (parcelIn.readInt() == 0) null else QrFeature.CREATOR.createFromParcel(parcelIn),
            if (parcelIn.readInt() == 0) null else PcrFeature.CREATOR.createFromParcel(parcelIn),
            if (parcelIn.readInt() == 0) null else OrderFeature.CREATOR.createFromParcel(parcelIn),
            parcelIn.readString(),
            parcelIn.readString(),
            parcelIn.readString(),
            parcelIn.readString(),
            if (parcelIn.readInt() == 0) null else parcelIn.readInt()
    )

/**
* This function is used to write in parcel object.
* */

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag pattern: write 1 and then the object's own fields, or 0 alone for null.
        // The constructor reads that Int first and calls the CREATOR only on a nonzero value. For
        // example, a null productDetail and a set landingPage start the parcel with 0, then 1,
        // then the landing page's bytes.
        productDetail?.let { obj ->
            dest.writeInt(1)
            obj.writeToParcel(dest, flags)
        } ?: kotlin.run { dest.writeInt(0) }
        landingPage?.let { obj ->
            dest.writeInt(1)
            obj.writeToParcel(dest, flags)
        } ?: kotlin.run { dest.writeInt(0) }
        registrationPage?.let { obj ->
            dest.writeInt(1)
            obj.writeToParcel(dest, flags)
        } ?: kotlin.run { dest.writeInt(0) }
        homePage?.let { obj ->
            dest.writeInt(1)
            obj.writeToParcel(dest, flags)
        } ?: kotlin.run { dest.writeInt(0) }
        common?.let { obj ->
            dest.writeInt(1)
            obj.writeToParcel(dest, flags)
        } ?: kotlin.run { dest.writeInt(0) }
        cart?.let { obj ->
            dest.writeInt(1)
            obj.writeToParcel(dest, flags)
        } ?: kotlin.run { dest.writeInt(0) }
        qr?.let { obj ->
            dest.writeInt(1)
            obj.writeToParcel(dest, flags)
        } ?: kotlin.run { dest.writeInt(0) }
        pcr?.let { obj ->
            dest.writeInt(1)
            obj.writeToParcel(dest, flags)
        } ?: kotlin.run { dest.writeInt(0) }
        // The nine blocks must keep the constructor's argument order, because swapping two of them
        // would hand one feature's bytes to another type's CREATOR.
        order?.let { obj ->
            dest.writeInt(1)
            obj.writeToParcel(dest, flags)
        } ?: kotlin.run { dest.writeInt(0) }
        // Strings need no flag because writeString accepts null and readString returns it.
        dest.writeString(id)
        dest.writeString(app)
        dest.writeString(createdAt)
        dest.writeString(modifiedAt)
        // writeInt cannot carry null, so this Int also gets a flag: 7 is written as 1, 7, and null
        // is written as a lone 0.
        v?.let { no ->
            dest.writeInt(1)
            dest.writeInt(no)
        } ?: kotlin.run { dest.writeInt(0) }
    }

/**
* This function is used to describe content in a parcel.
* */

    override fun describeContents(): Int = 0

    /**
     * createFromParcel delegates to the Parcel constructor, so reading only works while that
     * constructor stays in step with writeToParcel.
     */
    companion object CREATOR : Parcelable.Creator<AppFeature> {
        override fun createFromParcel(parcel: Parcel): AppFeature {
            return AppFeature(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for Parcel code that reads
         * arrays of this type.
         */
        override fun newArray(size: Int): Array<AppFeature?> {
            return arrayOfNulls(size)
        }
    }
}
