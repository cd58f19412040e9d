package com.sdk.universal.webhook

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Data model holding the company id associated with a transformed event.
 *
 * It is parcelable so it can be passed between Android components.
 *
 * @property companyId The identifier of the company associated with the event.
 *                     Annotated with `@SerializedName("company_id")` for JSON deserialization.
 */
data class TransformEventAssociation(
    @SerializedName("company_id")
    private val companyId: Double?
) : Parcelable {

    /**
     * There is a single field, so the parcel holds only the marker and, when present, the double.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readCompanyId()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeCompanyId(companyId)
    }

    /**
     * The name CREATOR is required because Android finds this static field by name when
     * unparceling.
     */
    companion object CREATOR : Parcelable.Creator<TransformEventAssociation> {
        override fun createFromParcel(parcel: Parcel): TransformEventAssociation =
            TransformEventAssociation(parcel)

        override fun newArray(size: Int): Array<TransformEventAssociation?> = arrayOfNulls(size)
    }
}

/**
 * Extension function to read a nullable company ID from a Parcel.
 *
 * Reads an integer marker (0 for null, 1 for non-null), then reads the double value
 * if present. Returns null if the marker indicates a null value.
 *
 * @return Nullable Double containing the company ID, or null if no ID
 */
private fun Parcel.readCompanyId(): Double? {
    // For example, 42.0 is written as int 1 then double 42.0, and null is the single int 0. Any
    // nonzero marker reads as present.
    return if (readInt() == 0) null else readDouble()
}

/**
 * Extension function to write a nullable company ID to a Parcel.
 *
 * Writes an integer marker (0 for null, 1 for non-null), then writes the double value
 * if present. If companyId is null, only the marker (0) is written.
 *
 * @param companyId Nullable Double representing the company ID, or null
 */
private fun Parcel.writeCompanyId(companyId: Double?) {
    if (companyId == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeDouble(companyId)
    }
}
