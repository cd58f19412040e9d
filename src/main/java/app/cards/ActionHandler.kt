/*
 * Turns a card's actions into Android navigation. performActions first calls CardHelper.showCard
 * and then hands each action to handleAction, which acts only on NAVIGATE actions. navigate checks
 * that the action is a NavigationAction with a non-empty url, creates an ActionTracker, notifies
 * the app's CardsStore, and then builds an Intent for the landing type. All exceptions are caught
 * once in performActions, so an action that throws also skips the actions after it.
 */
package app.cards

import actions.Action2
import actions.NavigationAction
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.analytics4.SdkInstance
import app.cards2.CardHelper
import app.core.CommonUtils
import com.moe.pushlibrary.activities.MoEActivity
import model.Card
import navigation.LandingType
import navigation.NavigationType
import tracking.ActionTracker

class ActionHandler(private val sdkInstance: SdkInstance) {

    private val tag = "CardsUI_2.3.0_ActionHandler"

    /**
     * Appends each data entry as a query parameter, using the value's toString. With null or empty
     * data the parsed url is returned unchanged. For example, url "page" with data {a=1} becomes
     * "page?a=1".
     */
    private fun buildUri(navigation: NavigationAction): Uri {
        val uri = Uri.parse(navigation.url)
        if (navigation.data.isNullOrEmpty()) {
            return uri
        }
        val uriBuilder: Uri.Builder = uri.buildUpon()

        for (queryParamEntry in navigation.data.entries) {
            uriBuilder.appendQueryParameter(queryParamEntry.key, queryParamEntry.value.toString())
        }
        return uriBuilder.build()
    }

    private fun handleAction(activity: Activity, action: Action2, card: Card) {
        // Action types other than NAVIGATE are ignored and nothing is logged.
        when (action.type) {
            NavigationType.NAVIGATE -> navigate(activity, action, card)
            else -> {
            }
        }
    }

    private fun navigate(activity: Activity, action: Action2, card: Card) {
        if (action !is NavigationAction) {
            sdkInstance.logger.log { "$tag navigationAction() : Action is not of type navigation. Aborting." }
            return
        }

        sdkInstance.logger.log { "$tag navigationAction() : Navigation $action" }

        // An empty url ends handling before any tracking or store update happens.
        if (action.url.isEmpty()) {
            sdkInstance.logger.log(1) { "$tag navigationAction() : url cannot be empty. Aborting" }
            return
        }

        // The tracker and the store's onNavigation call run before the landing type is checked, so
        // they happen even when no Intent is built below.
        val actionTracker = ActionTracker(CommonUtils.trackingData(sdkInstance), card, action)
        InstanceManager.getStore(sdkInstance).onNavigation()

        val intent: Intent? = when (action.landingType) {
            LandingType.SCREENNAME -> {
                // Class.forName throws if the url does not name a class, and performActions
                // catches it. Each data value becomes a String extra, and the extras are attached
                // only when the data is non-empty.
                val intent = Intent(activity, Class.forName(action.url))
                val bundle = Bundle()
                if (action.data.isNotEmpty()) {
                    for (queryParamEntry in action.data.entries) {
                        bundle.putString(queryParamEntry.key, queryParamEntry.value.toString())
                    }
                    if (!bundle.isEmpty) {
                        intent.putExtras(bundle)
                    }
                }
                intent
            }
            LandingType.DEEPLINK -> {
                Intent(Intent.ACTION_VIEW, CommonUtils.buildDeepLinkUri(action.url, action.data))
            }
            LandingType.RICHLANDING -> {
                // The rich landing screen gets the url, with the data added as query parameters,
                // under "gcm_webUrl". When WebView is disabled, no activity starts.
                if (CommonUtils.isWebViewEnabled(activity.applicationContext)) {
                    val intent = Intent(activity, MoEActivity::class.java)
                    intent.putExtra("gcm_webUrl", buildUri(action).toString())
                    intent
                } else {
                    sdkInstance.logger.log { "$tag navigationAction() : WebView disabled." }
                    null
                }
            }
            else -> {
                null
            }
        }

        if (intent != null) {
            activity.startActivity(intent)
        }
    }

    /**
     * The position defaults to -1 and is passed to CardHelper.showCard before any action is
     * handled.
     */
    fun performActions(activity: Activity, actionList: List<Action2>, card: Card, position: Int = -1) {
        try {
            CardHelper.showCard(activity, card, position)
            actionList.forEach {
                handleAction(activity, it, card)
            }
        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) { "$tag onActionPerformed() : " }
        }
    }
}
