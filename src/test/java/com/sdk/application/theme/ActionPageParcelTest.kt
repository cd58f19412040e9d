/*
 * Parses a backend action from JSON into an ActionPage with Gson, writes it to a Parcel and reads
 * it back with createFromParcel. It checks that the copy equals the original and that the
 * multi-valued query list keeps its order.
 */
package com.sdk.application.theme

import android.app.Application
import android.os.Parcel
import app.deeplink.PageTarget
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActionPageParcelTest {

    @Test
    fun backendActionSurvivesParcelRoundTrip() {
        val json = """{"type":"product","url":"https://shop.example/product/lipstick-1",
            "params":{"slug":["lipstick-1"]},"query":{"size":["s","m"]}}"""
        val page = Gson().fromJson(json, ActionPage::class.java)
        assertEquals(PageTarget.product, page.type)

        val parcel = Parcel.obtain()
        page.writeToParcel(parcel, 0)
        // Reading must start where writing began, so the position is rewound to 0 before
        // createFromParcel.
        parcel.setDataPosition(0)
        val copy = ActionPage.createFromParcel(parcel)
        parcel.recycle()

        assertEquals(page, copy)
        assertEquals(arrayListOf<String?>("s", "m"), copy.query?.get("size"))
    }
}
