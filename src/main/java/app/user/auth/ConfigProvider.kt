package app.user.auth

import com.raldevel.grimlock.utils.configprovider.ConfigData

/**
 * What the login calls send besides their bodies: the OTP action and the login module's config
 * (its platform).
 */
object ConfigProvider {

    var action: String = "send"

    private var configData: ConfigData? = null

    fun getConfigData(): ConfigData? = configData

    fun setConfigData(data: ConfigData?) {
        configData = data
    }
}
