package inbox.ui

import model.CampaignItem

/**
 * Per SDK instance: the app's own handler for inbox message clicks, if it set one.
 */
internal class InboxController {
    var clickListener: ((CampaignItem) -> Boolean)? = null
}
