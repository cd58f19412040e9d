/*
 * Extends BaseRequest by passing the base request and push-dismiss flag up, and adds a timestamp
 * and an enabled flag.
 */
package campaign

import request.BaseRequest

class CampaignRequest(baseRequest: BaseRequest, timestamp:Long, enabled:Boolean, includePushDismiss: Boolean): BaseRequest(
    baseRequest,includePushDismiss) {
    val enabled: Boolean
    val timestamp:Long

    init {
        this.timestamp = timestamp
        this.enabled=enabled
    }
}
