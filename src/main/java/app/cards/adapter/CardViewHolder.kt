package app.cards.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base view holder class for different card view templates
 */
internal abstract class CardViewHolder(view: View) : RecyclerView.ViewHolder(view)
