/*
 * Holds up to five optional numeric bounds, mapped from JSON keys such as greater_than and
 * less_than_equals by Gson, and moves them across Android parcels. writeToParcel and
 * CREATOR.createFromParcel share one layout. Each field is written in the fixed order equals,
 * greaterThan, lessThanEquals, lessThan, greaterThanEquals. Each one starts with an int flag, and
 * a double follows only when the flag is 1. Both sides must keep that order and flag scheme in
 * step, or every later field is read from the wrong position.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CompareObject constructor(
    @SerializedName("equals")
    private var equals: Double?,
    @SerializedName("greater_than")
    private var greaterThan: Double?,
    @SerializedName("less_than_equals")
    private var lessThanEquals: Double?,
    @SerializedName("less_than")
    private var lessThan: Double?,
    @SerializedName("greater_than_equals")
    private var greaterThanEquals: Double?
):Parcelable{

    companion object CREATOR : Parcelable.Creator<CompareObject> {
        override fun createFromParcel(parcel: Parcel): CompareObject {
            // A 0 flag means the field was null and no double follows. Any other value means a
            // double comes next. For example, equals=5.0 is written as int 1 then double 5.0, and
            // is read back here as 5.0.
            val equals = parcel.readInt()
            val equalsTemp = if(equals==0) null else parcel.readDouble()

            val greaterThan = parcel.readInt()
            val greaterThanTemp = if(greaterThan==0) null else parcel.readDouble()

            val lessThanEquals = parcel.readInt()
            val lessThanEqualsTemp = if(lessThanEquals==0) null else parcel.readDouble()

            val lessThan = parcel.readInt()
            val lessThanTemp = if(lessThan==0) null else parcel.readDouble()

            val greaterThanEquals = parcel.readInt()
            val greaterThanEqualsTemp = if(greaterThanEquals==0) null else parcel.readDouble()

            return CompareObject(
                equals = equalsTemp,
                greaterThan = greaterThanTemp,
                lessThanEquals = lessThanEqualsTemp,
                lessThan = lessThanTemp,
                greaterThanEquals = greaterThanEqualsTemp
            )
        }

        override fun newArray(size: Int): Array<CompareObject?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag int is written even for null, so the reader consumes exactly one int per field
        // and later fields stay at fixed positions.
        if(equals==null){
            out.writeInt(0)
        }
        else{
            out.writeInt(1)
            // The !! is needed because a mutable property cannot be smart-cast to Double after the
            // null check.
            out.writeDouble(equals!!)
        }

        if(greaterThan==null){
            out.writeInt(0)
        }
        else{
            out.writeInt(1)
            out.writeDouble(greaterThan!!)
        }

        if(lessThanEquals==null){
            out.writeInt(0)
        }
        else{
            out.writeInt(1)
            out.writeDouble(lessThanEquals!!)
        }

        if(lessThan==null){
            out.writeInt(0)
        }
        else{
            out.writeInt(1)
            out.writeDouble(lessThan!!)
        }

        if(greaterThanEquals==null){
            out.writeInt(0)
        }
        else{
            out.writeInt(1)
            out.writeDouble(greaterThanEquals!!)
        }
    }
}
