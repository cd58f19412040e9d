/*
 * Returns each Int exactly as given and keeps no state between calls.
 */
package pdp.composables

internal object IdentityIntBoxLambdaC : (Int) -> Int {
    override fun invoke(arg: Int): Int = arg
}
