package com.moengage.cards.ui.adapter

import android.view.ViewGroup
import androidx.annotation.Keep
import app.cards.adapter.CardListAdapter
import app.cards.adapter.CardViewHolder
import cardmodel.Card

/**
 * This class can be extended for custom view handling.
 *
 */
@Keep
abstract class CardAdapter {
    /**
     * This method is called when new View is [android.view.LayoutInflater.inflate]-ed based on the
     * viewType defined.
     *
     *
     * You need to return the [CardViewHolder] instance corresponding to view here,
     * no position information is received so do not assume any data with respect to position
     *
     * @param viewGroup The [ViewGroup] into which the new [View] will be added.
     * @param viewType The view type of the new [View]
     * @return A view holder associated with the given view.
     */
    abstract fun onCreateViewHolder(viewGroup: ViewGroup?, viewType: Int): CardViewHolder

    /**
     * This method will be called to bind a card to the custom view. You need to make sure its
     * content is reset to default.
     *
     * @param viewHolder       The view holder for your item view, to be used for the data.
     * @param position         Position for which the view holder is requested.
     * @param card             The card for which the view holder is requested.
     * @param cardListAdapter  The adapter showing the card.
     */
    abstract fun onBindViewHolder(
        viewHolder: CardViewHolder?,
        position: Int,
        card: Card?,
        cardListAdapter: CardListAdapter?
    )

    /**
     * @param position: The position of the item for which the view type is required.
     * @param card: The card item for which the view type is required.
     * @return int: The view type for the card.
     */
    abstract fun getItemViewType(
        position: Int,
        card: Card?
    ): Int
}
