package com.galsavik.valnodor.pdp

import kotlinx.coroutines.flow.collect

/** Fetches the engagement status for the given keys and collects the resulting flow with the wishlist collector. */
internal suspend fun PdpVM.updateWishlistJob(firstKey: String, secondKey: String) {
    dyRepository.fetchEngagementStatus(firstKey, secondKey).collect { handleDyModel(this, it) }
}
