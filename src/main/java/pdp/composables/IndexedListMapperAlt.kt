/*
 * Maps a numeric index to mapper's result for items at that index.
 */
package pdp.composables

class IndexedListMapperAlt(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Any?) -> Any? {
    override operator fun invoke(v: Any?): Any? = mapper(items[(v as Number).toInt()])
}
