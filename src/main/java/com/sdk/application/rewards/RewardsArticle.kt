/*
 * Holds one rewards article's id, point value and price as Gson maps them from the JSON keys, and
 * lets Android pass the article between components as a Parcelable. The parcel constructor must
 * read fields in exactly the order writeToParcel writes them: the id string, then a presence flag
 * and double for points, then the same pair for price.
 */
package com.sdk.application.rewards

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class RewardsArticle(
    @SerializedName("id")
    private var id: String?,
    @SerializedName("points")
    private var points: Double?,
    @SerializedName("price")
    private var price: Double?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<RewardsArticle> {
        override fun createFromParcel(parcel: Parcel) = RewardsArticle(parcel)

        override fun newArray(size: Int) = arrayOfNulls<RewardsArticle?>(size)
    }

    /**
     * Each nullable Double is preceded by an int flag. A flag of 0 means null and no double
     * follows; any other flag means a double follows. So when points is null, the only thing
     * written for it is 0, and the next int read is price's flag.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?) = when {
        this === other -> true

        other !is RewardsArticle -> false

        this.id != other.id -> false

        this.points != other.points -> false

        this.price != other.price -> false

        else -> true
    }

    override fun hashCode(): Int {
        var result = this.id?.hashCode() ?: 0
        result = 31 * result + (this.points?.hashCode() ?: 0)
        result = 31 * result + (this.price?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RewardsArticle(" +
                "id=${this.id}, " +
                "points=${this.points}, " +
                "price=${this.price})"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)

        this.points?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)

        this.price?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
    }
}
