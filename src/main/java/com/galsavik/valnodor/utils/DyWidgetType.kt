/*
 * Maps widget kinds to label prefixes, so labelFor(PDP_WIDGETS, "Top") gives "DY PDP Widget Top".
 */
package com.galsavik.valnodor.utils

enum class DyWidgetType(private val prefix: String) {
    PLP_WIDGETS("DY PLP Widget "),
    CART_WIDGETS("DY Cart Widget "),
    SEARCH_WIDGETS("DY SearchWidget "),
    PDP_WIDGETS("DY PDP Widget ");

    companion object {
        fun labelFor(widget: DyWidgetType, suffix: String): String {
            return widget.prefix + suffix
        }
    }
}
