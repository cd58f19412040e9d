/*
 * Describes a product entry with a name, category, type, an optional list-enabled flag and an
 * optional list of supported validations, deserialised by Gson and passed between components as a
 * Parcelable. Strings go straight into the parcel, while the flag and the list each get a presence
 * int first, and the list also gets its size. The creator reads the fields back in declaration
 * order, so both sides have to change together.
 */
package com.sdk.platform.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Product(
    @SerializedName("name")
    private var name: String?,
    @SerializedName("list_enabled")
    private var listEnabled: Boolean?,
    @SerializedName("category")
    private var category: String?,
    @SerializedName("type")
    private var type: String?,
    @SerializedName("supported_validations")
    private var supportedValidations: ArrayList<SupportedValidationsSchema>?,

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Product) return false
        return  this.name == other.name && this.listEnabled == other.listEnabled && this.category == other.category && this.type == other.type && this.supportedValidations == other.supportedValidations
    }

    override fun hashCode(): Int {
        // Combines the five fields with multiplier 31; the list contributes ArrayList's
        // element-based hash, and a null field contributes 0.
        var hash = name.hashCode()
        hash = hash*31+listEnabled.hashCode()
        hash = hash*31+category.hashCode()
        hash = hash*31+type.hashCode()
        hash = hash*31+supportedValidations.hashCode()
        return hash
    }

    override fun toString(): String {
        return "Product(name=$name, listEnabled=$listEnabled, category=$category, type=$type, supportedValidations=$supportedValidations)"
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Flag 0 means listEnabled was null and no value follows; otherwise a second int carries 1
        // for true or 0 for false.
        parcel.writeInt(if(listEnabled==null) 0 else 1 )
        listEnabled?.let{ parcel.writeInt((listEnabled?.let { if(it==true) 1 else 0 } ?: 0)) }
        parcel.writeString(category)
        parcel.writeString(type)
        parcel.writeInt(if(supportedValidations==null) 0 else 1 )
        // Writes the count and then each validation through its own writeToParcel, which
        // SupportedValidationsSchema's creator must consume exactly so that the following entries
        // line up.
        supportedValidations?.let{parcel.writeInt(supportedValidations?.size ?: 0)
            for (i in supportedValidations ?: emptyList())
        {
            i.writeToParcel(parcel,flags)
        }
        }
    }

    companion object{@JvmField val CREATOR: Parcelable.Creator<Product> = ProductCreator()}
    class ProductCreator: Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return  Product(
               parcel.readString(),
               parcel.readInt().let { if(it==0) null else parcel.readInt() != 0 },
               parcel.readString(),
               parcel.readString(),
               parcel.readInt().let{ if(it==0) null else {val it_iterator = parcel.readInt(); ArrayList<SupportedValidationsSchema>(it_iterator).apply {repeat(it_iterator) {add(
                   SupportedValidationsSchema.CREATOR.createFromParcel(parcel))}}} }
            )

        }
        override fun newArray(size: Int): Array<Product?> {
         return arrayOfNulls(size)
        }
    }
}
