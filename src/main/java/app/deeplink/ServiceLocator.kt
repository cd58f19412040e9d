/*
 * Holds one ApplicationConfig and an optional session callback, and builds from them one client or
 * store per domain on first access. Every one of these is constructed with those same two values.
 * Each lazy property is created once per ServiceLocator and then reused, and the internal get
 * functions return those same instances. reportLocation writes a location header onto the shared
 * config object.
 */
package app.deeplink

import app.rewards.RewardsApiClient
import com.sdk.common.LocationHeader
import cart.CartModel
import catalog.CatalogStore
import common.CommonStore
import communication.CommunicationStore
import configuration.ConfigurationStore
import content.ContentStore
import filestorage.FileStorageStore
import lead.LeadStore
import logistic.LogisticStore
import order.OrderStore
import payment.PaymentStore
import share.ShareStore
import theme.ThemeStore
import auth.AuthApi
import tracking.TrackingStore

class ServiceLocator(
    val config: ApplicationConfig,
    val sessionFactory: ((url: String, code: Int) -> Unit)?
) {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first accesses still build only one
     * instance.
     */
    val eventService: CartModel by lazy {
        CartModel(config, sessionFactory)
    }
    val pushService: CatalogStore by lazy {
        CatalogStore(config, sessionFactory)
    }
    val locationService: CommonStore by lazy {
        CommonStore(config, sessionFactory)
    }

    val userService: CommunicationStore by lazy {
        CommunicationStore(config, sessionFactory)
    }

    val inboxService: ConfigurationStore by lazy {
        ConfigurationStore(config, sessionFactory)
    }

    val notificationService: ContentStore by lazy {
        ContentStore(config, sessionFactory)
    }

    val storageService: FileStorageStore by lazy {
        FileStorageStore(config, sessionFactory)
    }

    val networkService: LeadStore by lazy {
        LeadStore(config, sessionFactory)
    }

    val analyticsService: LogisticStore by lazy {
        LogisticStore(config, sessionFactory)
    }

    val authService: OrderStore by lazy {
        OrderStore(config, sessionFactory)
    }

    val cacheService: PaymentStore by lazy {
        PaymentStore(config, sessionFactory)
    }

    val syncService: RewardsApiClient by lazy {
        RewardsApiClient(config, sessionFactory)
    }

    val paymentService: ShareStore by lazy {
        ShareStore(config, sessionFactory)
    }

    val settingsService: ThemeStore by lazy {
        ThemeStore(config, sessionFactory)
    }

    val sessionService: AuthApi by lazy {
        AuthApi(config, sessionFactory)
    }

    val trackingService: TrackingStore by lazy {
        TrackingStore(config, sessionFactory)
    }

    /**
     * Each getter returns the lazily built property beside it, whose type can differ from the
     * getter's name. For example, getApplicationService gives the CatalogStore and
     * getBillingService gives the CommonStore.
     */
    internal fun getEventService() = eventService

    internal fun getApplicationService() = pushService

    internal fun getBillingService() = locationService

    internal fun getUserService() = userService

    internal fun getInboxService() = inboxService

    internal fun getNotificationService() = notificationService

    internal fun getStorageService() = storageService

    internal fun getNetworkService() = networkService

    internal fun getAnalyticsService() = analyticsService

    internal fun getAuthService() = authService

    internal fun getCacheService() = cacheService

    internal fun getSyncService() = syncService

    internal fun getPaymentService() = paymentService

    internal fun getSettingsService() = settingsService

    internal fun getSessionService() = sessionService

    /**
     * Changes the locationHeader on the same config object that was passed to each store
     * constructor, rather than swapping in a new config.
     */
    fun reportLocation(
        locationHeader: LocationHeader
    ) {
        config.locationHeader = locationHeader
    }
}
