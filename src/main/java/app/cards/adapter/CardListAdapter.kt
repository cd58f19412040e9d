package app.cards.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cards.model.Card
import app.cards2.CardHelper
import com.moengage.cards.ui.adapter.CardAdapter

/**
 * Adapter class to display the list of cards
 */
internal class CardListAdapter(
    private val context: Context,
    private val cardAdapter: CardAdapter
) : RecyclerView.Adapter<CardViewHolder>() {

    private var cards = mutableListOf<Card>()

    /**
     * Sets the list of cards
     * @param cardList: List of cards to display
     */
    internal fun setCards(cardList: MutableList<Card>) {
        // The given list is kept by reference, not copied, so removeCard also changes the caller's
        // list.
        cards = cardList
        notifyDataSetChanged()
    }

    /**
     * Get count of all cards
     * @return [Int] specifying total number of cards
     */
    override fun getItemCount(): Int = cards.size

    /**
     * Get type of the view at the specified position
     * @see [CardAdapter.getItemViewType]
     */
    override fun getItemViewType(position: Int): Int {
        // position must be in 0 until cards.size, or the list throws IndexOutOfBoundsException.
        val card = cards[position]
        return cardAdapter.getItemViewType(position, card)
    }

    /**
     * Creates the view holder of specified type
     * @see [CardAdapter.onCreateViewHolder]
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CardViewHolder {
        return cardAdapter.onCreateViewHolder(viewGroup, viewType)
    }

    /**
     * Binds the card view holder object to the respective view
     * @see [CardAdapter.onBindViewHolder]
     */
    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val card = cards[position]
        cardAdapter.onBindViewHolder(holder, position, card, this)
        // This runs on every bind, so a card scrolled back into view is updated again.
        CardHelper.updateCard(context, card)
    }

    /**
     * Removes a card from the list of cards
     * @param position: View position of the card from the list of cards
     * @param card: [Card] object
     */
    internal fun removeCard(position: Int, card: Card) {
        // position must be the index of card: the list drops the entry by position, while
        // CardHelper deletes the card that was passed in.
        cards.removeAt(position)
        notifyItemRemoved(position)
        // Rebinds from position onward so the cards that shifted up get their new positions.
        notifyItemRangeChanged(position, cards.size)
        CardHelper.deleteCard(context, card)
    }
}
