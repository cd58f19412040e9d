package inbox2

import android.view.ViewGroup
import model.CampaignItem

/**
 * Makes and binds the inbox list's rows; InboxListAdapter hands it every row.
 */
abstract class InboxAdapter {

    abstract fun getItemId(position: Int): Long

    abstract fun getItemViewType(position: Int, inboxMessage: CampaignItem): Int

    abstract fun onBindViewHolder2(
        viewHolder: InboxViewHolder,
        position: Int,
        inboxMessage: CampaignItem,
        inboxListAdapter: InboxListAdapter
    )

    abstract fun onCreateViewHolder2(viewGroup: ViewGroup, viewType: Int): InboxViewHolder
}
