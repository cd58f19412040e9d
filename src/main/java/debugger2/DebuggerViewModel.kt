/*
 * Holds the debugger state that a UI observes. On creation it loads the persisted config on a
 * background runnable and reports ENABLED if that config is active, or starts a fresh enable if
 * not. It then posts settings, logs and events. enable, disable and extendExpiry each submit work
 * to sdkInstance.repository, persist it through DebuggerRepository and publish with postValue, so
 * updates from background threads reach observers. Any Throwable is logged and not rethrown.
 */
package debugger2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import debugger.DebuggerStatus
import data.DebuggerRepository
import common.isActive
import app.analytics4.SdkInstance
import app.core.getCurrentTimeMillis
import debugconfig.ConfigSnapshot
import java.util.UUID

internal class DebuggerViewModel(
    private val logLevel: Int,
    private val sdkInstance: SdkInstance,
    private val repository: DebuggerRepository,
) : ViewModel() {

    private val tag = "SDKDebugger_1.1.0_DebuggerViewModel"

    /**
     * Stays LOADING until a background runnable posts another status.
     */
    private val status = MutableLiveData(DebuggerStatus.LOADING)
    private val settings = MutableLiveData<ConfigSnapshot>()
    private val logs = MutableLiveData<Any>()
    private val events = MutableLiveData<Any>()

    init {
        initialize()
    }

    val settingsLiveData: LiveData<ConfigSnapshot>
        get() = settings

    val statusLiveData: LiveData<DebuggerStatus>
        get() = status

    val logsLiveData: LiveData<Any>
        get() = logs

    val eventsLiveData: LiveData<Any>
        get() = events

    /**
     * Current millis, a hyphen, then a random UUID, so each call yields a new token.
     */
    private fun createSessionToken(): String =
        "${getCurrentTimeMillis()}-${UUID.randomUUID()}"

    private fun initialize() = sdkInstance.repository.submitRunnable {
        try {
            sdkInstance.sdkRepository.log(message = {
                "$tag init(): "
            })
            val persistedConfig = repository.getDebuggerConfig()
            val currentTimeMillis = getCurrentTimeMillis()
            // enable submits its own runnable, so this branch does not wait for it. The persisted
            // config is posted below in either case, and enable posts its new config separately.
            if (persistedConfig.isActive(currentTimeMillis)) {
                status.postValue(DebuggerStatus.ENABLED)
            } else {
                enable(logLevel)
            }

            settings.postValue(persistedConfig)
            logs.postValue(repository.getLogs())
            events.postValue(repository.getEvents())
        } catch (t: Throwable) {
            sdkInstance.sdkRepository.log(1, t, message = {
                "$tag init(): "
            })
        }
    }

    fun disable() = sdkInstance.repository.submitRunnable {
        try {
            sdkInstance.sdkRepository.log(message = {
                "$tag disableDebuggerLogs(): "
            })

            // This snapshot is posted as the settings once the debugger is disabled and its data
            // cleared.
            val disabledConfig = ConfigSnapshot.defaultConfig()

            // If disableDebugger throws, the clearing and both posts are skipped and the error is
            // only logged.
            repository.disableDebugger()
            repository.clearDebuggerData()

            settings.postValue(disabledConfig)
            status.postValue(DebuggerStatus.DISABLED)
        } catch (t: Throwable) {
            sdkInstance.sdkRepository.log(1, t, message = {
                "$tag disableDebuggerLogs(): "
            })
        }
    }

    fun enable(logLevel: Int) = sdkInstance.repository.submitRunnable { enableInBackground(logLevel) }

    private fun enableInBackground(logLevel: Int) {
        try {
            sdkInstance.sdkRepository.log(message = {
                "$tag enableDebuggerLogs(): logLevel = $logLevel"
            })

            // 2 * 60 * 60 * 1000 = 7,200,000 ms, so the expiry is two hours from now.
            val config = ConfigSnapshot(
                logLevel = logLevel,
                true,
                expiryTime = getCurrentTimeMillis() + 2 * 60 * 60 * 1000L
            )
            val token = createSessionToken()

            // The token and config are saved before enableDebugger. A throw at any step skips both
            // posts and leaves the LiveData unchanged.
            repository.saveSessionToken(token)
            repository.saveDebuggerConfig(config)
            repository.enableDebugger()

            settings.postValue(config)
            status.postValue(DebuggerStatus.ENABLED)
        } catch (t: Throwable) {
            sdkInstance.sdkRepository.log(1, t, message = {
                "$tag enableDebuggerLogs(): "
            })
        }
    }

    /**
     * Resets the expiry to now plus two hours rather than adding to the old expiry, and it also
     * replaces the session token. It does not call enableDebugger or post a status.
     */
    fun extendExpiry(logLevel: Int) = sdkInstance.repository.submitRunnable {
        try {
            sdkInstance.sdkRepository.log(message = {
                "$tag updateDebuggerExpiry(): "
            })
            val newExpiry = getCurrentTimeMillis() + 2 * 60 * 60 * 1000L

            val config = ConfigSnapshot(logLevel, true, newExpiry)

            repository.saveDebuggerConfig(config)
            repository.saveSessionToken(createSessionToken())

            settings.postValue(config)
        } catch (t: Throwable) {
            sdkInstance.sdkRepository.log(1, t, message = {
                "$tag updateDebuggerExpiry(): "
            })
        }
    }
}
