/*
 * Holds two order-status settings read from JSON, a refresh time and a retry count, which default
 * to 100 and 10 when absent.
 */
package com.galsavik.valnodor.model.headerModels

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.galsavik.valnodor.data.CommonBean

@Keep
data class ConfigurationKeys(

    @field:SerializedName("orderStatusRefreshTime")
    val orderStatusRefreshTime: Int = 100,

    @field:SerializedName("orderStatusRetryCount")
    val orderStatusRetryCount: Int = 10

) : CommonBean()
