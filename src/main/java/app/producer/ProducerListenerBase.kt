/*
 * Gives every ProducerListener callback an empty body and makes requiresExtraMap return false, so
 * a subclass overrides only the callbacks it needs.
 */
package app.producer

/**
 * Declared abstract though it has no abstract members, so it is only used through subclasses.
 */
abstract class ProducerListenerBase : ProducerListener {

    override fun onProducerStart(requestId: String, producerName: String) = Unit

    override fun requiresExtraMap(requestId: String): Boolean = false

    override fun onProducerFinishWithSuccess(
        requestId: String,
        producerName: String,
        extraMap: Map<String?, Any?>?
    ) = Unit

    override fun onProducerFinishWithFailure(
        requestId: String,
        producerName: String,
        t: Throwable,
        extraMap: Map<String?, Any?>?
    ) = Unit

    override fun onProducerFinishWithCancellation(
        requestId: String,
        producerName: String,
        extraMap: Map<String?, Any?>?
    ) = Unit

    override fun onUltimateProducerReached(
        requestId: String,
        producerName: String,
        successful: Boolean
    ) = Unit

    override fun onProducerEvent(
        requestId: String,
        producerName: String,
        eventName: String
    ) = Unit
}
