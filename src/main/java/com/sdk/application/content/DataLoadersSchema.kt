package com.sdk.application.content

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The application's data loaders.
 */
@Parcelize
data class DataLoadersSchema(
    @SerializedName("items")
    var items: ArrayList<DataLoaderSchema>? = null
) : Parcelable
