package com.galsavik.valnodor.bag

/**
 * Shared no-op callback for methods that take a `(Boolean) -> Unit` function parameter
 * (e.g. [CartVM.invokeProductPrice]) when the caller does not supply one.
 */
internal val EmptyBooleanCallback: (Boolean) -> Unit = {}
