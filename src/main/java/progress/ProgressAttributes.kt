/*
 * Defines the attribute keys through which a request carries upload and download progress
 * listeners. It also adds an extension that rebuilds a response so that reading its body reports
 * progress.
 */
package progress

import io.ktor.client.content.ProgressListener
import io.ktor.client.plugins.observer.wrapWithContent
import io.ktor.client.statement.HttpResponse
import channels.ProgressChannelFactory
import io.ktor.http.contentLength
import io.ktor.util.AttributeKey
import io.ktor.util.InternalAPI

public val uploadProgressKey: AttributeKey<ProgressListener> =
    AttributeKey("UploadProgressListenerAttributeKey")

public val downloadProgressKey: AttributeKey<ProgressListener> =
    AttributeKey("DownloadProgressListenerAttributeKey")

@OptIn(InternalAPI::class)
fun HttpResponse.withProgressListener(
    listener: ProgressListener
): HttpResponse {
    // contentLength() is passed as is, so it is null when the response gives no length.
    val channel = ProgressChannelFactory.create(
        channel = content,
        callContext = coroutineContext,
        contentLength = contentLength(),
        listener = listener
    )
    // wrapWithContent builds a new call whose response body reads from the progress-reporting
    // channel.
    return call.wrapWithContent(channel).response
}
