/*
 * Carries a file name, its contents as a string and a version between Android components as a
 * Parcelable, writing the three strings in order and reading them back in that same order.
 */
package com.galsavik.valnodor.data

import android.os.Parcel
import android.os.Parcelable

data class FileBean(val fileName: String, val data: String, val version: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FileBean> = FileBeanCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(fileName)
        out.writeString(data)
        out.writeString(version)
    }

    class FileBeanCreator : Parcelable.Creator<FileBean> {
        override fun createFromParcel(parcel: Parcel): FileBean {
            // Each read uses !!, so a null string in the parcel throws instead of producing a
            // FileBean.
            return FileBean(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FileBean?> {
            return arrayOfNulls(size)
        }
    }
}
