package com.galsavik.valnodor.plp

import com.galsavik.valnodor.plp.models.PLPConfiguration
import plp.filter.NoFilterDataUI
import u0.d_2

class ConfigurationContent(
    private val onAction: () -> Unit,
    private val configuration: PLPConfiguration?
) {
    @androidx.compose.runtime.Composable
    fun d_2.renderConfiguration() {
        // configuration may be null and is passed on unchanged.
        NoFilterDataUI(onAction, configuration)
    }
}
