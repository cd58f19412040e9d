/*
 * Lists the inbox message columns, matching the keys MessageContentMapper writes.
 */
package schema

object InboxUtils {

    fun getColumns(): Array<String> =
        arrayOf("_id", "gtime", "msg", "msgclicked", "msgttl", "msg_tag", "campaign_id")
}
