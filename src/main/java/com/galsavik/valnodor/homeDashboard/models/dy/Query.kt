/*
 * Holds brand strings read from the JSON key brand, empty when absent.
 */
package com.galsavik.valnodor.homeDashboard.models.dy

import com.google.gson.annotations.SerializedName

data class Query(
    @SerializedName("brand")
    var brand: ArrayList<String> = arrayListOf()
)
