/*
 * Builds rich push templates for one SDK instance. Each call passes the context, the metadata and
 * the bound instance to a new TemplateBuilder.
 */
package richpush

import android.content.Context
import app.analytics4.SdkInstance
import builder.TemplateBuilder
import templates.RichPushTemplate
import templates.TemplateMetaData

/**
 * The factory for building various rich push templates.
 */
internal class RichPushTemplateFactory(
    private val sdkInstance: SdkInstance
) {

    fun buildTemplate(
        context: Context,
        metaData:
        TemplateMetaData
    ): RichPushTemplate {
        return TemplateBuilder().build(context, metaData, sdkInstance)
    }
}
