package app.homedashboard

import kotlin.jvm.functions.Function1

class ListItemGetter(
    private val list: List<Any?>
) : Function1<Int, Any?> {
    // Reads the element at the index; the result is always null.
    public fun readItem(index: Int): Any? {
        // Throws IndexOutOfBoundsException for an index outside 0 until size, even though the
        // value is discarded.
        list[index]
        return null
    }

    public override operator fun invoke(index: Int): Any? = readItem(index)
}
