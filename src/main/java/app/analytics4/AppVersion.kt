/*
 * Pairs an app's version name with its numeric version code.
 */
package app.analytics4

class AppVersion(
    val versionName: String,
    val versionCode: Int
)
