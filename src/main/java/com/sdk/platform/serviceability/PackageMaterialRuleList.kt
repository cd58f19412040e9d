/*
 * Pairs an items value of type PackageRuleResponse with a Page, each nested in the Parcel behind a
 * presence flag and written by its own writeToParcel. The reader restores items first and page
 * second, matching the write order.
 */
package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.sdk.application.beautypassUserPoints.Page

data class PackageMaterialRuleList(

@SerializedName("items")
private var items :PackageRuleResponse? = null,


@SerializedName("page")
private var page :Page? = null

) :Parcelable
{

override fun describeContents(): Int {
return 0
}

override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    if (items == null) {
        parcel.writeInt(0)
    }else{
        parcel.writeInt(1)
        // items is written inline with no length prefix, so page's flag is read only after
        // PackageRuleResponse's reader has consumed every byte items wrote.
        items!!.writeToParcel(parcel, flags)
    }
    if (page == null) {
        parcel.writeInt(0)
    }else{
        parcel.writeInt(1)
        page!!.writeToParcel(parcel, flags)
    }

}

companion object CREATOR : Parcelable.Creator<PackageMaterialRuleList> {
    override fun createFromParcel(parcel: Parcel): PackageMaterialRuleList {
    var items:PackageRuleResponse? = null
    if(parcel.readInt()!=0){
       items= PackageRuleResponse.createFromParcel(parcel)
    }


    var page:Page? = null
    if(parcel.readInt()!=0){
       page= Page.CREATOR.createFromParcel(parcel)
    }


    return PackageMaterialRuleList(items,page
 )
}

override fun newArray(size: Int): Array<PackageMaterialRuleList?> {
        return arrayOfNulls(size)
    }
}
}
