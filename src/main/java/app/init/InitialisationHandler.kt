/*
 * Builds and registers one SDK instance from a builder, then hands the rest of start-up to that
 * instance's repository as a blocking INITIALISATION task. initialiseSdk checks the builder, works
 * out the debug flag and instance id, and registers the instance before anything else. The task's
 * steps run in a fixed order: storage, debugger, encryption key, push config, initialised state,
 * on-disk config, platform info, remote-config sync and notification. loadConfigurationFromDisk,
 * updatePlatformInfoCache, syncRemoteConfigIfRequired and notifySdkInitialised each catch and log
 * their own Throwables, so a failure in one of them does not skip the steps after it.
 */
package app.init

import android.content.Context
import app.analytics2.ModuleRegistrar
import app.analytics4.SdkAppParams
import app.analytics4.SdkInstance
import app.component.PushTokenHandler
import app.component.SdkComponentProvider
import app.component.SdkRegistry
import app.context.SdkContextRegistry
import app.core.CommonUtils
import app.core.DateTimeUtils
import app.environment.EnvironmentType
import app.global.MainThreadHandler
import app.global.PlatformInfoCache
import app.global.PlatformStateHolder
import app.model.CampaignType
import app.model.PushConfig
import app.remoteconfig.RemoteConfigDefaults
import app.remoteconfig.SdkConfigLoader
import app.state.ConfigSnapshot
import app.state.ModuleType
import app.storage.StorageInitialiser
import app.support.Logger
import app.support.ModuleManager
import app.support.encodeToString
import app.support.isExpired
import app.task.SdkTask
import com.moengage.core.MoEngage
import config.LogConfig
import config.device.RemoteConfigPayload

/**
 * Responsible for initialising the SDK.
 */
class InitialisationHandler {
    private val tag = "Core_InitialisationHandler"
    /**
     * Per-handler lock: calls to initialiseSdk on the same handler run one at a time, but separate
     * InitialisationHandler objects do not share it.
     */
    private val lock = Any()

    /**
     * Returns the registered instance, or null when SdkRegistry.addInstance refuses it, and throws
     * IllegalStateException when d() is blank. isEnabled becomes sdkEnabled in the instance
     * params. A non-null pushConfig is only used inside the queued task.
     */
    fun initialiseSdk(
        moEngage: MoEngage,
        isEnabled: Boolean,
        pushConfig: PushConfig? = null
    ): SdkInstance? {
        synchronized(lock) {
            val builder = moEngage.b()
            val context = builder.e().applicationContext
            // Runs before the blank check, so the global debuggable flag is updated even when the
            // call then throws.
            PlatformStateHolder.setDebuggable(CommonUtils.isDebuggable(context))
            if (builder.d().isBlank()) {
                throw IllegalStateException("App-Id is empty, SDK cannot be initialised.")
            }

            // The debug flag feeds both the instance id below and, later in saveUniqueId, the
            // choice of encryption key.
            val isDebugBuild = isDebugEnvironment(context, builder.f())

            val initConfig = builder.f()
            initConfig.setInstanceId(
                CommonUtils.getInstanceId(
                    builder.d(),
                    isDebugBuild
                )
            )

            // The instance starts with RemoteConfigDefaults, and loadConfigurationFromDisk
            // replaces them during the task.
            val sdkInstance = SdkInstance(
                instanceMeta = SdkAppParams(
                    appId = builder.d(),
                    sdkEnabled = isEnabled,
                    isDebugBuild = isDebugBuild,
                ),
                initConfig = initConfig,
                remoteConfig = RemoteConfigDefaults.createDefault(),
            )

            // On refusal nothing is queued, the context is not registered and the builder is not
            // persisted; the caller only gets null.
            if (!SdkRegistry.addInstance(sdkInstance)) {
                Logger.print(
                    message = {
                        "$tag initialiseSdk() : Max instance count reached, rejecting instance. App-id: ${sdkInstance.instanceMeta.appId}"
                    })
                return null
            }

            sdkInstance.repository.run {
                // Order inside the task matters. Storage is initialised first because saveUniqueId
                // and loadConfigurationFromDisk reach it through SdkComponentProvider.getStorage.
                // loadConfigurationFromDisk runs before syncRemoteConfigIfRequired, which reads
                // the remoteConfig it sets.
                addTask(
                    SdkTask(
                        id = "INITIALISATION",
                        isBlocking = true,
                    ) {
                        sdkInstance.sdkRepository.log(
                            3,
                            message = { "$tag initialiseSdk() : initialisation started" })

                        val instance = sdkInstance
                        // Initialise storage for the given instance
                        StorageInitialiser(context.applicationContext, instance).initialise()

                        // Startup the required modules.
                        ModuleManager.startModule(
                            context,
                            instance,
                            ModuleType.SDK_DEBUGGER
                        )

                        DebuggerSetup().setup(
                            context,
                            instance
                        )

                        saveUniqueId(context, instance)

                        if (pushConfig != null) {
                            val pushTokenHandler = PushTokenHandler(instance)
                            pushTokenHandler.handlePushConfig(context, pushConfig)
                        }
                        val stateHelper = SdkComponentProvider.getStateHelper(instance)
                        // Marks the state initialised before configuration is loaded;
                        // notifySdkInitialised sets the same flag again at the end.
                        stateHelper.getState().setInitialised(isInitialised = true)

                        loadConfigurationFromDisk(context, instance)

                        updatePlatformInfoCache(context, instance)
                        syncRemoteConfigIfRequired(context, instance)

                        notifySdkInitialised(context, instance)
                    })
                // persistInitBuilder goes to addFinishTask, separately from the INITIALISATION
                // task.
                addFinishTask {
                    persistInitBuilder(builder, sdkInstance)
                }
                SdkContextRegistry.register(builder.e())
                // The diagnostic logs, including serialising InitConfig, are wrapped so a failure
                // there is only logged and the instance is still returned.
                try {
                    sdkInstance.sdkRepository.log(
                        3,
                        message = { "$tag initialiseSdk() : SDK version : ${CommonUtils.getSdkVersion()}" })
                    sdkInstance.sdkRepository.log(
                        3,
                        message = { "$tag initialiseSdk() : InitConfig: ${encodeToString(InitConfig.serializer(), sdkInstance.initConfig)}" })
                    sdkInstance.sdkRepository.log(
                        3,
                        message = { "$tag initialiseSdk(): Is SDK initialised on main thread: ${CommonUtils.isMainThread()}" })
                } catch (e: Throwable) {
                    sdkInstance.sdkRepository.log(
                        1,
                        error = e,
                        message = { "$tag initialiseSdk() : " })
                }

                return sdkInstance
            }
        }
    }

    private fun persistInitBuilder(
        builder: MoEngage.Builder,
        sdkInstance: SdkInstance
    ) {
        // Builders whose config has CampaignType.SEGMENT are not saved. Every other campaign type
        // passes e() to the component's saveBuilder.
        if (builder.f().campaignType != CampaignType.SEGMENT) {
            val component = SdkComponentProvider.getComponent(sdkInstance)
            component.saveBuilder(builder.e())
        }
    }

    private fun isDebugEnvironment(
        context: Context,
        initConfig: InitConfig
    ): Boolean {
        // An explicit environment overrides the app's flag: LIVE gives false and TEST gives true
        // even in a debuggable app. Only DEFAULT falls back to CommonUtils.isDebuggable, so a
        // debuggable app with DEFAULT gives true.
        return when (initConfig.meta.environment) {
            EnvironmentType.LIVE -> false
            EnvironmentType.TEST -> true
            EnvironmentType.DEFAULT -> CommonUtils.isDebuggable(context)
        }
    }

    private fun loadConfigurationFromDisk(context: Context, sdkInstance: SdkInstance) {
        try {
            sdkInstance.sdkRepository.log(
                message = { "$tag loadConfigurationFromDisk(): " })
            val sdkConfigLoader = SdkConfigLoader()
            var remoteConfig = sdkConfigLoader.load(context, sdkInstance)

            val storage = SdkComponentProvider.getStorage(context, sdkInstance)
            val configSnapshot = storage.getConfigSnapshot()
            // When the stored snapshot has expired at the current time, the freshly loaded config
            // is discarded. Instead, the instance's current remoteConfig is copied with a payload
            // built from the snapshot's isSdkEnabled and true.
            if (configSnapshot.isExpired(DateTimeUtils.getCurrentTimeMillis())) {
                remoteConfig = sdkInstance.remoteConfig.copy(
                    payload = RemoteConfigPayload(configSnapshot.isSdkEnabled, true),
                )
            } else {
                val status = remoteConfig.status
                // Only this branch rewrites the snapshot, so an expired snapshot stays in storage
                // unchanged.
                storage.saveConfigSnapshot(
                    ConfigSnapshot(
                        appId = status.appId,
                        isSdkEnabled = status.isEnabled,
                        initialConfigSyncTime = -1,
                    )
                )
            }

            sdkInstance.setRemoteConfig(remoteConfig)

            // Reads the instance after setRemoteConfig, so the REMOTE_CONFIG module starts only
            // when the config chosen above reports enabled.
            if (sdkInstance.remoteConfig.status.isEnabled) {
                ModuleManager.startModule(context, sdkInstance, ModuleType.REMOTE_CONFIG)
            }

            // When storage reports that a log config update is needed, the init config's log
            // config is replaced.
            if (SdkComponentProvider.getStorage(context, sdkInstance).isLogConfigUpdateNeeded()) {
                val logConfig = LogConfig(5, true)
                sdkInstance.initConfig.setLogConfig(logConfig)
            }
        } catch (t: Throwable) {
            // A failure is logged and swallowed, so remoteConfig stays as it was when the failing
            // step was reached and the later init steps still run.
            sdkInstance.sdkRepository.log(
                1,
                error = t,
                message = { "$tag loadConfigurationFromDisk(): " })
        }
    }

    private fun notifySdkInitialised(context: Context, sdkInstance: SdkInstance) {
        try {
            sdkInstance.sdkRepository.log(
                message = { "$tag onSdkInitialised(): will notify listeners" })
            // Updating the sdk initialisation status.
            SdkComponentProvider.getStateHelper(sdkInstance).getState()
                .setInitialised(isInitialised = true)

            // Data store initialisation and module registration both finish before notification is
            // posted.
            SdkComponentProvider.getDataStore(context, sdkInstance).initialise()

            ModuleRegistrar.registerModules(context, sdkInstance)

            // notifyListeners is posted, not called, so it runs only after this method returns,
            // whenever that handler processes the message.
            MainThreadHandler.TaskExecutor.getHandler().post {
                notifyListeners(sdkInstance)
            }
        } catch (t: Throwable) {
            sdkInstance.sdkRepository.log(
                1,
                error = t,
                message = { "$tag onSdkInitialised() : " })
        }
    }

    private fun notifyListeners(sdkInstance: SdkInstance) {
        try {
            Logger.print(message = { "$tag onSdkInitialised() : Notifying initialisation listeners" })

            // Assign the app id globally.
            PlatformInfoCache.setAppId(sdkInstance.instanceMeta.appId)

        } catch (t: Throwable) {
            sdkInstance.sdkRepository.log(
                1,
                error = t,
                message = { "$tag onSdkInitialised() : " })
        }
    }

    private fun saveUniqueId(
        context: Context,
        sdkInstance: SdkInstance,
    ) {
        val dataSecurityConfig = sdkInstance.initConfig.network.dataSecurityConfig
        // Without encryption, no unique id is written.
        if (!dataSecurityConfig.isEncryptionEnabled) {
            return
        }
        // Example: with environment TEST, isDebugBuild is true and the encoded debug key is
        // stored; with LIVE, the release key is stored.
        val uniqueId = if (sdkInstance.instanceMeta.isDebugBuild) {
            dataSecurityConfig.encryptionEncodedDebugKey
        } else {
            dataSecurityConfig.encryptionEncodedReleaseKey
        }
        SdkComponentProvider.getStorage(context, sdkInstance).setUniqueId(uniqueId)
    }

    private fun syncRemoteConfigIfRequired(context: Context, sdkInstance: SdkInstance) {
        try {
            sdkInstance.sdkRepository.log(
                message = { "$tag syncRemoteConfigIfRequired(): will try to sync config if required" })
            val component = SdkComponentProvider.getComponent(sdkInstance)
            // Uses the syncConfig of the remoteConfig set by loadConfigurationFromDisk earlier in
            // the same task.
            component.syncRemoteConfig(context, sdkInstance.remoteConfig.syncConfig)
        } catch (t: Throwable) {
            sdkInstance.sdkRepository.log(
                1,
                error = t,
                message = { "$tag syncRemoteConfigIfRequired(): " })
        }
    }

    private fun updatePlatformInfoCache(context: Context, sdkInstance: SdkInstance) {
        try {
            // A failure here is only logged, so initialisation continues on to the remote-config
            // sync.
            PlatformInfoCache.update(CommonUtils.getPlatformInfo(context))
            sdkInstance.sdkRepository.log(
                message = { "$tag updatePlatformInfoCache(): Platform Info Cache Updated, Value: ${PlatformInfoCache.getCachedValue()}" })
        } catch (t: Throwable) {
            sdkInstance.sdkRepository.log(
                1,
                error = t,
                message = { "$tag updatePlatformInfoCache() : " })
        }
    }

}
