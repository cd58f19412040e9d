/*
 * Holds an activity's name with its optional launch URI and extras.
 */
package app.analytics4

import android.net.Uri
import android.os.Bundle

internal class ActivityData constructor(
    val activityName: String,
    val uri: Uri?,
    val extras: Bundle?
)
