/*
 * Routes card operations to one shared CardController after resolving an SdkInstance from
 * SdkRegistry. Methods that take an appId look up that app's instance. deleteCard, showCard and
 * updateCard use the registry's default instance instead. When no instance is found, each method
 * stops early. Plain calls return nothing, null, an empty list or false. openInbox and
 * refreshCards instead report a null result to the listener, so callers always get a callback.
 */
package app.cards2

import android.content.Context
import app.analytics4.SdkInstance
import threading.MainThreadHandler
import logging.Logger
import registry.SdkRegistry
import cards.CardController
import cards.CardFactory
import listeners.CardListener
import model.Card
import model.CardCategory

internal object CardHelper
{

    // This one controller instance serves every call made through this object, whichever
    // SdkInstance is passed.
    private val cardRepository = CardController()

    // Gets the repository for this instance from CardFactory and asks it whether any card is
    // available; only isCardAvailable calls this.
    private fun hasCards(
        context: Context,
        sdkInstance: SdkInstance
    ) = CardFactory.getRepository(context, sdkInstance).isCardAvailable()


    // Reports a null result, the same value openInbox passes directly when the instance lookup
    // fails.
    private fun notifyListener(listener: CardListener) {
        listener.onResult(null)
    }

    fun clearCards(context: Context, appId: String) {
        val sdkInstance = SdkRegistry.getInstanceForAppId(appId) ?: return
        cardRepository.clearCards(sdkInstance)
    }

    fun deleteCard(context: Context, card: Card) {
        // This uses the default instance, not an appId lookup, so the card is deleted through
        // whichever instance the registry treats as default.
        val sdkInstance = SdkRegistry.getDefaultInstance() ?: return
        cardRepository.deleteCards(context, sdkInstance, listOf(card))
    }

    fun getCardCategory(context: Context, category: String, appId: String): CardCategory? {
        val sdkInstance = SdkRegistry.getInstanceForAppId(appId) ?: return null
        return cardRepository.getCardCategory(context, sdkInstance, category)
    }

    fun getCards(context: Context, appId: String): List<Card> {
        val sdkInstance = SdkRegistry.getInstanceForAppId(appId) ?: return listOf()
        return cardRepository.getCards(context, sdkInstance)
    }

    fun isCardAvailable(context: Context, appId: String): Boolean {
        val instance = SdkRegistry.getInstanceForAppId(appId) ?: return false
        return hasCards(context, instance)
    }

    fun openInbox(context: Context, appId: String, cardListener: CardListener) {
        val sdkInstance = SdkRegistry.getInstanceForAppId(appId)
        if (sdkInstance != null) {
            cardRepository.onInboxOpen(context, sdkInstance, cardListener)
        } else {
            Logger.log(1) { "CardsCore_2.2.0_MoECardHelper onInboxOpen() : Instance not found" }
            cardListener.onResult(null)
        }
    }

    fun refreshCards(context: Context, appId: String, cardListener: CardListener) {
        val sdkInstance = SdkRegistry.getInstanceForAppId(appId)
        if (sdkInstance != null) {
            cardRepository.refresh(context, sdkInstance, cardListener)
        } else {
            Logger.log(1) { "CardsCore_2.2.0_MoECardHelper onRefresh() : Instance not found" }
            // Unlike openInbox, the null result is posted to the main thread handler rather than
            // delivered on the calling thread.
            MainThreadHandler.getHandler().post { notifyListener(cardListener) }
        }
    }

    fun showCard(context: Context, card: Card, position: Int) {
        val sdkInstance = SdkRegistry.getDefaultInstance() ?: return
        cardRepository.showCard(context, sdkInstance, card, position)
    }

    fun updateCard(context: Context, card: Card) {
        val sdkInstance = SdkRegistry.getDefaultInstance() ?: return
        cardRepository.updateCard(context, sdkInstance, card)
    }
}
