package cards.loader

import app.analytics4.ModuleInfo

/**
 * An optional SDK module that names itself and its version.
 */
interface ModuleInfoProvider {

    val moduleInfo: List<ModuleInfo>
}
