/*
 * Identity mapping for Int values: each input is returned unchanged.
 */
package app.homedashboard

object IntBoxMapper : (Int) -> Int {
    override fun invoke(value: Int): Int {
        return value
    }

}
