package com.sdk.application.content

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A data loader: a key of a service whose value overrides an endpoint.
 */
@Parcelize
data class DataLoaderSchema(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("service")
    var service: String? = null,
    @SerializedName("operation_id")
    var operationId: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("key")
    var key: String? = null,
    @SerializedName("value")
    var value: String? = null
) : Parcelable
