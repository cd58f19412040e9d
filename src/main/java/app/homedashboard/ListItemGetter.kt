package app.homedashboard

class ListItemGetter(
    private val items: List<Any>,
) {
    // Reads the item only for its bounds check; no content type is given.
    fun itemAt(index: Int): Any? {
        items[index]
        // The result is always null, even for a valid index.
        return null
    }
}
