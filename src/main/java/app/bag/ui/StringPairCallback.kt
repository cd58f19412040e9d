/*
 * Binds two nullable strings to a callback, passing empty strings in place of nulls.
 */
package app.bag.ui

class StringPairCallback(val onResult:(String,String)->Unit, val first: String?, val second: String?):()->Unit{
    override fun invoke() {
        onResult.invoke(first?:"",second?:"")
    }
}
