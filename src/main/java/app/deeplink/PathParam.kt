/*
 * Route path parameter: its key in the path map and whether it is required.
 */
package app.deeplink

class PathParam(val key: String, val required: Boolean)
