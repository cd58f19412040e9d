/*
 * Feeds a RecyclerView with campaign items while handing the view type, item id, holder creation
 * and binding to the supplied InboxAdapter; the adapter itself only holds the list.
 * setInboxMessages replaces the whole list and rebinds every row. Clicks come back through
 * onMessageClicked, which runs the click action for the message and then marks the stored item as
 * clicked.
 */
package inbox2

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics4.SdkInstance
import inbox.ui.ActionHandler
import model.CampaignItem
import logging.Logger

class InboxListAdapter(
    private val context: Context,
    private val sdkInstance: SdkInstance,
    private val inboxAdapter: InboxAdapter
) : RecyclerView.Adapter<InboxViewHolder>() {
    private val logTag = "InboxUi_3.1.0_InboxListAdapter"

    /**
     * Starts empty, so getItemCount is 0 until setInboxMessages is called; every position-based
     * read indexes this list, so positions must be within its size.
     */
    private var inboxMessages: List<CampaignItem> = mutableListOf()

    override fun getItemId(position: Int): Long = inboxAdapter.getItemId(position)

    override fun getItemViewType(position: Int): Int =
        inboxAdapter.getItemViewType(position, inboxMessages[position])

    fun onMessageClicked(position: Int, inboxMessage: CampaignItem) {
        Logger.print { "$logTag onItemClicked() : $inboxMessage" }
        ActionHandler(sdkInstance).handleInboxMessageClick(context, inboxMessage)
        // The flag is set on the list entry after the click action has run, so a later bind of
        // that position receives the updated item.
        inboxMessages[position].isClicked = true
    }

    override fun onBindViewHolder(holder: InboxViewHolder, position: Int) {
        // Passing this lets the binding code call back into onMessageClicked.
        inboxAdapter.onBindViewHolder2(holder, position, inboxMessages[position], this)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): InboxViewHolder =
        inboxAdapter.onCreateViewHolder2(viewGroup, viewType)

    override fun getItemCount(): Int = inboxMessages.size

    fun setInboxMessages(inboxMessages: List<CampaignItem>) {
        Logger.print { "$logTag setInboxList() : ${inboxMessages.size}" }
        // The caller's list is kept by reference, and notifyDataSetChanged rebinds every row
        // because no per-item change is computed.
        this.inboxMessages = inboxMessages
        notifyDataSetChanged()
    }
}
