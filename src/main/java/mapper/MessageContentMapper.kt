package mapper

import android.content.ContentValues
import android.content.Context
import app.analytics4.SdkInstance
import entity.InboxEntity

/**
 * The MESSAGES row of an inbox message; the payload is stored as written (no storage encryption
 * configured).
 */
internal object MessageContentMapper {

    fun toContentValues(context: Context, sdkInstance: SdkInstance, entity: InboxEntity): ContentValues {
        val values = ContentValues()
        if (entity.id != -1L) values.put("_id", entity.id)
        values.put("msg", entity.payload)
        values.put("gtime", entity.receivedTime)
        values.put("msgclicked", entity.isClicked)
        values.put("msgttl", entity.expiryTime)
        values.put("msg_tag", entity.tag)
        values.put("campaign_id", entity.campaignId)
        return values
    }
}
