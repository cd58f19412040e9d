/*
 * Returns the item at an index after passing it through the supplied transform.
 */
package com.galsavik.valnodor.plp

class PlpListItemMapper(private val transform: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    fun mapItem(i: Int): Any? = transform(items[i])

    override fun invoke(index: Int): Any? {
        return mapItem(index)
    }

}
