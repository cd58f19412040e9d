/*
 * Keeps gate keeper flags per app id in concurrent maps, replacing each app's whole set on write.
 */
package gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperRegistry {
    private val gateKeepers: ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>> = ConcurrentHashMap()

    /**
     * Gives null for an app id that was never stored, and an empty list for one stored with an
     * empty list.
     */
    fun getGateKeepers(appId: String): List<GateKeeper>? {
        val gateKeepersForApp: ConcurrentHashMap<String, GateKeeper>? = gateKeepers[appId]
        return gateKeepersForApp?.map { it.value }
    }

    /**
     * Builds the new map in full before storing it, so readers see the old set or the new one;
     * duplicate names keep the last entry.
     */
    fun putGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        val gateKeepersForApp: ConcurrentHashMap<String, GateKeeper> = ConcurrentHashMap()
        for (gateKeeper in gateKeeperList) {
            gateKeepersForApp[gateKeeper.name] = gateKeeper
        }
        gateKeepers[appId] = gateKeepersForApp
    }
}
