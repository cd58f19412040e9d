package progress

import client.HttpScope
import observable.ProgressOutgoingContent
import request.HttpPipelinePhases
import responses.ResponseHooks
import outgoing.OutgoingContent
import attributes.AttributeKey
import pipeline.PipelinePhase

/**
 * Reports progress only for calls whose request carries an upload or download listener attribute.
 */
public class BodyProgress {

    public companion object : HttpClientPlugin<Unit, BodyProgress> {
        override val key: AttributeKey<BodyProgress> = AttributeKey("BodyProgress")

        override fun install(plugin: BodyProgress, scope: HttpScope) {
            plugin.setupInterceptors(scope)
        }

        override fun createPlugin(block: Unit.() -> Unit): BodyProgress = BodyProgress()
    }

    private fun setupInterceptors(scope: HttpScope) {

        // Placed after the content phase, so the body is already OutgoingContent when it is
        // wrapped.
        val observableBodyPhase = PipelinePhase("ObservableContent")
        scope.requestPipeline.insertPhaseAfter(HttpPipelinePhases.Phases.contentPhase, observableBodyPhase)

        scope.requestPipeline.intercept(observableBodyPhase) { content ->
            val listener =
                context.attributes
                    .getOrNull(uploadProgressKey) ?: return@intercept
            val body = content as OutgoingContent
            // Progress reporting is tied to the call's job.
            val currentScope = context.job
            val observableContent = ProgressOutgoingContent(body, currentScope, listener)
            proceedWith(observableContent)
        }

        scope.receivePipeline.intercept(ResponseHooks.Phases.responsePhase) { response ->

            val listener =
                response.call.request.attributes.getOrNull(downloadProgressKey)
                    ?: return@intercept

            val observableResponse = response.withProgressListener(listener)

            proceedWith(observableResponse)
        }
    }
}
