/*
 * Pops the navigator's back stack when invoked, serving as a close action.
 */
package com.galsavik.valnodor.plp

import app.navigation.Navigator

internal class DismissLambda(
    private val navigator: Navigator
) : Function0<Unit> {
    override fun invoke() {
        navigator.popBackStack()
    }
}
