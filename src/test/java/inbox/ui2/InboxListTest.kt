/*
 * Stores one web-notification payload through the notification store after initialising an SDK
 * instance, then loads the repository's messages into the inbox list adapter. It binds the first
 * row into a holder created for a plain FrameLayout parent and checks the title and message views.
 * Clicking the row must mark the stored message clicked and start an ACTION_VIEW activity for the
 * payload's web URL, which Robolectric records instead of launching.
 */
package inbox.ui2

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import app.analytics3.DataCenter
import com.galsavik.valnodor.R
import com.moengage.core.MoEngage
import core.internal.SdkRegistry
import inbox.ui.InstanceRegistry
import inbox2.InboxListAdapter
import notificationstore.NotificationStore
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InboxListTest {

    @Test
    fun aStoredMessageIsListedAndItsClickMarksItClickedAndOpensItsPage() {
        // setup() takes the activity through create, start and resume, so it can host views and
        // start other activities.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        MoEngage.initialise(MoEngage.Builder(activity.application, "INBOXTEST", DataCenter.DATA_CENTER_1).build())
        NotificationStore.getInstance().storeNotification(
            activity, JSONObject()
                .put("gcm_campaign_id", "sale-1")
                .put("gcm_notificationType", "gcm_webNotification")
                .put("gcm_webUrl", "https://store.example/sale")
                .put("gcm_title", "Weekend sale")
                .put("gcm_alert", "Half price on lipsticks")
        )
        // Looks up the instance registered under the app id passed to initialise; the !! fails the
        // test if none was registered.
        val sdkInstance = SdkRegistry.getInstance("INBOXTEST")!!
        val adapter = InboxListAdapter(activity, sdkInstance, DefaultInboxAdapter(sdkInstance))
        adapter.setInboxMessages(InstanceRegistry.getRepository(activity, sdkInstance).getAllMessages())

        // The view type comes from the adapter for position 0, so the holder matches the row that
        // is bound next.
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        assertEquals("Weekend sale", holder.itemView.requireViewById<TextView>(R.id.moeTitle).text.toString())
        assertEquals("Half price on lipsticks", holder.itemView.requireViewById<TextView>(R.id.moeMessage).text.toString())

        holder.itemView.performClick()
        assertTrue(InstanceRegistry.getRepository(activity, sdkInstance).getAllMessages().single().isClicked)
        // Robolectric's shadow queues the intents the activity started, and nextStartedActivity
        // takes the next one, or null if there is none.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://store.example/sale", opened.dataString)
    }
}
