/*
 * Fills one inbox row with a campaign message and reports taps on that row back to the list
 * adapter. The three text views are looked up once when the holder is built. Each bind then sets
 * the title, message and formatted date, and picks the background from the message's clicked flag.
 * It also installs a click listener that notifies the adapter and turns the row to the clicked
 * colour.
 */
package inbox.ui2

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galsavik.valnodor.R
import model.CampaignItem
import inbox.ui.formatInboxDate
import inbox2.InboxListAdapter
import inbox2.InboxViewHolder
import logging.Logger

class BasicViewHolder(private val view: View) : InboxViewHolder(view) {

    private val messageView: TextView

    private val dateView: TextView

    private val titleView: TextView

    private val logTag = "InboxUi_3.1.0_BasicViewHolder"

    init {
        // These ids must exist in the inflated item layout, or this throws.
        messageView = view.requireViewById(R.id.moeMessage)
        dateView = view.requireViewById(R.id.moeDate)
        titleView = view.requireViewById(R.id.moeTitle)
    }

    fun bind(
        position: Int,
        inboxMessage: CampaignItem,
        inboxListAdapter: InboxListAdapter
    ) {
        try {
            Logger.print { "$logTag onBind() : " }

            // Setting background color of clicked view
            val backgroundColor: Int

            // For example, a message whose isClicked is true gets moe_inbox_item_clicked, and any
            // other message gets moe_inbox_item_unclicked.
            if (inboxMessage.isClicked) {
                backgroundColor = R.color.moe_inbox_item_clicked

            } else {
                backgroundColor = R.color.moe_inbox_item_unclicked

            }

            // backgroundColor holds a colour resource id, so it is resolved through ContextCompat
            // before use; passing the raw id would be read as a colour value.
            view.setBackgroundColor(ContextCompat.getColor(view.context, backgroundColor))

            // Setting Data to views
            titleView.text = inboxMessage.text.title
            messageView.text = inboxMessage.text.message
            dateView.text = formatInboxDate(inboxMessage.receivedTime)
            // Each bind replaces the listener, so a recycled row reports the position and message
            // from its latest bind only.
            view.setOnClickListener { view1 ->
                // Code for handling click
                // And changing the background color

                inboxListAdapter.onMessageClicked(position, inboxMessage)
                // The row is recoloured here at once, without waiting for the next bind to read
                // the clicked flag.
                val clickedBackgroundColor = R.color.moe_inbox_item_clicked
                view.setBackgroundColor(ContextCompat.getColor(view.context, clickedBackgroundColor))
            }

        } catch (e: Exception) {
            // Any exception while binding is logged at level 1 and swallowed, so the row may be
            // left only partly filled.
            Logger.print(1, e) {
                "$logTag onBind() : "
            }
        }

    }
}
