package com.client.network

/**
 * A request cache a repository keeps; nothing reads it yet.
 */
class PdpSizePriceComposable
