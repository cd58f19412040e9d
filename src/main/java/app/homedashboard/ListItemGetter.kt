package app.homedashboard

class ListItemGetter(
    private val items: List<Any?>,
) : (Int) -> Any? {
    // Reads the item only for its bounds check; no content type is given.
    fun itemAt(index: Int): Any? {
        items[index]
        // The result is always null, even for a valid index.
        return null
    }

    // Reads the element at the index; the result is always null.
    public fun readItem(index: Int): Any? {
        // Throws IndexOutOfBoundsException for an index outside 0 until size, even though the
        // value is discarded.
        items[index]
        return null
    }

    public override operator fun invoke(index: Int): Any? = readItem(index)
}
