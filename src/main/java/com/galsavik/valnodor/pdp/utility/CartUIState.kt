package com.galsavik.valnodor.pdp.utility

/**
 * The add-to-bag state: Loading while a request runs, Success2 with whether the item is in the bag.
 */
sealed class CartUIState {
    data object Empty : CartUIState()
    data class Loading(val isLoading: Boolean) : CartUIState()
    data class Success2(val data: Boolean) : CartUIState()
}
