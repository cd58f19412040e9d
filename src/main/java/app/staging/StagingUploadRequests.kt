/*
 * Builds Graph API POST requests that upload an image to me/staging_resources as a "file"
 * parameter typed "image/png". File URIs are opened as a read-only descriptor through
 * newFileUploadRequest. Content URIs are attached as the Uri itself.
 */
package app.staging

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.internal.Utility
import com.facebook.HttpMethod
import com.facebook.FacebookException
import java.io.File
import java.io.FileNotFoundException

object StagingUploadRequests {
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun newImageUploadRequest(
        accessToken: AccessToken?,
        imageUri: Uri,
        callback: GraphRequest.Callback?,
    ): GraphRequest {
        val file = imageUri.path
        // A file Uri with a null path is not a content Uri, so it ends in the exception below.
        if (Utility.isFileUri(imageUri) && file != null) {
            return newFileUploadRequest(accessToken, File(file), callback)
        } else if (!Utility.isContentUri(imageUri)) {
            throw FacebookException(
                "The image Uri must be either a file:// or content:// Uri"
            )
        }

        val resourceWithMimeType = GraphRequest.ParcelableResourceWithMimeType(imageUri, "image/png")
        val parameters = Bundle(1)
        parameters.putParcelable("file", resourceWithMimeType)
        return GraphRequest(accessToken, "me/staging_resources", parameters, HttpMethod.POST, callback)
    }

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun newFileUploadRequest(accessToken: AccessToken?, file: File?, callback: GraphRequest.Callback?): GraphRequest {
        // ParcelFileDescriptor.open throws FileNotFoundException when the file cannot be opened.
        // The mime type is "image/png" whatever the file holds.
        val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        val resourceWithMimeType =
            GraphRequest.ParcelableResourceWithMimeType(descriptor, "image/png")
        val parameters = Bundle(1)
        parameters.putParcelable("file", resourceWithMimeType)
        return GraphRequest(accessToken, "me/staging_resources", parameters, HttpMethod.POST, callback)
    }
}
