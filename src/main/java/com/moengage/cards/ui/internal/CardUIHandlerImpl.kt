/*
 * Supplies a one-entry list giving this module's name and version string.
 */
package com.moengage.cards.ui.internal

import androidx.annotation.Keep
import cards.loader.ModuleInfoProvider
import app.analytics4.ModuleInfo

@Keep
internal class CardUIHandlerImpl : ModuleInfoProvider {
    /**
     * The getter builds a new list on each read rather than storing one.
     */
    override val moduleInfo: List<ModuleInfo>
        get() = listOf(ModuleInfo("cards-ui", "2.3.0"))
}
