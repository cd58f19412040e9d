/*
 * Decides whether a rich push payload can be rendered. It reads the collapsed and expanded
 * template types from the JSON held in the bundle's "moeFeatures" string, then checks them against
 * PdpSpecsComposable's type lists and the device API level. It also offers helpers that classify
 * timer templates, look for an image element in a card and check that text content has both lines.
 * A parse failure is logged and treated as a missing type.
 */
package richpush

import android.os.Build
import android.os.Bundle
import logging.Logger
import models.Card
import models.TextContent
import org.json.JSONObject
import pushpayload.RichPushPayload

internal class RichPushEvaluator(
    private val logger: Logger
) {
    private val tag = "RichPush_5.1.0_Evaluator"

    /**
     * Passes the running device's API level in; isTemplateSupported takes the level as a
     * parameter, so any level can be checked.
     */
    fun isPayloadSupported(payload: RichPushPayload): Boolean {
        val collapsedType = getCollapsedType(payload.bundle)
        val expandedType = getExpandedType(payload.bundle)
        return isTemplateSupported(collapsedType, expandedType, Build.VERSION.SDK_INT)
    }

    /**
     * An element must have both elementType 0 and the name "image"; the first match returns true,
     * and an empty element list gives false.
     */
    fun hasImageElement(card: Card): Boolean {
        card.elements.forEach { elementMeta ->
            if (elementMeta.elementType == 0
                && "image" == elementMeta.elementName
            ) {
                return true
            }
        }
        return false
    }

    private fun getCollapsedType(bundle: Bundle): String? {
        try {
            // No "moeFeatures" string returns null without logging; malformed JSON or a missing
            // "richPush" object throws, is logged and also ends in null.
            val moeFeatures = bundle.getString("moeFeatures") ?: return null
            val jsonArray = JSONObject(moeFeatures).getJSONObject("richPush")
            return if (jsonArray.has("collapsed")) {
                // A "collapsed" object without a string "type" throws and is logged, giving null.
                jsonArray.getJSONObject("collapsed").getString("type")
            } else {
                null
            }
        } catch (e: Throwable) {
            logger.log(1, e) { "$tag getCollapsedType() : " }
        }
        return null
    }

    private fun getExpandedType(bundle: Bundle): String? {
        try {
            val moeFeatures = bundle.getString("moeFeatures") ?: return null
            val jsonArray = JSONObject(moeFeatures)
                .getJSONObject("richPush")
            return if (jsonArray.has("expanded")) {
                jsonArray.getJSONObject("expanded").getString("type")
            } else {
                null
            }
        } catch (e: Throwable) {
            logger.log(1, e) { "$tag getExpandedType() : " }
        }
        return null
    }

    fun hasText(defaultText: TextContent): Boolean {
        // True only when both lines are non-blank; for example primary "Sale" with secondary " "
        // gives false.
        return !(defaultText.primary.isBlank() || defaultText.secondary.isBlank())
    }

    /**
     * Both types must be non-null even when only one is a timer: collapsed "timer" with expanded
     * null gives false. "timerWithProgressbar" also counts as a timer template.
     */
    fun isTimerTemplate(collapsedType: String?, expandedType: String?): Boolean {
        return collapsedType != null
            && expandedType != null
            && (collapsedType == "timer"
            || expandedType == "timer"
            || collapsedType == "timerWithProgressbar"
            || expandedType == "timerWithProgressbar")
    }

    /**
     * Same null rule as isTimerTemplate, but it matches only the progress-bar variant.
     */
    fun isTimerWithProgressbar(collapsedType: String?, expandedType: String?): Boolean {
        return collapsedType != null
            && expandedType != null
            && (collapsedType == "timerWithProgressbar" || expandedType == "timerWithProgressbar")
    }

    fun isTemplateSupported(collapsedType: String?, expandedType: String?, androidSdkInt: Int): Boolean {
        // Both types null or blank rejects the payload before any list lookup.
        if (collapsedType.isNullOrBlank() && expandedType.isNullOrBlank()) {
            // both null or blank
            return false
        }

        // For example, expanded blank and collapsed in collapsedTypes passes the first branch. In
        // the last branch one listed type is enough, so a known collapsed type with an unknown
        // expanded type still passes.
        val isTemplateSupported =
            if (expandedType.isNullOrBlank() && PdpSpecsComposable.collapsedTypes()
                    .contains(collapsedType)
            ) {
                true
            } else if (collapsedType.isNullOrBlank() && PdpSpecsComposable.expandedTypes()
                    .contains(expandedType)
            ) {
                true
            } else {
                PdpSpecsComposable.collapsedTypes().contains(collapsedType)
                        || PdpSpecsComposable.expandedTypes().contains(expandedType)
            }

        // Timer types need API 24 (N) or later; collapsed "timer" on API 23 fails here even if it
        // is listed. Unlike isTimerTemplate, a null opposite type does not matter.
        val isSupportedOnDevice =
            if (collapsedType == "timer" || expandedType == "timer" || collapsedType == "timerWithProgressbar" || expandedType == "timerWithProgressbar") {
                androidSdkInt >= Build.VERSION_CODES.N
            } else {
                true
            }

        return isTemplateSupported && isSupportedOnDevice
    }
}
