/*
 * Holds one paged credit-line data response and moves it between Android components by
 * hand-written Parcel code. Gson fills the private fields from the JSON keys named in each
 * SerializedName, or the constructor copies its arguments in through init. writeToParcel and
 * CREATOR.createFromParcel must read and write the same fields in the same order. Each nullable
 * value that has no null marker of its own is written behind a presence int. equals and hashCode
 * compare every field, so two decoded copies of the same data match.
 */
package com.sdk.platform.finance

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.sdk.application.beautypassUserPoints.Page

class CreditlineDataPlatformResponse(items: ArrayList<java.util.HashMap<String, Any?>>?, code: Int?, showMr: Boolean?, page: Page?, message: String?, headers: ArrayList<String>?, itemCount: Int?) : Parcelable {

    @SerializedName("items")
    private var items: ArrayList<java.util.HashMap<String, Any?>>? = null

    @SerializedName("code")
    private var code: Int? = null

    @SerializedName("show_mr")
    private var showMr: Boolean? = null

    @SerializedName("page")
    private var page: Page? = null

    @SerializedName("message")
    private var message: String? = null

    @SerializedName("headers")
    private var headers: ArrayList<String>? = null

    @SerializedName("item_count")
    private var itemCount: Int? = null

    /**
     * Constructor parameters shadow the properties, so each "this." assignment is needed to store
     * the argument. Without it the field keeps its null default.
     */
    init{
        this.items = items
        this.code = code
        this.showMr = showMr
        this.page = page
        this.message = message
        this.headers = headers
        this.itemCount = itemCount
    }

    /**
     * Compares all seven fields with null-aware !=. items is compared as a list of maps, element
     * by element and entry by entry, and page through Page's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CreditlineDataPlatformResponse) {
            return false
        }
        val otherModelObject = other as CreditlineDataPlatformResponse
        if (this.items != otherModelObject.items) {
            return false
        }
        if (this.code != otherModelObject.code) {
            return false
        }
        if (this.showMr != otherModelObject.showMr) {
            return false
        }
        if (this.page != otherModelObject.page) {
            return false
        }
        if (this.message != otherModelObject.message) {
            return false
        }
        if (this.headers != otherModelObject.headers) {
            return false
        }
        if (this.itemCount != otherModelObject.itemCount) {
            return false
        }
        return true
    }

    /**
     * Standard 31-multiplier fold, with a null field adding 0. If only code is set to 1, the
     * result goes 0, 1, 31, 961, 29791, 923521, 28629151 across the later steps. An all-null
     * object hashes to 0.
     */
    override fun hashCode(): Int {
        var result = items?.hashCode() ?: 0
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (showMr?.hashCode() ?: 0)
        result = 31 * result + (page?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (headers?.hashCode() ?: 0)
        result = 31 * result + (itemCount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CreditlineDataPlatformResponse(items=$items, code=$code, showMr=$showMr, page=$page, message=$message, headers=$headers, itemCount=$itemCount)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout: items, code, showMr, page, message, headers, itemCount. Reordering any block here
     * without doing the same in createFromParcel makes every later read pick up the wrong ints.
     */
    override fun writeToParcel(parcel: Parcel, parcelFlags: Int) {
        // Presence int 0 means null. 1 is followed by the list size, then per map its entry count
        // and the key/value pairs.
        if (items == null) {
            parcel.writeInt(0)
        }  else {
            parcel.writeInt(1)
            parcel.writeInt(items!!.size)
            for (hashmapItem in items!!) {
                parcel.writeInt(hashmapItem!!.size)
                for (entry in hashmapItem!!.entries) {
                    parcel.writeString(entry!!.key)
                    // writeValue accepts only the value types Parcel supports and throws on any
                    // other. Map values coming from JSON must therefore stay Parcel-writable
                    // types.
                    parcel.writeValue(entry!!.value)
                }
            }
        }
        if (code == null) {
            parcel.writeInt(0)
        }  else {
            parcel.writeInt(1)
            parcel.writeInt(code!!)
        }
        if (showMr == null) {
            parcel.writeInt(0)
        }  else {
            parcel.writeInt(1)
            // A Boolean becomes two ints: null gives [0], false gives [1,0], true gives [1,1].
            parcel.writeInt(if (showMr!!) 1 else 0)
        }
        if (page == null) {
            parcel.writeInt(0)
        }  else {
            parcel.writeInt(1)
            // Page writes its own fields inline, right after the flag, with no length prefix. The
            // reader must hand the same parcel position to Page.CREATOR.
            page!!.writeToParcel(parcel, parcelFlags)
        }
        // writeString and writeStringList carry their own null marker, so message and headers need
        // no presence int.
        parcel.writeString(message)
        parcel.writeStringList(headers)
        if (itemCount == null) {
            parcel.writeInt(0)
        }  else {
            parcel.writeInt(1)
            parcel.writeInt(itemCount!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditlineDataPlatformResponse> = object : Parcelable.Creator<CreditlineDataPlatformResponse> {
            // The map is built with nullable String keys because readString may return null. It is
            // then cast to the declared key type, which the suppression covers.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcelIn: Parcel): CreditlineDataPlatformResponse {
                // Each nullable value is preceded by a presence flag (0 = null)
                val items: ArrayList<java.util.HashMap<String, Any?>>?
                if (parcelIn.readInt() == 0) {
                    items = null
                } else {
                    val size = parcelIn.readInt()
                    items = ArrayList(size)
                    for (i in 0 until size) {
                        val mapSize = parcelIn.readInt()
                        val map = java.util.HashMap<String?, Any?>(mapSize)
                        for (j in 0 until mapSize) {
                            // The key is read before the value, matching the write order, because
                            // Kotlin evaluates call arguments left to right. Values are read with
                            // this class's class loader.
                            map.put(parcelIn.readString(), parcelIn.readValue(CreditlineDataPlatformResponse::class.java.classLoader))
                        }
                        items.add(map as java.util.HashMap<String, Any?>)
                    }
                }
                val code = if (parcelIn.readInt() == 0) null else parcelIn.readInt()
                val showMr = if (parcelIn.readInt() == 0) null else parcelIn.readInt() != 0
                // Reads the flag first and only then lets Page consume its inline fields.
                val page = if (parcelIn.readInt() == 0) null else Page.CREATOR.createFromParcel(parcelIn)
                val message = parcelIn.readString()
                val headers = parcelIn.createStringArrayList()
                // itemCount is the last block written, so this read leaves the parcel just past
                // the object.
                val itemCount = if (parcelIn.readInt() == 0) null else parcelIn.readInt()
                return CreditlineDataPlatformResponse(items, code, showMr, page, message, headers, itemCount)
            }

            override fun newArray(size: Int): Array<CreditlineDataPlatformResponse?> {
                return arrayOfNulls<CreditlineDataPlatformResponse?>(size)
            }
        }
    }
}
