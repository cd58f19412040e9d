/*
 * Carries a catalog configuration entry that Gson maps from JSON and that passes between Android
 * components as a Parcel. Four string ids go first, then the nested listing and product objects.
 * Each nested object is written by its own writeToParcel and rebuilt by its own CREATOR. Reads and
 * writes must keep this order because a Parcel stores no field names.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EntityConfiguration(

    @SerializedName("app_id")
    private var appId: String?,

    @SerializedName("config_id")
    private var configId: String?,

    @SerializedName("config_type")
    private var configType: String?,

    @SerializedName("id")
    private var id: String?,

    @SerializedName("listing")
    private var listing: GetCatalogConfigurationDetailsSchemaListing?,

    @SerializedName("product")
    private var product: GetCatalogConfigurationDetailsProduct?,
) : Parcelable {
    /**
     * A flag int comes before each nested object. A flag of 0 yields null and the creator is
     * skipped; any other flag hands the parcel to the nested type's CREATOR, which must read
     * exactly what its writeToParcel wrote.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else GetCatalogConfigurationDetailsSchemaListing.CREATOR.createFromParcel(
            parcel,
        ),
        if (parcel.readInt() == 0) null else GetCatalogConfigurationDetailsProduct.CREATOR.createFromParcel(
            parcel,
        ),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appId)
        parcel.writeString(configId)
        parcel.writeString(configType)
        parcel.writeString(id)
        // The flags argument is passed through so nested objects are written with the same options
        // as this object.
        listing.let { p0 ->
            if (p0 == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1); p0.writeToParcel(
                parcel, flags,
            )
            }
        }
        product.let { p0 ->
            if (p0 == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1); p0.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<EntityConfiguration> {
        override fun createFromParcel(parcel: Parcel): EntityConfiguration {
            return EntityConfiguration(parcel)
        }

        override fun newArray(size: Int): Array<EntityConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
