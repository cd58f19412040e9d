package com.sdk.common

import com.google.gson.annotations.SerializedName

/**
 * The error a call hands its caller: the message and exception of the error body, the HTTP status
 * that replaced the body's own, and the body's JSON text.
 */
data class FdkError(
    @SerializedName("exception")
    var exception: String? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("status")
    var status: Int? = null,
    var rawError: String? = null
)
