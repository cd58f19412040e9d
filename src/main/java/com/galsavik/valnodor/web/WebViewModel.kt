package com.galsavik.valnodor.web

import androidx.lifecycle.ViewModel

/**
 * The view model the payment and account web pages are shown with; the page and its JS bridge
 * keep their own state.
 */
class WebViewModel : ViewModel()
