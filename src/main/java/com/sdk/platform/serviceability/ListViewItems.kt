/*
 * Represents one zone row of a list view: ids, name, slug, counts, an active flag and its
 * channels, mapped from JSON by Gson and carried across Android Parcels. writeToParcel writes the
 * fields in declaration order, and ParcelCreator.createFromParcel reads them in the same order.
 * The nullable numbers, the Boolean and the channel list each get a leading presence int, so null
 * survives the round trip. Each channel entry is handled by ListViewChannels' own writeToParcel
 * and CREATOR.
 */
package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ListViewItems(

    @SerializedName("zone_id")
    private var zoneId: String?,

    @SerializedName("name")
    private var name: String?,

    @SerializedName("slug")
    private var slug: String?,

    @SerializedName("stores_count")
    private var storesCount: Int?,

    @SerializedName("is_active")
    private var isActive: Boolean?,

    @SerializedName("regions_count")
    private var regionsCount: Int?,

    @SerializedName("company_id")
    private var companyId: Int?,

    @SerializedName("channels")
    private var channels: ArrayList<ListViewChannels>?,

    ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListViewItems) return false

        when {
            zoneId != other.zoneId -> return false
            name != other.name -> return false
            slug != other.slug -> return false
            storesCount != other.storesCount -> return false
            isActive != other.isActive -> return false
            regionsCount != other.regionsCount -> return false
            companyId != other.companyId -> return false
            channels != other.channels -> return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Folds each field in declaration order with multiplier 31, counting null as 0. For
        // example, if storesCount is 2 and every other field is null, the result is 2 times 31 to
        // the fourth power, which is 1847042.
        var result = zoneId?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (slug?.hashCode() ?: 0)
        result = 31 * result + (storesCount?.hashCode() ?: 0)
        result = 31 * result + (isActive?.hashCode() ?: 0)
        result = 31 * result + (regionsCount?.hashCode() ?: 0)
        result = 31 * result + (companyId?.hashCode() ?: 0)
        result = 31 * result + (channels?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "ListViewItems(zoneId=$zoneId, name=$name, slug=$slug, storesCount=$storesCount, isActive=$isActive, regionsCount=$regionsCount, companyId=$companyId, channels=$channels)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(zoneId)
            writeString(name)
            writeString(slug)
            // Presence marker: 0 alone means null, and 1 is followed by the value. So storesCount
            // 5 is written as 1 then 5.
            if (storesCount == null) writeInt(0) else {
                writeInt(1)
                writeInt(storesCount as Int)
            }
            if (isActive == null) writeInt(0) else {
                writeInt(1)
                // The Boolean is stored as an int, which gives three states: null is 0, false is 1
                // then 0, and true is 1 then 1.
                writeInt(if (isActive as Boolean) 1 else 0)
            }
            if (regionsCount == null) writeInt(0) else {
                writeInt(1)
                writeInt(regionsCount as Int)
            }
            if (companyId == null) writeInt(0) else {
                writeInt(1)
                writeInt(companyId as Int)
            }
            if (channels == null) writeInt(0) else {
                writeInt(1)
                // After the marker come the size and then each channel inline, with no marker per
                // element. An empty list writes 1 then 0 and reads back as an empty list, not
                // null.
                channels?.let { writeInt(it.size) }
                channels?.forEach {
                    it.writeToParcel(this, flags)
                }
            }
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListViewItems> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<ListViewItems> {
        override fun createFromParcel(parcel: Parcel): ListViewItems {
            // Kotlin evaluates these named arguments in the order written. Each marker readInt in
            // an if condition therefore runs before the value read it guards, which matches the
            // write order.
            return ListViewItems(
                zoneId = parcel.readString(),
                name = parcel.readString(),
                slug = parcel.readString(),
                storesCount = if (parcel.readInt() == 0) null else (parcel.readInt()),
                isActive = if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                regionsCount = if (parcel.readInt() == 0) null else (parcel.readInt()),
                companyId = if (parcel.readInt() == 0) null else (parcel.readInt()),
                channels = if (parcel.readInt() == 0) null else ArrayList<ListViewChannels>().apply {
                    val size: Int = parcel.readInt()
                    for (i in 0 until size) {
                        ListViewChannels.CREATOR.createFromParcel(parcel)?.let {
                            add(
                                it
                            )
                        }
                    }
                })
        }

        override fun newArray(size: Int): Array<ListViewItems?> {
            return arrayOfNulls(size)
        }

    }
}
