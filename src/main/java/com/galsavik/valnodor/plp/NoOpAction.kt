/*
 * Empty lambda that takes no arguments and does nothing when called.
 */
package com.galsavik.valnodor.plp

val NoOpAction = {}
