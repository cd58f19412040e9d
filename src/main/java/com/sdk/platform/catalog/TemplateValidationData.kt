/*
 * Carries a nested global validation object and a free-form map of template validation values,
 * filled by Gson and copied through a Parcel. Each property is written as a presence int followed
 * by its content, and the Parcel constructor reads the flags and contents in the same order.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TemplateValidationData(

    @get:JvmName("getGlobalValidationDt")
    @SerializedName("global_validation")
    var globalValidation: GlobalValidation? = null,


    @get:JvmName("getTemplateValidationDt")
    @SerializedName("template_validation")
    var templateValidation: HashMap<String,Any?>? = null

) : Parcelable {
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(

        if(parcel.readInt()==0) null else GlobalValidation.createFromParcel(parcel),
            if(parcel.readInt()==0) null else {
                // The map is read as a count followed by that many key/value pairs, so a mapSize
                // of 2 reads two strings and two values. Values are restored with this class's
                // class loader.
                val mapSize: Int = parcel.readInt()
                HashMap<String, Any?>(mapSize).apply {
                    repeat(mapSize) {
                        put(parcel.readString() as String, parcel.readValue(TemplateValidationData::class.java.classLoader))
                    }
                }
            }
    )



    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

            if(globalValidation==null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                // The nested object's data follows its 1 flag directly, so
                // GlobalValidation.createFromParcel has to read exactly what this call writes.
                globalValidation?.writeToParcel(parcel, flags)
            }
            val templateValidation = this.templateValidation
            if(templateValidation==null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(templateValidation.size)
                // Values go through writeValue, so each one must be a type that Parcel can write.
                for ((k, v) in templateValidation) {
                    parcel.writeString(k)
                    parcel.writeValue(v)
                }
            }
    }

    companion object CREATOR : Parcelable.Creator<TemplateValidationData> {
        override fun createFromParcel(parcel: Parcel): TemplateValidationData {
            return TemplateValidationData(parcel)
        }

        override fun newArray(size: Int): Array<TemplateValidationData?> {
            return arrayOfNulls(size)
        }
    }
}
