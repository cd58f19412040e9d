package com.sdk.platform.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * PaymentDefaultSelection - Object of PaymentDefaultSelection
 *
 */
// Parcelable is akin to Serializable, though it is designed to be faster
// It contains the contents and descriptions of a parcelable object's marshaled data.
data class PaymentDefaultSelection(

    @SerializedName("mode")
    private var mode: String? = null,

    @SerializedName("identifier")
    private var identifier: String? = null,

    @SerializedName("skip")
    private var skip: Boolean? = null

) : Parcelable {

    // Describe the kinds of special objects contained in this Parcelable's
    // marshaled representation
    override fun describeContents(): Int {
        return 0
    }

    // Flatten this object in to a Parcel.
    override fun writeToParcel(out: Parcel, i: Int) {
        // writeString stores null and readString returns it, so mode and identifier are written
        // with no presence flag.
        out.writeString(mode)
        out.writeString(identifier)
        // skip becomes two ints when set: true gives 1, 1 and false gives 1, 0. Null writes only
        // 0, so a missing value is not read back as false.
        if (skip==null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if (skip!!) 1 else 0)
        }
    }

    class DefaultSelectionParcelCreator : Parcelable.Creator<PaymentDefaultSelection> {
        // Retrieve an instance of the Parcelable from a Parcel
        // used when un-parcelling objects
        override fun createFromParcel(source: Parcel): PaymentDefaultSelection {
            // The arguments read in the write order mode, identifier, skip. Swapping the two
            // strings would still parse, but it would silently exchange their values.
            return PaymentDefaultSelection(
                source.readString(),
                source.readString(),
                if (source.readInt()==0) null else source.readInt() != 0
            )
        }

        // Used to allocate a typed array of the Parcelable for readParcelableArray(ClassLoader).
        override fun newArray(size: Int): Array<PaymentDefaultSelection?> {
            return arrayOfNulls(size)
        }
    }

    // you should add a final static field called CREATOR to your Parcelable class
    companion object {
        /**
         * Parcelable.Creator that rebuilds PaymentDefaultSelection instances from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentDefaultSelection> = DefaultSelectionParcelCreator()
    }
}
