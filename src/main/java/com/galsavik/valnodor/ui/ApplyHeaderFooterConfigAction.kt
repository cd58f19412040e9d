package com.galsavik.valnodor.ui

import com.google.gson.internal.LinkedTreeMap
import com.galsavik.valnodor.model.headerModels.ConfigurationKeys
import com.galsavik.valnodor.model.headerModels.HeaderFooterConfig
import com.galsavik.valnodor.model.headerModels.ThemePageValue
import com.galsavik.valnodor.utils.ViewUtils
import kotlinx.coroutines.flow.update

/**
 * Applies a loaded [HeaderFooterConfig]: stores it, derives configuration keys and
 * theme page values (falling back to defaults), publishes the Android app update
 * data and finally signals that the config has been loaded.
 */
class ApplyHeaderFooterConfigAction(
    private val model: MainViewModel,
) {
    suspend operator fun invoke(config: HeaderFooterConfig) {
        // Runs first because the following lines read model.headerConfig, not config.
        model.setHeaderFooterConfig(config)
        model.setConfigurationKeys(model.headerConfig.configurationKeys ?: ConfigurationKeys())
        model.themePageValue = model.headerConfig.themePageValue ?: ThemePageValue()
        ViewUtils.setThemePageValues(model.themePageValue)
        // Applied only if Gson parsed the entry as a LinkedTreeMap; otherwise the update state
        // keeps its value.
        val map = model.headerConfig.appUpdateData["Android"]
        (map as? LinkedTreeMap<*, *>)?.let {
            model.appUpdateState.update { _ -> model.parseJson(it as LinkedTreeMap<String, Any>) }
        }
        // Runs last, so readiness is signalled after all derived state is set.
        model.onConfigLoaded()
    }
}
