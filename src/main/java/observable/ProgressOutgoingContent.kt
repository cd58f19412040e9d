/*
 * Wraps a Ktor request body so that its bytes pass through a channel that reports progress.
 * Content type, length, status and headers still come from the wrapped content. readFrom turns any
 * kind of body into one read channel and hands it, with the length, to ProgressChannelFactory.
 */
package observable

import channels.ProgressChannelFactory
import io.ktor.client.content.ProgressListener
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.writer
import kotlinx.coroutines.GlobalScope
import kotlin.coroutines.CoroutineContext

/**
 * A request body sent through a channel that reports the upload's progress to the listener.
 */
class ProgressOutgoingContent(
    private val delegate: OutgoingContent,
    private val callContext: CoroutineContext,
    private val listener: ProgressListener
) : OutgoingContent.ReadChannelContent() {

    override val contentType get() = delegate.contentType

    override val contentLength get() = delegate.contentLength

    override val status get() = delegate.status

    override val headers get() = delegate.headers

    /**
     * Byte-array and empty bodies become channels directly, and read-channel bodies use their own
     * readFrom. Write-channel bodies are copied by a writer coroutine in GlobalScope running in
     * callContext, with autoFlush so progress follows each write. Protocol upgrades throw because
     * they carry no body.
     */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    private fun content(): ByteReadChannel = when (delegate) {
        is OutgoingContent.ByteArrayContent -> ByteReadChannel(delegate.bytes())
        is OutgoingContent.NoContent -> ByteReadChannel.Empty
        is OutgoingContent.ReadChannelContent -> delegate.readFrom()
        is OutgoingContent.WriteChannelContent ->
            GlobalScope.writer(callContext, autoFlush = true) { delegate.writeTo(channel) }.channel
        is OutgoingContent.ProtocolUpgrade -> throw IllegalArgumentException("Protocol upgrade content has no body to observe")
    }

    /**
     * Each call builds a new channel and, for write-channel bodies, starts a new writer coroutine.
     */
    override fun readFrom(): ByteReadChannel =
        ProgressChannelFactory.create(content(), callContext, contentLength, listener)
}
