package app.deeplink

import app.rewards.RewardsApiClient
import com.sdk.common.LocationHeader
import kotlinx.coroutines.CoroutineScope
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

/**
 * Every service below gets the same config and sessionFactory, and sessionFactory may be null.
 */
class ServiceLocator(
    val config: ApplicationConfig,
    val sessionFactory: ((storage: SessionStorage, scope: CoroutineScope) -> Session)?
) {

    /**
     * Created on the first getter call and reused after that. The default lazy mode is
     * synchronized, so concurrent first calls still build one instance.
     */
    private val eventService: CartModel by lazy {
        CartModel(config, sessionFactory)
    }
    private val pushService: CatalogStore by lazy {
        CatalogStore(config, sessionFactory)
    }
    private val locationService: CommonStore by lazy {
        CommonStore(config, sessionFactory)
    }

    private val userService: CommunicationStore by lazy {
        CommunicationStore(config, sessionFactory)
    }

    private val inboxService: ConfigurationStore by lazy {
        ConfigurationStore(config, sessionFactory)
    }

    private val notificationService: ContentStore by lazy {
        ContentStore(config, sessionFactory)
    }

    private val storageService: FileStorageStore by lazy {
        FileStorageStore(config, sessionFactory)
    }

    private val networkService: LeadStore by lazy {
        LeadStore(config, sessionFactory)
    }

    private val analyticsService: LogisticStore by lazy {
        LogisticStore(config, sessionFactory)
    }

    private val authService: OrderStore by lazy {
        OrderStore(config, sessionFactory)
    }

    private val cacheService: PaymentStore by lazy {
        PaymentStore(config, sessionFactory)
    }

    private val syncService: RewardsApiClient by lazy {
        RewardsApiClient(config, sessionFactory)
    }

    private val paymentService: ShareStore by lazy {
        ShareStore(config, sessionFactory)
    }

    private val settingsService: ThemeStore by lazy {
        ThemeStore(config, sessionFactory)
    }

    private val sessionService: AuthApi by lazy {
        AuthApi(config, sessionFactory)
    }

    private val trackingService: TrackingStore by lazy {
        TrackingStore(config, sessionFactory)
    }

    /**
     * Getter names do not follow the backing types. For example, getApplicationService returns the
     * CatalogStore and getSyncService returns the RewardsApiClient, so check the type, not the
     * name.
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
     * Only updates the shared config that every service was given. It creates no service and
     * touches none already built.
     */
    fun reportLocation(
        locationHeader: LocationHeader
    ) {
        config.setLocationHeader(locationHeader)
    }
}
