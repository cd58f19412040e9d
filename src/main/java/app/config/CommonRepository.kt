/*
 * Declares a repository contract whose load methods suspend and return a Flow of one configuration
 * model each, while fetchFileVersion suspends and returns nothing. Callers must call these from a
 * coroutine and then collect the returned Flow to receive the configuration.
 */
package app.config

import com.galsavik.valnodor.bag.addressmodels.AddressConfig
import com.galsavik.valnodor.bag.models.CartConfig
import com.galsavik.valnodor.bag.models.OrderConfig
import com.galsavik.valnodor.login.models.ProfileConfig
import com.galsavik.valnodor.model.browseModels.BrowseConfig
import com.galsavik.valnodor.model.headerModels.HeaderFooterConfig
import com.galsavik.valnodor.pdp.models.PDPConfiguration
import com.galsavik.valnodor.plp.models.PLPConfiguration
import kotlinx.coroutines.flow.Flow

interface CommonRepository {
    suspend fun loadOrderConfig(): Flow<OrderConfig>
    suspend fun loadProfileConfig(): Flow<ProfileConfig>
    suspend fun fetchFileVersion()
    suspend fun loadCartConfig(): Flow<CartConfig>
    suspend fun loadPdpConfig(): Flow<PDPConfiguration>
    suspend fun loadAddressConfig(): Flow<AddressConfig>
    suspend fun loadBrowseConfig(): Flow<BrowseConfig>
    suspend fun loadPlpConfig(): Flow<PLPConfiguration>
    suspend fun loadHeaderFooterConfig(): Flow<HeaderFooterConfig>
}
