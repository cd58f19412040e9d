package pdp.composables

// Resolves a list index to the value that [mapper] gives for the item at that index.
class IndexedListMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Any?) -> Any? {
    /**
     * A non-number argument fails the cast. A value of 2.7 truncates to index 2.
     */
    override operator fun invoke(v: Any?): Any? = mapper(items[(v as Number).toInt()])
}
