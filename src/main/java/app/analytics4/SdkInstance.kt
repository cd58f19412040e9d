/*
 * Groups one SDK instance's identity, init config and current remote config, and builds the logger
 * that its repository uses.
 */
package app.analytics4

import app.init.InitConfig
import app.repository.Repository
import app.repository.RepositoryImpl
import logging.Logger
import app.logging.LoggerModule
import app.remoteconfig.RemoteConfig

class SdkInstance(
    val instanceMeta: SdkAppParams,
    val initConfig: InitConfig,
    config: RemoteConfig,
) {

    var remoteConfig: RemoteConfig = config
        private set

    /**
     * Declared before the init block, so it is already set when RepositoryImpl receives it.
     */
    @JvmField
    val sdkRepository: Logger = Logger.create(
        tag = "MoEngage",
        instanceId = instanceMeta.instanceId,
        modules = setOf(LoggerModule(initConfig.loggerConfig))
    )

    val repository: Repository

    init {
        repository = RepositoryImpl(sdkRepository)
    }

    fun updateRemoteConfig(config: RemoteConfig) {
        remoteConfig = config
    }
}
