/*
 * Pairs an optional list of AppInventoryCompanies with optional Page data, taken from the JSON
 * keys items and page, and moves both through a Parcel. The list is written as a presence flag,
 * its size, then each element in order. The creator reads the size first and rebuilds exactly that
 * many elements before it reads the page flag.
 */
package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.sdk.application.beautypassUserPoints.Page

data class CompaniesResponse(
    @SerializedName("items")
    private val items: ArrayList<AppInventoryCompanies>?,
    @SerializedName("page")
    private val page: Page?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (this.items == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size must come before the elements because the reader has no other way to tell
            // where the list ends; an empty list writes 1 then 0 and reads back as an empty list,
            // not null.
            out.writeInt(this.items.size)
            this.items.forEach {
                it.writeToParcel(out, flags)
            }
        }
        if (this.page == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.let { this.page.writeToParcel(it, flags) }
        }

    }
    class CompaniesResponseCreator : Parcelable.Creator<CompaniesResponse> {
        override fun createFromParcel(parcel: Parcel): CompaniesResponse {
            return CompaniesResponse(
                items = if (parcel.readInt() == 0){
                    null
                } else {
                    val count = parcel.readInt()
                    // count serves as both the initial capacity and the loop bound, so the list
                    // never has to grow while it is filled.
                    val list = ArrayList<AppInventoryCompanies>(count)
                    repeat(count) {
                        // Elements are added in the order they were written, so the list keeps its
                        // original order.
                        list.add(AppInventoryCompanies.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                page = if (parcel.readInt() == 0){
                    null
                } else {
                    Page.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<CompaniesResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompaniesResponse> = CompaniesResponseCreator()
    }

}
