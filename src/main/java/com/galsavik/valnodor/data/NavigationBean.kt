/*
 * NavigationBean holds one navigation or screen-action entry: Gson fills it from JSON using the
 * SerializedName keys, and Android passes it between components through Parcelable. writeToParcel
 * and the Parcel constructor must handle the fields in exactly the same order, because a Parcel
 * stores values by position and not by name. Nullable Int, Boolean, Float and List fields are
 * written as a 0/1 presence flag followed by the value only when the flag is 1. Strings rely on
 * Parcel's own null handling. CREATOR rebuilds instances by delegating to the Parcel constructor.
 */
package com.galsavik.valnodor.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. page_type is
 * the only JSON key that differs from its property name (pageType). title, id, extras, callApi and
 * shouldFetchOrderStatus are non-null and are the only fields written without a null path.
 */
data class NavigationBean(@SerializedName("title") var title: String = "",
                          @SerializedName("subTitle") val subTitle: String? = "",
                          @SerializedName("navigationTitle") var navigationTitle: String? = "",
                          @SerializedName("actionFrom") var actionFrom: String? = "",
                          @SerializedName("appVersion") val appVersion: String? = "",
                          @SerializedName("versionType") val versionType: Int? = 0,
                          @SerializedName("osType") val osType: String? = null,
                          @SerializedName("visibility") val visibility: Boolean? = false,
                          @SerializedName("actionType") var actionType: String? = "",
                          @SerializedName("collectionType") var collectionType: String? = "",
                          @SerializedName("actionTag") val actionTag: String? = "",
                          @SerializedName("page_type") var pageType: String? = "",
                          @SerializedName("actionWebURL") var actionWebURL: String? = "",
                          @SerializedName("iconURL") val iconURL: String? = "",
                          @SerializedName("deeplinkIdentifier") val deeplinkIdentifier: String? = "",
                          @SerializedName("isTabBarHide") val isTabBarHide: Boolean? = false,
                          @SerializedName("headerType") val headerType: Int? = 0,
                          @SerializedName("selectedIconURL") val selectedIconURL: String? = "",
                          @SerializedName("unSelectedIconURL") val unSelectedIconURL: String? = "",
                          @SerializedName("selectedIconAsset") val selectedIconAsset: String? = "",
                          @SerializedName("unSelectedIconAsset") val unSelectedIconAsset: String? = "",
                          @SerializedName("isSearchEnabledHeader") val isSearchEnabledHeader: Boolean? = false,
                          @SerializedName("items") var items: List<Any>? = emptyList(),
                          @SerializedName("index") val index: Int? = 0,
                          @SerializedName("timestamp") var timestamp: Float? = 0f,
                          @SerializedName("id") var id: String = "",
                          @SerializedName("extras") var extras: String = "",
                          @SerializedName("callApi") var callApi: Boolean = true,
                          @SerializedName("type") var type: String? = "",
                          @SerializedName("postData") var postData: String? = "",
                          @SerializedName("paymentStatus") var paymentStatus: String? = "",
                          @SerializedName("shouldFetchOrderStatus") var shouldFetchOrderStatus: Boolean = true,
                          @SerializedName("videoUrl") var videoUrl: String? = "",
                          @SerializedName("playbackSecond") var playbackSecond: Float? = 0f)
    : Parcelable {
    // Reads values back in the order writeToParcel wrote them. For each nullable wrapper, the
    // first readInt is the presence flag: versionType = 3 is stored as 1, 3 and read back as 3,
    // while null is stored as 0 and returns null without a second read. For Booleans, a second int
    // that is nonzero becomes true. The !! on title, id and extras assumes those strings were
    // written from non-null properties.
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else mutableListOf<Any>().apply {
                // Reads the element count written by writeToParcel, then reads that many values
                // with this class's class loader. Items are rebuilt as a MutableList, and each
                // element must be a type that Parcel.writeValue accepts.
                repeat(parcel.readInt()) {
                    add(parcel.readValue(NavigationBean::class.java.classLoader) as Any)
                }
            },
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readFloat()) {
    }

    // Any field added, removed or reordered here must change the Parcel constructor the same way,
    // or every later read shifts onto the wrong value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(navigationTitle)
        parcel.writeString(actionFrom)
        parcel.writeString(appVersion)
        // Writes a presence flag, then the value: null gives a single 0, and versionType = 2 gives
        // 1, 2.
        if (versionType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(versionType)
        }
        parcel.writeString(osType)
        // A nullable Boolean takes two ints. null gives 0; false gives 1, 0; true gives 1, 1.
        if (visibility == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (visibility) 1 else 0)
        }
        parcel.writeString(actionType)
        parcel.writeString(collectionType)
        parcel.writeString(actionTag)
        parcel.writeString(pageType)
        parcel.writeString(actionWebURL)
        parcel.writeString(iconURL)
        parcel.writeString(deeplinkIdentifier)
        if (isTabBarHide == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isTabBarHide) 1 else 0)
        }
        if (headerType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(headerType)
        }
        parcel.writeString(selectedIconURL)
        parcel.writeString(unSelectedIconURL)
        parcel.writeString(selectedIconAsset)
        parcel.writeString(unSelectedIconAsset)
        if (isSearchEnabledHeader == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSearchEnabledHeader) 1 else 0)
        }
        // Writes the flag, the size, then each element through writeValue. For example,
        // listOf("a", "b") is written as 1, 2, "a", "b". items is a var, so Kotlin cannot
        // smart-cast it after the null check, which is why !! is used.
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items!!.size)
            for (item in items!!) {
                parcel.writeValue(item)
            }
        }
        if (index == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(index)
        }
        // timestamp and playbackSecond are vars, so they also need !! after the null check. Floats
        // are written with writeFloat to match readFloat in the constructor.
        if (timestamp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(timestamp!!)
        }
        parcel.writeString(id)
        parcel.writeString(extras)
        // Non-null Booleans are written as a single int with no presence flag, which matches
        // readInt() != 0 in the constructor.
        parcel.writeInt(if (callApi) 1 else 0)
        parcel.writeString(type)
        parcel.writeString(postData)
        parcel.writeString(paymentStatus)
        parcel.writeInt(if (shouldFetchOrderStatus) 1 else 0)
        parcel.writeString(videoUrl)
        if (playbackSecond == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(playbackSecond!!)
        }
    }

    // Returning 0 declares that the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion object CREATOR puts it in a static field called CREATOR on
    // NavigationBean, which is where Android looks when it unparcels this type.
    companion object CREATOR : Parcelable.Creator<NavigationBean> {
        override fun createFromParcel(parcel: Parcel): NavigationBean {
            return NavigationBean(parcel)
        }

        /**
         * Used when Android reads an array of NavigationBean; each slot starts as null until it is
         * filled by createFromParcel.
         */
        override fun newArray(size: Int): Array<NavigationBean?> {
            return arrayOfNulls(size)
        }
    }
}
