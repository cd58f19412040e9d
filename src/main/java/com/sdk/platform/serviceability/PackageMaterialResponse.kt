/*
 * Carries a package material record whose fields Gson fills from the JSON keys named in each
 * SerializedName, and flattens it into an Android Parcel and back. writeToParcel and
 * CREATOR.createFromParcel walk the same nineteen fields in the same order with the same encoding,
 * because a Parcel stores values by position only. Reordering, adding or re-encoding a field on
 * one side alone makes every later read pick up the wrong bytes. The rules and channels lists hand
 * each element to that element type's own parcel code, so those formats are part of this stream
 * too.
 */
package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every field is private, nullable and defaults to null, so JSON with missing keys still yields an
 * instance; the data class equality and hashCode compare all nineteen fields.
 */
data class PackageMaterialResponse(

@SerializedName("name")
private var name :String? = null,


@SerializedName("id")
private var id :String? = null,


@SerializedName("item_id")
private var itemId :Int? = null,


@SerializedName("width")
private var width :Double? = null,


@SerializedName("height")
private var height :Double? = null,


@SerializedName("length")
private var length :Double? = null,


@SerializedName("rules")
private var rules :ArrayList<PackageMaterialRule>? = null,


@SerializedName("store_ids")
private var storeIds :ArrayList<Int>? = null,


@SerializedName("weight")
private var weight :Double? = null,


@SerializedName("error_rate")
private var errorRate :Double? = null,


@SerializedName("package_type")
private var packageType :String? = null,


@SerializedName("size")
private var size :String? = null,


@SerializedName("media")
private var media :ArrayList<String>? = null,


@SerializedName("channels")
private var channels :ArrayList<Channel>? = null,


@SerializedName("track_inventory")
private var trackInventory :Boolean? = null,


@SerializedName("status")
private var status :String? = null,


@SerializedName("max_weight")
private var maxWeight :Double? = null,


@SerializedName("package_vol_weight")
private var packageVolWeight :Double? = null,


@SerializedName("auto_calculate")
private var autoCalculate :Boolean? = null

) :Parcelable
{

override fun describeContents(): Int {
return 0
}

override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    parcel.writeString(name)
    // Strings carry no presence flag because writeString records null on its own and readString
    // gives null back.
    parcel.writeString(id)
    if (itemId == null) {
        parcel.writeInt(0)
    }else{
        parcel.writeInt(1)
        // A present Int takes two ints in the stream: itemId = 42 writes 1 then 42, while null
        // writes only 0.
        parcel.writeInt(itemId!!)
    }

    if (width == null) {
        parcel.writeInt(0)
    }else{
        parcel.writeInt(1)
        parcel.writeDouble(width!!)
    }

    if (height == null) {
        parcel.writeInt(0)
    }else{
        parcel.writeInt(1)
        parcel.writeDouble(height!!)
    }

    if (length == null) {
        parcel.writeInt(0)
    }else{
        parcel.writeInt(1)
        parcel.writeDouble(length!!)
    }

    if (rules == null) {
        parcel.writeInt(0)
    }else{
        parcel.writeInt(1)
        // Lists are written as flag, size, then each element in order: two rules write 1, 2, then
        // the first and second rule records. An empty list writes 1, 0 and reads back as an empty
        // list rather than null.
        parcel.writeInt(rules!!.size)
        rules!!.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    if (storeIds == null) {
        parcel.writeInt(0)
    }else{
        parcel.writeInt(1)
        parcel.writeInt(storeIds!!.size)
        storeIds!!.forEach {
            parcel.writeInt(it)
        }
    }

    if (weight == null) {
        parcel.writeInt(0)
    }else{
        parcel.writeInt(1)
        parcel.writeDouble(weight!!)
    }

    if (errorRate == null) {
        parcel.writeInt(0)
    }else{
        parcel.writeInt(1)
        parcel.writeDouble(errorRate!!)
    }

    parcel.writeString(packageType)
    parcel.writeString(size)
    // No separate flag here: writeStringList marks a null list itself, and createStringArrayList
    // in the reader turns that back into null.
    parcel.writeStringList(media)

    if (channels == null) {
        parcel.writeInt(0)
    }else{
        parcel.writeInt(1)
        parcel.writeInt(channels!!.size)
        channels!!.forEach {
            it.writeToParcel(parcel, flags)
        }
    }
    if (trackInventory == null) {
        parcel.writeInt(0)
    }else{
        parcel.writeInt(1)
        // Booleans become two ints, presence then value: true writes 1, 1; false writes 1, 0; null
        // writes only 0.
        parcel.writeInt(if(trackInventory == true) 1 else 0)
    }
    parcel.writeString(status)

    if (maxWeight == null) {
        parcel.writeInt(0)
    }else{
        parcel.writeInt(1)
        parcel.writeDouble(maxWeight!!)
    }

    if (packageVolWeight == null) {
        parcel.writeInt(0)
    }else{
        parcel.writeInt(1)
        parcel.writeDouble(packageVolWeight!!)
    }

    if (autoCalculate == null) {
        parcel.writeInt(0)
    }else{
        parcel.writeInt(1)
        parcel.writeInt(if(autoCalculate == true) 1 else 0)
    }

}

// Android uses this creator to rebuild instances, so every read below must match the write above
// in position and type.
companion object CREATOR : Parcelable.Creator<PackageMaterialResponse> {
    override fun createFromParcel(parcel: Parcel): PackageMaterialResponse {
    var name = parcel.readString()
    var id = parcel.readString()

    var itemId:Int?= null
    // Any non-zero flag counts as present, not only 1.
    if(parcel.readInt()!=0){
        itemId=parcel.readInt()
        }

    var width:Double?= null
    if(parcel.readInt()!=0){
   width=parcel.readDouble()
    }

    var height:Double?= null
    if(parcel.readInt()!=0){
   height=parcel.readDouble()
        }

    var length:Double?= null
    if(parcel.readInt()!=0){
   length=parcel.readDouble()
        }

    var rules:ArrayList<PackageMaterialRule>?= null
    if(parcel.readInt()!=0){
        val rulesSize=parcel.readInt()
        // The loop reads exactly the count written before the elements, each through
        // PackageMaterialRule's own reader, so the next field starts right after the last rule.
        rules=ArrayList(rulesSize)
        for (i in 0 until rulesSize) {
        rules.add(PackageMaterialRule.createFromParcel(parcel))
        }
    }


    var storeIds:ArrayList<Int>?= null
    if(parcel.readInt()!=0){
        val storeIdsSize=parcel.readInt()
        storeIds=ArrayList(storeIdsSize)
        for (i in 0 until storeIdsSize) {
        storeIds.add(parcel.readInt())
        }
    }


    var weight:Double?= null
    if(parcel.readInt()!=0){
   weight=parcel.readDouble()
        }

    var errorRate:Double?= null
    if(parcel.readInt()!=0){
   errorRate=parcel.readDouble()
}

    var packageType = parcel.readString()
    var size = parcel.readString()
    var media = parcel.createStringArrayList()

    var channels:ArrayList<Channel>?= null
    if(parcel.readInt()!=0){
        val channelsSize=parcel.readInt()
        channels=ArrayList(channelsSize)
        for (i in 0 until channelsSize) {
        // Delegates to Channel's creator, which must consume exactly what Channel.writeToParcel
        // wrote, or storeIds onward would be read from the wrong position.
        channels.add(Channel.CREATOR.createFromParcel(parcel))
        }
    }

    var trackInventory:Boolean?= null
    if(parcel.readInt()!=0){
        // The value int maps back to a Boolean: 0 is false and any other value is true.
        trackInventory=parcel.readInt()!=0
        }

    var status = parcel.readString()

    var maxWeight:Double?= null
    if(parcel.readInt()!=0){
   maxWeight=parcel.readDouble()
        }

    var packageVolWeight:Double?= null
    if(parcel.readInt()!=0){
   packageVolWeight=parcel.readDouble()
        }

    var autoCalculate:Boolean?= null
    if(parcel.readInt()!=0){
        autoCalculate=parcel.readInt()!=0
        }

    // Arguments are positional in the constructor's declaration order, which here matches the
    // order the fields were read.
    return PackageMaterialResponse(name,
    id,
    itemId,
    width,
    height,
    length,
    rules,
    storeIds,
    weight,
    errorRate,
    packageType,
    size,
    media,
    channels,
    trackInventory,
    status,
    maxWeight,
    packageVolWeight,
    autoCalculate
 )
}

/**
 * Returns an array of the requested length filled with nulls, for Parcel code that reads arrays of
 * this type.
 */
override fun newArray(size: Int): Array<PackageMaterialResponse?> {
        return arrayOfNulls(size)
    }
}
}
