/*
 * Checks the app's own signing certificate by hashing it with SHA-256, encoding the digest as
 * Base64 and comparing the text with one fixed expected value. getAppSignature reads the first
 * signer through the API that matches the platform level, hashSignature turns it into a string,
 * and verifySignature chains the two, logs the computed hash and maps the outcome to VALID,
 * INVALID or UNKNOWN.
 */
package com.galsavik.valnodor.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.util.Base64
import com.galsavik.valnodor.ValnodorApplication
import java.security.MessageDigest

object AppSignatureChecker {
    enum class SignatureStatus { VALID, INVALID, UNKNOWN }

    private fun getAppSignature(context: Context): Signature? {
        // Below Android P the signer is read with the older GET_SIGNATURES flag; from P on it
        // comes from signingInfo.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            @Suppress("DEPRECATION")
            val sign: PackageInfo =
                context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_SIGNATURES
                )
            // Only the first signer counts; an empty array yields null, but a null array makes the
            // !! throw instead of returning null.
            sign.signatures!!.firstOrNull()
        } else {
            val sign: PackageInfo =
                context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_SIGNING_CERTIFICATES
                )
            sign.signingInfo!!.apkContentsSigners.firstOrNull()
        }
    }

    private fun hashSignature(signature: Signature): String? = try {
        val md: MessageDigest = MessageDigest.getInstance("SHA-256")
        md.update(signature.toByteArray())
        // NO_WRAP keeps the 44-character encoding of the 32-byte digest free of line breaks, so it
        // can be compared as an exact string.
        Base64.encodeToString(md.digest(), Base64.NO_WRAP)
    } catch (e: Exception) {
        null
    }

    fun verifySignature(context: Context = ValnodorApplication.appContext): SignatureStatus {
        // A null from either step falls through to UNKNOWN, and any computed hash other than the
        // expected one gives INVALID.
        return getAppSignature(context)?.let { sign ->
            hashSignature(sign)?.also {
                RtssLog.logDebugTagged(
                    "RootChecker>>><<<",
                    "current-appsign-02 " + it
                )
            }?.let {
                // Matching with original signature hash
                if (it == "S9TZbk3kNeZdYmVh/dQzc5NKr9+Qvr0eCz3j59sEBng=") SignatureStatus.VALID else SignatureStatus.INVALID
            }
        } ?: SignatureStatus.UNKNOWN
    }
}
