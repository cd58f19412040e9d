/*
 * Holds an optional list of Prop entries that Gson fills from the "props" key, and writes it to
 * and restores it from an Android Parcel. The list is encoded as a presence flag, then its size,
 * then each Prop written by its own writeToParcel. GlobalSchemaCreator reads the flag, then the
 * size, then that many Props through Prop.CREATOR. Equality and hashing defer to the list's
 * contents.
 */
package com.sdk.platform.theme

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.sdk.application.theme.Prop

//GlobalSchema model
class GlobalSchema constructor(

    @SerializedName("props")
    private var props: ArrayList<Prop>?

): Parcelable  {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is GlobalSchema)
            return false

        if (this.props != other.props)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = this.props?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "GlobalSchema(" + "props=" + props + ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An empty list writes 1 then 0 and comes back as an empty list. A null list writes only 0
        // and comes back as null, so the two cases stay distinct.
        if (props==null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(props?.size!!)
            props?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class GlobalSchemaCreator : Parcelable.Creator<GlobalSchema> {

        override fun createFromParcel(parcel: Parcel): GlobalSchema {
            return GlobalSchema(
                if (parcel.readInt()==0)
                    null
                else{
                    val size=parcel.readInt()
                    ArrayList<Prop>(size).also {
                        for (i in 0 until size){
                            it.add(Prop.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array< GlobalSchema?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GlobalSchema> = GlobalSchemaCreator()
    }
}
