package com.galsavik.valnodor.utils

import android.content.Context

object ImageUrlUtils {

    /**
     * An absolute or empty url is used as it is; a path is taken from the CDN.
     */
    fun getImageUrl(context: Context, url: String): String =
        if (url.isEmpty() || url.contains("://")) url else CdnConfig.baseUrl + url.removePrefix("/")
}
