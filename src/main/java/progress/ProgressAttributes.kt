package progress

import calls.ResponseBuilder
import responses.HttpResponse
import channels.ProgressChannelFactory
import http.contentLength
import attributes.AttributeKey

/**
 * Setting these keys on a request opts that call into progress callbacks.
 */
public val uploadProgressKey: AttributeKey<ProgressListener> =
    AttributeKey("UploadProgressListenerAttributeKey")

public val downloadProgressKey: AttributeKey<ProgressListener> =
    AttributeKey("DownloadProgressListenerAttributeKey")

fun HttpResponse.withProgressListener(
    listener: ProgressListener
): HttpResponse {
    // Wraps the body channel so reads report progress. The response is rebuilt around the original
    // call.
    val channel = ProgressChannelFactory.create(
        channel = content,
        callContext = coroutineContext,
        contentLength = contentLength(),
        listener = listener
    )
    return ResponseBuilder.wrap(call, channel).response
}
