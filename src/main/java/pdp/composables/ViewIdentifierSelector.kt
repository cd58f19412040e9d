/*
 * Maps view content to its identifier, or an empty string when the identifier is null.
 */
package pdp.composables

import com.galsavik.valnodor.pdp.models.PdpViewContent

private val ViewIdentifierSelector: (PdpViewContent) -> String = { content ->
    content.viewIdentifier.orEmpty()
}
