/*
 * Supplies the inbox list with rows built from moe_inbox_item_view and bound by BasicViewHolder.
 * Every message shares the same view type. Each item id is its position. Creation and binding are
 * logged through the SDK instance's repository.
 */
package inbox.ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics4.SdkInstance
import com.galsavik.valnodor.R
import model.CampaignItem
import inbox2.InboxAdapter
import inbox2.InboxListAdapter
import inbox2.InboxViewHolder

class DefaultInboxAdapter(private val sdkInstance: SdkInstance) : InboxAdapter() {

    private val logTag = "InboxUi_3.1.0_DefaultInboxAdapter"

    override fun getItemId(position: Int): Long {
        // Ids follow position, so a message that moves in the list gets a different id.
        return position.toLong()
    }

    // Every message uses the same item layout.
    override fun getItemViewType(position: Int, inboxMessage: CampaignItem): Int {
        return 1001
    }

    override fun onBindViewHolder2(
        viewHolder: InboxViewHolder,
        position: Int,
        inboxMessage: CampaignItem,
        inboxListAdapter: InboxListAdapter
    ) {
        sdkInstance.sdkRepository.log { "$logTag onBindViewHolder() : " }

        // This cast holds only because onCreateViewHolder2 returns a BasicViewHolder; any other
        // holder type would throw ClassCastException.
        val basicViewHolder: BasicViewHolder = viewHolder as BasicViewHolder

        basicViewHolder.bind(
            position, inboxMessage, inboxListAdapter
        )
    }

    override fun onCreateViewHolder2(viewGroup: ViewGroup, viewType: Int): InboxViewHolder {
        sdkInstance.sdkRepository.log { "$logTag onCreateViewHolder() : " }

        // The view is inflated with the parent's layout params but not attached to it, and
        // BasicViewHolder's init throws if the layout lacks its three ids.
        val inflater = LayoutInflater.from(viewGroup.context)
        // Inflate the custom inbox item viewHolder layout
        val view: View = inflater.inflate(R.layout.moe_inbox_item_view, viewGroup, false)
        return BasicViewHolder(view)
    }

}
