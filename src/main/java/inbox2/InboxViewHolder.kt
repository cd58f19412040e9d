/*
 * Common abstract holder type that InboxListAdapter and InboxAdapter create and bind.
 */
package inbox2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class InboxViewHolder(
    view: View
) : RecyclerView.ViewHolder(view)
