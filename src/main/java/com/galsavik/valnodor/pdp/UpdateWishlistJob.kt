package com.galsavik.valnodor.pdp

import ov.k

/** Fetches the engagement status for the given keys and collects the resulting flow with the wishlist collector. */
internal suspend fun PdpVM.updateWishlistJob(firstKey: String, secondKey: String) {
    getDyRepository().fetchEngagementStatus(firstKey, secondKey).k(updateWishlistCollector())
}
