package com.galsavik.valnodor.plp

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import backend.BackendFixture
import backend.settle
import backend.CommerceBackend
import backend.waitUntilShown
import com.galsavik.valnodor.ValnodorActivity
import com.google.gson.JsonParser
import org.junit.After
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The listing's Dynamic Yield widget, against a backend whose listing page holds one. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class PlpWidgetScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            val data = CommerceBackend.load()
            data.getAsJsonArray("dy_campaigns").map { it.asJsonObject }.first { it["tag"].asString == "category" }.apply {
                addProperty("name", "DY PLP Widget 01")
                add("custom", JsonParser.parseString("""{"fynd_template_name": "Product Grid", "product_grid_columns": "2", "product_allow_add_to_cart": "Yes"}"""))
            }
            data.getAsJsonObject("theme").getAsJsonArray("pages").add(JsonParser.parseString("""{"value": "collection-listing", "text": "Listing",
                "sections": [{"name": "dy_mobile", "label": "Top in this category", "props": {"campaign_id": {"type": "text", "value": "DY PLP Widget 01"}}}]}"""))
            BackendFixture.app(CommerceBackend(data).start(0))
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun endTheAppsProcess() = BackendFixture.forgetTheApp()

    private fun waitFor(text: String) = compose.waitUntilShown(hasText(text))

    private fun tap(text: String) {
        waitFor(text)
        compose.settle()
        compose.onAllNodes(hasText(text), useUnmergedTree = true).onFirst().performClick()
    }

    @Test
    fun addToBagOnTheListingsWidgetPutsTheProductInTheBag() {
        compose.mainClock.autoAdvance = false
        ActivityScenario.launch(ValnodorActivity::class.java).use {
            tap("Browse")
            tap("Makeup")
            tap("Lips")
            waitFor("Top in this category")
            tap("ADD TO BAG")
            waitFor("1")
            tap("Bag")
            waitFor("CHECKOUT")
            waitFor("Velvet Matte Lipstick Ruby")
        }
    }
}
