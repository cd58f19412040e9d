/*
 * Starts a writer coroutine in GlobalScope under the call's context. The coroutine copies the
 * source into a new channel in reads of up to 8192 bytes and reports after each write, and callers
 * read the returned channel in place of the source.
 */
package channels

import io.ktor.client.content.ProgressListener
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.writer
import kotlinx.coroutines.GlobalScope
import kotlin.coroutines.CoroutineContext

/**
 * A copy of a channel that tells the listener, after each chunk, how many bytes have passed and
 * the total (-1 when unknown).
 */
object ProgressChannelFactory {

    fun create(
        channel: ByteReadChannel,
        callContext: CoroutineContext,
        contentLength: Long?,
        listener: ProgressListener
    ): ByteReadChannel = copyWithProgress(channel, callContext, contentLength, listener)

    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    private fun copyWithProgress(
        source: ByteReadChannel,
        callContext: CoroutineContext,
        contentLength: Long?,
        listener: ProgressListener
    ): ByteReadChannel = GlobalScope.writer(callContext, autoFlush = true) {
        val buffer = ByteArray(8192)
        var bytesPassed = 0L
        while (true) {
            val read: Int = source.readAvailable(buffer, 0, buffer.size)
            if (read < 0) break
            if (read == 0) continue
            this.channel.writeFully(buffer, 0, read)
            bytesPassed += read
            listener(bytesPassed, contentLength ?: -1)
        }
        // Closing with the source's cause passes a failure on to the reader, or ends the channel
        // normally when the cause is null.
        val cause = source.closedCause
        this.channel.close(cause)
        // An empty body that ended normally still gets exactly one report: (0, -1) when no length
        // is known.
        if (cause == null && bytesPassed == 0L) {
            listener(bytesPassed, contentLength ?: -1)
        }
    }.channel
}
