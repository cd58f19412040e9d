package com.sdk.platform.filestorage

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * MetaProperty
 *
 * @property shipmentIdBarcodeGenerator
 * @property signedQrcodeGenerator
 * @property upiQrcodeGenerator
 * @property digitalsignatureGenerator
 * @property awbNumberLabelBarcodeGenerator
 * @property awbNumberBarcodeGenerator
 */
data class MetaProperty(
    @SerializedName("shipment_id_barcode_generator")
    private val shipmentIdBarcodeGenerator: ShipmentIdBarcodeGenerator?,
    @SerializedName("signed_qrcode_generator")
    private val signedQrcodeGenerator: SignedQrcodeGenerator?,
    @SerializedName("upi_qrcode_generator")
    private val upiQrcodeGenerator: UpiQrcodeGenerator?,
    @SerializedName("digitalsignature_generator")
    private val digitalsignatureGenerator: DigitalsignatureGenerator?,
    @SerializedName("awb_number_label_barcode_generator")
    private val awbNumberLabelBarcodeGenerator: AwbNumberLabelBarcodeGenerator?,
    @SerializedName("awb_number_barcode_generator")
    private val awbNumberBarcodeGenerator: AwbNumberBarcodeGenerator?
    ) : Parcelable {

    /**
     * Constructor to create [MetaProperty] from [Parcel]
     * @param parcel is the source [Parcel] which contains [MetaProperty] data
     */
    constructor(parcel: Parcel) : this(
        parcel.run {
            // Each nested generator is preceded by an int flag. A flag of 0 means null and nothing
            // follows; any other value means the object's own fields follow. These six reads must
            // stay in the same order as the writes in writeToParcel, or every later slot is read
            // from the wrong place.
            if (readInt() == 0)
                null
            else
                ShipmentIdBarcodeGenerator.CREATOR.createFromParcel(this)
        },
        parcel.run {
            if (readInt() == 0)
                null
            else
                SignedQrcodeGenerator.CREATOR.createFromParcel(this)
        },
        parcel.run {
            if (readInt() == 0)
                null
            else
                UpiQrcodeGenerator.CREATOR.createFromParcel(this)
        },
        parcel.run {
            if (readInt() == 0)
                null
            else
                DigitalsignatureGenerator.CREATOR.createFromParcel(this)
        },
        parcel.run {
            if (readInt() == 0)
                null
            else
                AwbNumberLabelBarcodeGenerator.CREATOR.createFromParcel(this)
        },
        parcel.run {
            if (readInt() == 0)
                null
            else
                AwbNumberBarcodeGenerator.CREATOR.createFromParcel(this)
        },
    )

    /**
     * Describes the kinds of special objects contained in this [Parcelable]
     * @return object of type [Int]
     */
    override fun describeContents() = 0

    /**
     * Writes six slots in constructor order. Each slot is a 1/0 presence flag, followed by the
     * object only when it is present. With all six properties null, the parcel holds just six zero
     * ints.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The elvis branch runs only when the property is null. let returns the Unit from
        // writeToParcel, which is never null, so a present value never also gets a 0 written.
        shipmentIdBarcodeGenerator?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        signedQrcodeGenerator?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        upiQrcodeGenerator?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        digitalsignatureGenerator?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        awbNumberLabelBarcodeGenerator?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        awbNumberBarcodeGenerator?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    /**
     * Creator of [MetaProperty] instances
     */
    companion object CREATOR : Parcelable.Creator<MetaProperty> {
        /**
         * Constructor to create [MetaProperty] from [Parcel]
         *  @param parcel is the source [Parcel] which contains [MetaProperty] data
         *  @return object of type [MetaProperty]
         */
        override fun createFromParcel(parcel: Parcel): MetaProperty {
            // Delegates to the secondary constructor, so the read order is defined in one place
            // only.
            return MetaProperty(parcel)
        }

        /**
         * Creates an array of [MetaProperty]
         *  @param size of type [Int]
         *  @return array of [MetaProperty] nullable
         */
        override fun newArray(size: Int): Array<MetaProperty?> {
            return arrayOfNulls(size)
        }
    }
}
