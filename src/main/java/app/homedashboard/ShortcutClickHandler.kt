/*
 * Turns a shortcut tap at a block index into a call to onShortcut. The call carries that block's
 * redirect link and the section header text.
 */
package app.homedashboard

import com.galsavik.valnodor.homeDashboard.models.page.Sections
import com.galsavik.valnodor.utils.RtssLog

internal class ShortcutClickHandler(private val sections: Sections, private val onShortcut: (String?, String?) -> Unit) : (Int) -> Unit {
    override fun invoke(index: Int) {
        run {
            // The log joins the redirect link and the header with a dashed separator.
            RtssLog.d("shortcutdata", sections.blocks[index].props?.redirectLink?.toString() + "------" + sections.props?.header?.value)
            // The index must lie within sections.blocks. A missing header becomes an empty string.
            // A null link value gives the text "null", because toString is called through a safe
            // call.
            onShortcut(sections.blocks[index].props?.redirectLink?.value.toString(), sections.props?.header?.value ?: "")
        }
    }
}
