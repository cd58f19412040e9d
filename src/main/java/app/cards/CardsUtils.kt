/*
 * Two top-level helpers for the cards UI: one builds the category list shown to the user and one
 * formats card timestamps with the configured date pattern.
 */
package app.cards

import android.content.Context
import app.analytics4.SdkInstance
import app.cards2.CardHelper
import logging.Logger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Returns the categories from CardHelper.getCards unchanged when isCardAvailable is false.
 * Otherwise it returns a copy with "All" prepended, so ["Offers", "News"] becomes ["All",
 * "Offers", "News"].
 */
fun getCategories(context: Context, sdkInstance: SdkInstance): List<String> {
    val res = CardHelper.getCards(context, sdkInstance.instanceMeta.appId)

    if (!CardHelper.isCardAvailable(context, sdkInstance.instanceMeta.appId)) {
        return res
    }
    /*
        if cards are available then add ALL to categories list
     */
    val l = mutableListOf<String>()
    l.add("All")
    l.addAll(res)
    return l.toList()
}

/**
 * The time is in milliseconds since the epoch, as Date(Long) expects. If building or using the
 * configured pattern throws, the exception is logged and the time is formatted with "MMM dd, hh:mm
 * a" in the default locale.
 */
fun formatTime(sdkInstance: SdkInstance, time: Long):String {
    return try {
        val dateFormat = SimpleDateFormat(sdkInstance.initConfig.cardsConfig.dateFormat, Locale.getDefault())
        val date = Date(time)
        dateFormat.format(date)
    } catch (e: Exception) {
        Logger.print(1, e) {
            "CardsUI_2.3.0_Utils getTime()"
        }
        val defaultFormat = "MMM dd, hh:mm a"
        val dateFormat = SimpleDateFormat(defaultFormat, Locale.getDefault())
        val date = Date(time)
        dateFormat.format(date)
    }
}
