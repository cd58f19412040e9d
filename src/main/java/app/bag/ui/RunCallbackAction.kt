/*
 * Wraps a no-argument callback as a function object that simply runs it.
 */
package app.bag.ui

private class RunCallbackAction(val callback:()-> Unit):()->Unit{
    override fun invoke() {
        callback.invoke()
    }
}
