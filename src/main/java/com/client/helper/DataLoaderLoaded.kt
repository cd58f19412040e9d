/*
 * Wraps a single loaded flag, which defaults to true when omitted.
 */
package com.client.helper

data class DataLoaderLoaded(val isLoaded: Boolean = true)
