/*
 * Holds a currency's code, symbol and name as three nullable strings. Gson fills them from JSON,
 * or they arrive from a Parcel through CREATOR. equals and hashCode compare all three.
 */
package com.sdk.platform.finance

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Currency(code: String?, symbol: String?, name: String?) : Parcelable {

    @SerializedName("code")
    private var code: String? = null

    @SerializedName("symbol")
    private var symbol: String? = null

    @SerializedName("name")
    private var name: String? = null

    /**
     * Parameters shadow the fields, so these assignments are what store the values.
     */
    init{
        this.code = code
        this.symbol = symbol
        this.name = name
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Currency) {
            return false
        }
        val otherModelObject = other as Currency
        if (this.code != otherModelObject.code) {
            return false
        }
        if (this.symbol != otherModelObject.symbol) {
            return false
        }
        if (this.name != otherModelObject.name) {
            return false
        }
        return true
    }

    /**
     * Null fields add 0, so a Currency with all three fields null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = code?.hashCode() ?: 0
        result = 31 * result + (symbol?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Currency(code=$code, symbol=$symbol, name=$name)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings carry their own null marker, so no presence ints are needed. The order code, symbol,
     * name must match the reads below.
     */
    override fun writeToParcel(parcel: Parcel, parcelFlags: Int) {
        parcel.writeString(code)
        parcel.writeString(symbol)
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Currency> = object : Parcelable.Creator<Currency> {
            override fun createFromParcel(parcelIn: Parcel): Currency {
                // The three readString calls run left to right, so each argument gets the field
                // written in that position.
                return Currency(
                    parcelIn.readString(),
                    parcelIn.readString(),
                    parcelIn.readString()
                )
            }

            override fun newArray(size: Int): Array<Currency?> {
                return arrayOfNulls<Currency?>(size)
            }
        }
    }
}
