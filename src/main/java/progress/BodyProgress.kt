/*
 * Ktor client plugin that lets progress listeners observe request and response bodies.
 * Installation adds a phase right after Render in the request pipeline. There, an upload listener
 * in the request attributes causes the rendered body to be replaced with ProgressOutgoingContent.
 * In the receive pipeline's After phase, a download listener in the request attributes causes the
 * response to be rewrapped by withProgressListener. Requests without a listener pass through
 * unchanged.
 */
package progress

import io.ktor.client.HttpClient
import observable.ProgressOutgoingContent
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.client.statement.HttpReceivePipeline
import io.ktor.http.content.OutgoingContent
import io.ktor.util.AttributeKey
import io.ktor.util.pipeline.PipelinePhase

public class BodyProgress {

    public companion object : HttpClientPlugin<Unit, BodyProgress> {
        override val key: AttributeKey<BodyProgress> = AttributeKey("BodyProgress")

        override fun install(plugin: BodyProgress, scope: HttpClient) {
            plugin.setupInterceptors(scope)
        }

        /**
         * The plugin has no settings, so the configuration block is ignored.
         */
        override fun prepare(block: Unit.() -> Unit): BodyProgress = BodyProgress()
    }

    private fun setupInterceptors(scope: HttpClient) {

        // Placed after Render because only then is the body an OutgoingContent, which the cast
        // below relies on.
        val observableBodyPhase = PipelinePhase("ObservableContent")
        scope.requestPipeline.insertPhaseAfter(HttpRequestPipeline.Phases.Render, observableBodyPhase)

        scope.requestPipeline.intercept(observableBodyPhase) { content ->
            val listener =
                context.attributes
                    .getOrNull(uploadProgressKey) ?: return@intercept
            val body = content as OutgoingContent
            val currentScope = context.executionContext
            val observableContent = ProgressOutgoingContent(body, currentScope, listener)
            proceedWith(observableContent)
        }

        // The download listener is looked up on the request, since it is attached per request.
        scope.receivePipeline.intercept(HttpReceivePipeline.Phases.After) { response ->

            val listener =
                response.call.request.attributes.getOrNull(downloadProgressKey)
                    ?: return@intercept

            val observableResponse = response.withProgressListener(listener)

            proceedWith(observableResponse)
        }
    }
}
