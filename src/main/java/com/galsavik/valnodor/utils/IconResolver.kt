/*
 * Maps icon names or paths to drawable resource IDs and turns icon references into strings for
 * image loading. getDrawableResId keeps the last path segment, strips one known image extension
 * and looks the name up among the app's drawables, returning 0 on a miss or an error.
 * resolveIconUrl passes http addresses through and otherwise returns the found ID as a decimal
 * string.
 */
package com.galsavik.valnodor.utils

import android.content.Context
import com.galsavik.valnodor.R

object IconResolver {
    fun getDrawableResId(context: Context?, fileName: String?): Int {
        try {
            if (!fileName.isNullOrEmpty()) {
                val splitArray =
                    if (fileName.contains("/")) fileName.split("/".toRegex())
                        .toTypedArray() else null
                // For example, "icons/home.png" splits into ["icons", "home.png"] and keeps
                // "home.png"; a name without a slash is used as it is.
                val f: String? =
                    splitArray?.get(splitArray.size - 1) ?: fileName

                // A blank name resolves to an empty resource name
                val formattedFileName = if (!ViewUtils.isBlank(f)) when {
                    ViewUtils.isBlank(f) -> f
                    // Only the first extension that matches, in this order, is stripped, and
                    // replace removes every occurrence of it, so "a.png.webp" becomes "a.webp".
                    f?.contains(".png") == true -> f.replace(".png", "")
                    f?.contains(".webp") == true -> f.replace(".webp", "")
                    f?.contains(".xml") == true -> f.replace(".xml", "")
                    f?.contains(".svg") == true -> f.replace(".svg", "")
                    f?.contains(".jpg") == true -> f.replace(".jpg", "")
                    else -> f
                } else ""

                if (context != null) {
                    val resources = context.resources
                    if (resources != null) {
                        return resources.getIdentifier(
                            "drawable/$formattedFileName", null, context.packageName
                        )
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
        return 0
    }

    fun resolveIconUrl(mContext: Context, iconURL: String, showFallback: Boolean = true): String {
        var redirectedURL: String = ""
        try {
            if (!ViewUtils.isBlank(iconURL)) {
                if (iconURL.startsWith("http") || iconURL.startsWith("https")) {
                    redirectedURL = iconURL
                } else {
                    val resId = getDrawableResId(mContext, iconURL)

                    // A local name that cannot be resolved leaves the result empty even when
                    // showFallback is true. The valnodor_image fallback applies only to blank
                    // input or to an exception.
                    if (resId != 0) {
                        redirectedURL = resId.toString()
                    }


                }
            } else if (showFallback) {
                redirectedURL = R.drawable.valnodor_image.toString()

            }
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
            if (showFallback) {
                redirectedURL = R.drawable.valnodor_image.toString()

            }
        }
        return redirectedURL
    }

}
