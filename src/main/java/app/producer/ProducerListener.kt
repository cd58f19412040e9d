/*
 * Callbacks keyed by request id and producer name. They cover a producer's start, one of three
 * finish outcomes with an optional extra map, named events, and whether the ultimate producer
 * succeeded.
 */
package app.producer

/**
 * Events of the producers that make up one image request.
 */
interface ProducerListener {

    fun onProducerStart(requestId: String, producerName: String)

    fun requiresExtraMap(requestId: String): Boolean

    fun onProducerFinishWithSuccess(requestId: String, producerName: String, extraMap: Map<String?, Any?>?)

    fun onProducerFinishWithFailure(requestId: String, producerName: String, t: Throwable, extraMap: Map<String?, Any?>?)

    fun onProducerFinishWithCancellation(requestId: String, producerName: String, extraMap: Map<String?, Any?>?)

    fun onUltimateProducerReached(requestId: String, producerName: String, successful: Boolean)

    fun onProducerEvent(requestId: String, producerName: String, eventName: String)
}
