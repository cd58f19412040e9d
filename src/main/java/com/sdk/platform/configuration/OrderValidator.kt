/*
 * Holds a list of JsonSchema entries and a browser script string, mapped from JSON by the Gson
 * names and sent between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: the list block first, then
 * the script.
 */
package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderValidator (
    @SerializedName("json_schema")
    var jsonSchema: ArrayList<JsonSchema>?,
    @SerializedName("browser_script")
    var browserScript: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then the element count and each element
        val jsonSchema = this.jsonSchema
        // A null list writes only the 0 flag, so the reader skips the count. An empty list writes
        // 1 then 0 and reads back as an empty list, not null.
        if (jsonSchema == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(jsonSchema.size)
            for (schema in jsonSchema) {
                schema.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(browserScript)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each JsonSchema is rebuilt by its own CREATOR, which must read exactly what its
     * writeToParcel wrote.
     */
    companion object CREATOR : Parcelable.Creator<OrderValidator> {
        override fun createFromParcel(parcel: Parcel): OrderValidator {
            val list: ArrayList<JsonSchema>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                var i = 0
                while (i != size) {
                    list.add(JsonSchema.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return OrderValidator(list, parcel.readString())
        }

        override fun newArray(size: Int): Array<OrderValidator?> {
            return arrayOfNulls(size)
        }
    }
}
