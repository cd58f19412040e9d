/*
 * Describes one credential schema entry: a free-form configuration map, an entity type, a type and
 * an enabled flag, each nullable and mapped from JSON by Gson. Instances pass through an Android
 * Parcel field by field in the order configuration, entityType, type and isEnable, and the Parcel
 * constructor reads them back in that same order. CredentialsSchema parcels its items through this
 * class, so any change to this layout also changes the list's layout.
 */
package com.sdk.universal.content

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CredentialSchema(
    @SerializedName("configuration") private var configuration: HashMap<String, Any?>?,
    @SerializedName("entity_type") private var entityType: String?,
    @SerializedName("type") private var type: String?,
    @SerializedName("is_enable") private var isEnable: Boolean?

) : Parcelable {

    // Nullable values are preceded by a presence flag; the map also by its entry count
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val map = HashMap<String, Any?>(size)
            for (i in 0 until size) {
                // Values are read with readValue and this class's class loader, so they must be
                // types that writeValue can store, and keys come back as non-null strings.
                map[parcel.readString()!!] = parcel.readValue(CredentialSchema::class.java.classLoader)
            }
            map
        },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (configuration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(configuration!!.size)
            for (i in configuration!!) {
                parcel.writeString(i.key)
                parcel.writeValue(i.value)
            }
        }
        parcel.writeString(entityType)
        parcel.writeString(type)
        // A nullable Boolean takes two ints: a flag of 0 means null, otherwise the flag is 1 and
        // is followed by 1 for true or 0 for false. For example, false writes 1, 0.
        if (isEnable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isEnable!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CredentialSchema> {
        override fun createFromParcel(parcel: Parcel): CredentialSchema {
            return CredentialSchema(parcel)
        }

        override fun newArray(size: Int): Array<CredentialSchema?> {
            return arrayOfNulls(size)
        }
    }
}
