package com.client.network

/**
 * Loads the storefront's data loaders, which say which store serves which data, before the calls
 * that depend on them.
 */
interface DataLoaderInitializer {
    suspend fun initDataLoader()
}
