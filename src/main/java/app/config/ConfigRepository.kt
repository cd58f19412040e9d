/*
 * Loads screen configurations stored as JSON and hands each one out as a cold Flow that emits one
 * parsed object. Every load method takes the same path: try the remote source and, if the body is
 * not blank, replace the database row for that file name; then read that row back and parse it;
 * only when no row exists, read the local copy, parse it and seed the database with it under
 * version "0". When the database is closed, the flow emits a default-constructed object and does
 * no other work. Most load methods also keep their last parsed result in a field of the matching
 * type. fetchFileVersion runs only the remote-to-database step and emits nothing.
 */
package app.config

import android.content.Context
import app.files.FileSource
import com.google.gson.Gson
import com.galsavik.valnodor.bag.addressmodels.AddressConfig
import com.galsavik.valnodor.bag.models.CartConfig
import com.galsavik.valnodor.bag.models.OrderConfig
import com.galsavik.valnodor.data.FileBean
import com.galsavik.valnodor.db.DashboardAppDataBase
import com.galsavik.valnodor.login.models.ProfileConfig
import com.galsavik.valnodor.model.browseModels.BrowseConfig
import com.galsavik.valnodor.model.headerModels.HeaderFooterConfig
import com.galsavik.valnodor.pdp.models.PDPConfiguration
import com.galsavik.valnodor.plp.models.PLPConfiguration
import com.galsavik.valnodor.utils.ViewUtils
import com.galsavik.valnodor.utils.RtssLog
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Takes a file source for remote and local reads, a database whose dashboardDao stores FileBean
 * rows keyed by file name, a context and a dispatcher.
 */
class ConfigRepository(
    akamaizeFileRepository: FileSource,
    appDataBase: DashboardAppDataBase,
    mContext: Context,
    ioDispatcher: CoroutineDispatcher
) : CommonRepository {
    /**
     * The constructor parameters are copied into private fields under shorter names, and the load
     * methods go through source and database.
     */
    private val source = akamaizeFileRepository
    private val database = appDataBase
    private val context = mContext
    private val ioDispatcher = ioDispatcher

    /**
     * Each of these starts as a default object and is overwritten by its load method whenever a
     * parse succeeds, from either the database row or the local copy, so it holds the most
     * recently emitted value of that type.
     */
    private var headerFooterConfig: HeaderFooterConfig = HeaderFooterConfig()
    private var browseConfig: BrowseConfig = BrowseConfig()
    private var pdpConfiguration: PDPConfiguration = PDPConfiguration()
    private var cartConfig: CartConfig = CartConfig()
    private var orderConfig: OrderConfig = OrderConfig()
    private var addressConfig: AddressConfig = AddressConfig()
    private var plpConfiguration: PLPConfiguration = PLPConfiguration()
    private var profileConfig = ProfileConfig()


    /**
     * The body runs again on each collect because flow builds a cold flow, and it runs in the
     * collector's coroutine context since no dispatcher is applied here. Every branch ends in
     * exactly one emit unless a call throws.
     */
    override suspend fun loadOrderConfig(): Flow<OrderConfig> {
        return flow {
            // With the database closed, the collector still gets a value: a default OrderConfig,
            // with no remote fetch and no database access.
            if (!database.isOpen) {
                emit(OrderConfig())
                return@flow
            }
            // result.first is the body text and result.second its version, and both are written
            // into the stored row below.
            val result = source.fetchRemote("OrderConfigurationV1", false)
            // A blank body leaves the store untouched, and the code falls through to whatever row
            // an earlier run left.
            if (!ViewUtils.isBlank(result.first)) {
                RtssLog.logDebugTagged("ValnodorOrder", "Reading from Server")
                database.run {
                    // The old row is deleted before the insert, so afterwards the name
                    // "OrderConfigurationV1" carries the server data and server version.
                    dashboardDao.deleteFile("OrderConfigurationV1")
                    dashboardDao.insertFile(
                        FileBean(
                            fileName = "OrderConfigurationV1",
                            data = result.first,
                            version = result.second
                        )
                    )
                }

            }
            // Repository loaded from db
            RtssLog.logDebugTagged("ValnodorOrder", "Reading from DB")
            // This reads the fresh server copy if the block above ran, otherwise an earlier stored
            // copy. Example: the server returns body "{…}" with version "3", a row with version
            // "3" is inserted, findFile returns it, and it is parsed and emitted.
            val fileBean = database.dashboardDao.findFile("OrderConfigurationV1")
            RtssLog.logDebugTagged("ValnodorOrder", "DB Data $fileBean")

            // Any stored row takes priority over the local copy, however old it is. The local copy
            // is read only when no row exists.
            if (fileBean != null) {
                orderConfig = Gson().fromJson(fileBean.data, OrderConfig::class.java)
                emit(orderConfig)
                return@flow
            }

            // Repository loaded from local
            RtssLog.logDebugTagged("ValnodorOrder", "Reading from Local")
            // This point is reached only when findFile returned null, so the delete clears the
            // name before the local seed goes in.
            database.dashboardDao.deleteFile("OrderConfigurationV1")
            // The local copy for the same file name serves as the final fallback.
            val localData = source.readLocal("OrderConfigurationV1")
            RtssLog.logDebugTagged("ValnodorOrder", "Local Data $localData")
            // The local text is parsed before it is stored, so a parse exception leaves no seed
            // row behind.
            orderConfig = Gson().fromJson(localData, OrderConfig::class.java)
            // The seed is stored with version "0". Example: on a first offline run the server body
            // is blank and no row exists, so the local copy is read, stored and emitted. On a
            // second offline run the row is found, so the local copy is not read again.
            database.dashboardDao.insertFile(
                FileBean(
                    fileName = "OrderConfigurationV1",
                    data = localData,
                    version = "0"
                )
            )
            emit(orderConfig)
        }

    }

    /**
     * This follows the same server, database and local order as loadOrderConfig, keyed by
     * "ProfileConfigurationV3". It parses into a local value rather than a field.
     */
    override suspend fun loadProfileConfig(): Flow<ProfileConfig> {

        return flow {

            if (!database.isOpen) {
                emit(ProfileConfig())
                return@flow
            }

            // fetchRemote is called with one argument here, so the second one takes the source's
            // default value.
            val result =
                source.fetchRemote("ProfileConfigurationV3")
            if (!ViewUtils.isBlank(result.first)) {
                RtssLog.logDebugTagged("ValnodorProfile", "Reading from Server")
                database.run {
                    dashboardDao.deleteFile("ProfileConfigurationV3")
                    dashboardDao.insertFile(
                        FileBean(
                            fileName = "ProfileConfigurationV3",
                            data = result.first,
                            version = result.second
                        )
                    )
                }
            }
            // Repository loaded from db
            RtssLog.logDebugTagged("ValnodorProfile", "Reading from DB")
            val fileBean = database.dashboardDao.findFile("ProfileConfigurationV3")
            RtssLog.logDebugTagged("ValnodorProfile", "DB Data $fileBean")

            if (fileBean != null) {
                // The parsed value stays local to this collect and is not kept on the instance, so
                // each collect parses the stored JSON again.
                val config = Gson().fromJson(fileBean.data, ProfileConfig::class.java)
                emit(config)
                return@flow
            }

            // Repository loaded from local
            RtssLog.logDebugTagged("ValnodorProfile", "Reading from Local")
            // This runs only when no profile row was found, just before the local copy is seeded
            // under version "0".
            database.dashboardDao.deleteFile("ProfileConfigurationV3")
            val localData = source.readLocal("ProfileConfigurationV3")
            RtssLog.logDebugTagged("ValnodorProfile", "Local Data $localData")
            val config = Gson().fromJson(localData, ProfileConfig::class.java)
            database.dashboardDao.insertFile(
                FileBean(
                    fileName = "ProfileConfigurationV3",
                    data = localData,
                    version = "0"
                )
            )
            emit(config)
        }
    }
    /**
     * This suspends directly rather than returning a flow. It only refreshes the "FilesVersionV1"
     * row. A closed database or a blank body leaves the store as it was.
     */
    override suspend fun fetchFileVersion() {

        if (!database.isOpen) {
           return
        }
        RtssLog.logDebugTagged("getFileVersion", "----")
        // It uses the same remote call as the config loads, but nothing here reads the row back or
        // parses it.
        val result = source.fetchRemote("FilesVersionV1", false)
        if (!ViewUtils.isBlank(result.first)) {
            RtssLog.logDebugTagged("FileVersion", "Reading from Server")
            database.run {
                dashboardDao.deleteFile("FilesVersionV1")
                // The row version is fixed at "0.0" instead of being taken from result.second.
                dashboardDao.insertFile(
                    FileBean(
                        fileName = "FilesVersionV1",
                        data = result.first,
                        version = "0.0"
                    )
                )
            }
        }
    }

    /**
     * This follows the same server, database and local order as loadOrderConfig, keyed by
     * "CartConfigurationV1", and the last parse goes into cartConfig.
     */
    override suspend fun loadCartConfig(): Flow<CartConfig> {

        return flow {
            if (!database.isOpen) {
                emit(CartConfig())
                return@flow
            }
            // Each collect triggers a new remote fetch before the database is read.
            val result = source.fetchRemote("CartConfigurationV1", false)
            if (!ViewUtils.isBlank(result.first)) {
                RtssLog.logDebugTagged("ValnodorCart", "Reading from Server")
                database.run {
                    dashboardDao.deleteFile("CartConfigurationV1")
                    dashboardDao.insertFile(
                        FileBean(
                            fileName = "CartConfigurationV1",
                            data = result.first,
                            version = result.second
                        )
                    )
                }

            }
            // Repository loaded from db
            RtssLog.logDebugTagged("ValnodorCart", "Reading from DB")
            val fileBean = database.dashboardDao.findFile("CartConfigurationV1")
            RtssLog.logDebugTagged("ValnodorCart", "DB Data $fileBean")

            // A stored cart row is parsed and emitted even when the remote fetch returned blank.
            if (fileBean != null) {
                cartConfig = Gson().fromJson(fileBean.data, CartConfig::class.java)
                emit(cartConfig)
                return@flow
            }

            // Repository loaded from local
            RtssLog.logDebugTagged("ValnodorCart", "Reading from Local")
            // This is reached only when no cart row exists.
            database.dashboardDao.deleteFile("CartConfigurationV1")
            val localData = source.readLocal("CartConfigurationV1")
            RtssLog.logDebugTagged("ValnodorCart", "Local Data $localData")
            cartConfig = Gson().fromJson(localData, CartConfig::class.java)
            // Seeding with version "0" means the next collect finds a row and skips the local
            // read.
            database.dashboardDao.insertFile(
                FileBean(
                    fileName = "CartConfigurationV1",
                    data = localData,
                    version = "0"
                )
            )
            emit(cartConfig)
        }
    }

    /**
     * This follows the same server, database and local order, keyed by "PDPConfigurationV1", and
     * keeps the last parse in pdpConfiguration.
     */
    override suspend fun loadPdpConfig(): Flow<PDPConfiguration> {


        return flow {
            if (!database.isOpen) {
                emit(PDPConfiguration())
                return@flow
            }
            // The remote version string becomes the row version when the body is not blank.
            val result = source.fetchRemote("PDPConfigurationV1", false)
            if (!ViewUtils.isBlank(result.first)) {
                RtssLog.logDebugTagged("ValnodorPDP", "Reading from Server")
                database.run {
                    dashboardDao.deleteFile("PDPConfigurationV1")
                    dashboardDao.insertFile(
                        FileBean(
                            fileName = "PDPConfigurationV1",
                            data = result.first,
                            version = result.second
                        )
                    )
                }

            }
            // Repository loaded from db
            RtssLog.logDebugTagged("ValnodorPDP", "Reading from DB")
            val fileBean = database.dashboardDao.findFile("PDPConfigurationV1")
            RtssLog.logDebugTagged("ValnodorPDP", "DB Data $fileBean")

            // The stored row wins, whether it came from this run's fetch or an earlier one.
            if (fileBean != null) {
                pdpConfiguration =
                    Gson().fromJson(fileBean.data, PDPConfiguration::class.java)
                emit(pdpConfiguration)
                return@flow
            }

            // Repository loaded from local
            RtssLog.logDebugTagged("ValnodorPDP", "Reading from Local")
            // The local fallback path runs only when no PDP row is stored.
            database.dashboardDao.deleteFile("PDPConfigurationV1")
            val localData = source.readLocal("PDPConfigurationV1")
            RtssLog.logDebugTagged("ValnodorPDP", "Local Data $localData")
            pdpConfiguration = Gson().fromJson(localData, PDPConfiguration::class.java)
            database.dashboardDao.insertFile(
                FileBean(
                    fileName = "PDPConfigurationV1",
                    data = localData,
                    version = "0"
                )
            )
            emit(pdpConfiguration)
        }
    }

    /**
     * This follows the same server, database and local order, keyed by "AddressConfigurationV1",
     * and keeps the last parse in addressConfig.
     */
    override suspend fun loadAddressConfig(): Flow<AddressConfig> {

        return flow {
            if (!database.isOpen) {
                emit(AddressConfig())
                return@flow
            }
            // The fetch result is written to the database only when its body is not blank.
            val result = source.fetchRemote("AddressConfigurationV1", false)
            if (!ViewUtils.isBlank(result.first)) {
                RtssLog.logDebugTagged("ValnodorAddress", "Reading from Server")
                database.run {
                    dashboardDao.deleteFile("AddressConfigurationV1")
                    dashboardDao.insertFile(
                        FileBean(
                            fileName = "AddressConfigurationV1",
                            data = result.first,
                            version = result.second
                        )
                    )
                }

            }
            // Repository loaded from db
            RtssLog.logDebugTagged("ValnodorAddress", "Reading from DB")
            val fileBean = database.dashboardDao.findFile("AddressConfigurationV1")
            RtssLog.logDebugTagged("ValnodorAddress", "DB Data $fileBean")

            // The address row is parsed and emitted, and the local copy is left unread.
            if (fileBean != null) {
                addressConfig = Gson().fromJson(fileBean.data, AddressConfig::class.java)
                emit(addressConfig)
                return@flow
            }

            // Repository loaded from local
            RtssLog.logDebugTagged("ValnodorAddress", "Reading from Local")
            // This runs only when no address row is stored, before the local copy is seeded under
            // version "0".
            database.dashboardDao.deleteFile("AddressConfigurationV1")
            val localData = source.readLocal("AddressConfigurationV1")
            RtssLog.logDebugTagged("ValnodorAddress", "Local Data $localData")
            addressConfig = Gson().fromJson(localData, AddressConfig::class.java)
            database.dashboardDao.insertFile(
                FileBean(
                    fileName = "AddressConfigurationV1",
                    data = localData,
                    version = "0"
                )
            )
            emit(addressConfig)
        }
    }

    /**
     * This follows the same server, database and local order, keyed by "BrowseConfigurationV1",
     * and keeps the last parse in browseConfig.
     */
    override suspend fun loadBrowseConfig(): Flow<BrowseConfig> {


        return flow {
            if (!database.isOpen) {
                emit(BrowseConfig())
                return@flow
            }
            // On a blank response, the flow still emits from an earlier stored row if there is
            // one.
            val result = source.fetchRemote("BrowseConfigurationV1", false)
            if (!ViewUtils.isBlank(result.first)) {
                RtssLog.logDebugTagged("ValnodorBnb", "Reading from Server")
                database.run {
                    dashboardDao.deleteFile("BrowseConfigurationV1")
                    dashboardDao.insertFile(
                        FileBean(
                            fileName = "BrowseConfigurationV1",
                            data = result.first,
                            version = result.second
                        )
                    )
                }

            }
            // Repository loaded from db
            RtssLog.logDebugTagged("ValnodorBnb", "Reading from DB")
            val fileBean = database.dashboardDao.findFile("BrowseConfigurationV1")
            RtssLog.logDebugTagged("ValnodorBnb", "DB Data $fileBean")

            // A found row ends the flow after a single emit.
            if (fileBean != null) {
                browseConfig = Gson().fromJson(fileBean.data, BrowseConfig::class.java)
                emit(browseConfig)
                return@flow
            }

            // Repository loaded from local
            RtssLog.logDebugTagged("ValnodorBnb", "Reading from Local")
            // This is reached only without a stored browse row.
            database.dashboardDao.deleteFile("BrowseConfigurationV1")
            val localData = source.readLocal("BrowseConfigurationV1")
            RtssLog.logDebugTagged("ValnodorBnb", "Local Data $localData")
            browseConfig = Gson().fromJson(localData, BrowseConfig::class.java)
            database.dashboardDao.insertFile(
                FileBean(
                    fileName = "BrowseConfigurationV1",
                    data = localData,
                    version = "0"
                )
            )

            emit(browseConfig)
        }
    }

    /**
     * Same server, database, local order as loadOrderConfig, keyed by "PLPConfigurationV1". The
     * parsed result is kept in plpConfiguration.
     */
    override suspend fun loadPlpConfig(): Flow<PLPConfiguration> {

        // The closed-database check comes first, as in the other loaders, so no fetch happens
        // while the database is closed.
        return flow {
            if (!database.isOpen) {
                emit(PLPConfiguration())
                return@flow
            }
            // A non-blank body replaces the "PLPConfigurationV1" row together with its server
            // version.
            val result = source.fetchRemote("PLPConfigurationV1", false)
            if (!ViewUtils.isBlank(result.first)) {
                RtssLog.logDebugTagged("ValnodorPLP", "Reading from Server")
                database.run {
                    dashboardDao.deleteFile("PLPConfigurationV1")
                    dashboardDao.insertFile(
                        FileBean(
                            fileName = "PLPConfigurationV1",
                            data = result.first,
                            version = result.second
                        )
                    )
                }

            }
            // Repository loaded from db
            RtssLog.logDebugTagged("ValnodorPLP", "Reading from DB")
            val fileBean = database.dashboardDao.findFile("PLPConfigurationV1")
            RtssLog.logDebugTagged("ValnodorPLP", "DB Data $fileBean")

            if (fileBean != null) {
                plpConfiguration = Gson().fromJson(fileBean.data, PLPConfiguration::class.java)
                emit(plpConfiguration)
                return@flow
            }

            // Repository loaded from local
            RtssLog.logDebugTagged("ValnodorPLP", "Reading from Local")
            // This runs only when findFile returned null for "PLPConfigurationV1".
            database.dashboardDao.deleteFile("PLPConfigurationV1")
            val localData = source.readLocal("PLPConfigurationV1")
            RtssLog.logDebugTagged("ValnodorPLP", "Local Data $localData")
            plpConfiguration = Gson().fromJson(localData, PLPConfiguration::class.java)
            database.dashboardDao.insertFile(
                FileBean(
                    fileName = "PLPConfigurationV1",
                    data = localData,
                    version = "0"
                )
            )

            emit(plpConfiguration)
        }
    }

    /**
     * This follows the same server, database and local order, keyed by "ConfigurationV1", and
     * keeps the last parse in headerFooterConfig. It logs under the tag "ValnodorBnb", the same
     * tag as loadBrowseConfig, so entries from the two methods share one tag in the log.
     */
    override suspend fun loadHeaderFooterConfig(): Flow<HeaderFooterConfig> {


        return flow {
            if (!database.isOpen) {
                emit(HeaderFooterConfig())
                return@flow
            }
            // The file name has no screen prefix, unlike the other loaders, so its row sits under
            // "ConfigurationV1".
            val result = source.fetchRemote("ConfigurationV1", false)
            if (!ViewUtils.isBlank(result.first)) {
                RtssLog.logDebugTagged("ValnodorBnb", "Reading from Server")
                database.run {
                    dashboardDao.deleteFile("ConfigurationV1")
                    dashboardDao.insertFile(
                        FileBean(
                            fileName = "ConfigurationV1",
                            data = result.first,
                            version = result.second
                        )
                    )
                }

            }
            // Repository loaded from db
            RtssLog.logDebugTagged("ValnodorBnb", "Reading from DB")
            val fileBean = database.dashboardDao.findFile("ConfigurationV1")
            RtssLog.logDebugTagged("ValnodorBnb", "DB Data $fileBean")

            // A stored header and footer row is parsed and emitted as it is.
            if (fileBean != null) {
                headerFooterConfig = Gson().fromJson(fileBean.data, HeaderFooterConfig::class.java)
                emit(headerFooterConfig)
                return@flow
            }

            // Repository loaded from local
            RtssLog.logDebugTagged("ValnodorBnb", "Reading from Local")
            // This runs only without a stored row, before the local copy is seeded under version
            // "0".
            database.dashboardDao.deleteFile("ConfigurationV1")
            val localData = source.readLocal("ConfigurationV1")
            RtssLog.logDebugTagged("ValnodorBnb", "Local Data $localData")
            headerFooterConfig = Gson().fromJson(localData, HeaderFooterConfig::class.java)
            database.dashboardDao.insertFile(
                FileBean(
                    fileName = "ConfigurationV1",
                    data = localData,
                    version = "0"
                )
            )
            // This is the single emit on the local fallback path, after the seed row has been
            // inserted.
            emit(headerFooterConfig)
        }
    }
}
