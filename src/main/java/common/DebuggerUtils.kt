/*
 * Returns true only when the snapshot is enabled and its expiry time is strictly later than the
 * given time.
 */
package common

import debugconfig.ConfigSnapshot

fun ConfigSnapshot.isActive(currentTimeMillis: Long): Boolean = isEnabled && expiryTime > currentTimeMillis
