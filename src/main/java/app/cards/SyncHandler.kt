/*
 * Passes sync results to the inbox listener registered for each app id. syncListener forwards
 * every event to onSyncComplete, which notifies that app's listener only when the event has
 * updates and was triggered by opening the inbox.
 */
package app.cards

import callbacks.InboxListener
import listeners.CardListener
import logging.Logger
import model.SyncEvent
import navigation.NavTrigger

object SyncHandler {

    val syncListener = CardListener {
        onSyncComplete(it)
    }

    private val listeners: MutableMap<String, InboxListener> = LinkedHashMap()

    private fun onSyncComplete(event: SyncEvent?) {
        // Null events are dropped before logging.
        if (event == null) {
            return
        }
        Logger.print { "CardsUI_2.3.0_NewUpdateHandler onSyncComplete() : $event" }
        // open inbox
        if (event.hasUpdates && event.trigger == NavTrigger.INBOX_OPEN) {
            listeners[event.instanceMeta.appId]?.onUpdate()
        }
    }

    /**
     * Registering again for an app id replaces the earlier listener. If no listener is registered,
     * onUpdate is simply skipped.
     */
    fun registerListener(appId: String, listener: InboxListener) {
        listeners[appId] = listener
    }

    fun unregisterListener(appId: String) {
        listeners.remove(appId)
    }
}
