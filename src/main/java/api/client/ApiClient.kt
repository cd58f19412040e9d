/*
 * Gives callers one entry point to a fixed set of services, each built from the same config and
 * the same nullable request factory, and each held as one instance per ApiClient. Nothing is built
 * at construction except the registry reset in init; every service is created on first read of its
 * property. createAppClient returns an AppClient whose properties wrap those shared services in
 * per-application views keyed by an application id. Reading a view for the first time forces the
 * matching outer service to be built first, so callers only need an ApiClient before any
 * AppClient.
 */
package api.client

import account.AccountService
import analytics.AnalyticsService
import app.http.ApiClientRegistry
import auth.AuthService
import cache.CacheService
import catalog.PlatformCatalogModule
import event.EventService
import feed.FeedService
import gateway.GatewayService
import history.HistoryService
import image.ImageService
import inbox.InboxService
import job.JobService
import key.KeyService
import location.LocationService
import media.MediaService
import notification.NotificationService
import order.OrderService
import payment.PaymentService
import profile.ProfileService
import report.ReportService
import search.SearchService
import settings.SettingsService
import storage.StorageService

/**
 * requestFactory may be null, and it is passed to every service unchanged; this class never calls
 * it or checks it.
 */
class ApiClient(
    val config: AppConfig,
    val requestFactory: ((String, Int) -> Unit)?,
) {
    /**
     * Runs once per construction, before any service exists, so creating each ApiClient has a side
     * effect on the shared ApiClientRegistry.
     */
    init {
        ApiClientRegistry.clearClients()
    }

    /**
     * lazy uses Kotlin's default synchronized mode, so even under concurrent first reads the
     * initializer runs once and every caller gets the same instance.
     */
    val authService: AuthService by lazy {
        AuthService(config = config, client = requestFactory)
    }

    val gatewayService: GatewayService by lazy {
        GatewayService(config = config, client = requestFactory)
    }

    /**
     * Unlike the two services above, this one and those below pass arguments by position, so they
     * depend on each constructor taking config first and the factory second.
     */
    val accountService: AccountService by lazy {
        AccountService(config, requestFactory)
    }

    val profileService: ProfileService by lazy {
        ProfileService(config, requestFactory)
    }

    val locationService: LocationService by lazy {
        LocationService(config, requestFactory)
    }

    /**
     * The property name dataService does not match the type PlatformCatalogModule, and its
     * per-application view is CatalogAppConfig, not App.
     */
    val dataService: PlatformCatalogModule by lazy {
        PlatformCatalogModule(config, requestFactory)
    }

    val storageService: StorageService by lazy {
        StorageService(config, requestFactory)
    }

    val imageService: ImageService by lazy {
        ImageService(config, requestFactory)
    }

    val mediaService: MediaService by lazy {
        MediaService(config, requestFactory)
    }

    val searchService: SearchService by lazy {
        SearchService(config, requestFactory)
    }

    val orderService: OrderService by lazy {
        OrderService(config, requestFactory)
    }

    val paymentService: PaymentService by lazy {
        PaymentService(config, requestFactory)
    }

    val notificationService: NotificationService by lazy {
        NotificationService(config, requestFactory)
    }

    val analyticsService: AnalyticsService by lazy {
        AnalyticsService(config, requestFactory)
    }

    val eventService: EventService by lazy {
        EventService(config, requestFactory)
    }

    val jobService: JobService by lazy {
        JobService(config, requestFactory)
    }

    val feedService: FeedService by lazy {
        FeedService(config, requestFactory)
    }

    val historyService: HistoryService by lazy {
        HistoryService(config, requestFactory)
    }

    val inboxService: InboxService by lazy {
        InboxService(config, requestFactory)
    }

    val reportService: ReportService by lazy {
        ReportService(config, requestFactory)
    }

    val cacheService: CacheService by lazy {
        CacheService(config, requestFactory)
    }

    val keyService: KeyService by lazy {
        KeyService(config, requestFactory)
    }

    val settingsService: SettingsService by lazy {
        SettingsService(config, requestFactory)
    }

    /**
     * Each call returns a new AppClient with its own lazy views, even for an id already used, but
     * all of them share this client's service instances.
     */
    fun createAppClient(applicationId: String): AppClient {
        return AppClient(applicationId, config)
    }

    // Per-application views, each bound to the shared service instance of the enclosing client
    inner class AppClient(val applicationId: String, val config: AppConfig) {
        /**
         * The this@ApiClient qualifier is required because this property shadows the outer one; a
         * bare authService here would read this same lazy from inside its own initializer and
         * recurse. The config passed here is AppClient's own parameter, which createAppClient sets
         * to the outer config. An AppClient built directly with another config would pair views
         * using that config with services built from the outer one.
         */
        val authService: AuthService.App by lazy {
            this@ApiClient.authService.App(applicationId = applicationId, config = config)
        }

        val gatewayService: GatewayService.App by lazy {
            this@ApiClient.gatewayService.App(applicationId = applicationId, config = config)
        }

        val accountService: AccountService.App by lazy {
            this@ApiClient.accountService.App(applicationId, config)
        }

        val profileService: ProfileService.App by lazy {
            this@ApiClient.profileService.App(applicationId, config)
        }

        val locationService: LocationService.App by lazy {
            this@ApiClient.locationService.App(applicationId, config)
        }

        /**
         * The view is built through the CatalogAppConfig inner constructor on the shared catalog
         * module.
         */
        val dataService: PlatformCatalogModule.CatalogAppConfig by lazy {
            this@ApiClient.dataService.CatalogAppConfig(applicationId, config)
        }

        val storageService: StorageService.App by lazy {
            this@ApiClient.storageService.App(applicationId, config)
        }

        val imageService: ImageService.App by lazy {
            this@ApiClient.imageService.App(applicationId, config)
        }

        val mediaService: MediaService.App by lazy {
            this@ApiClient.mediaService.App(applicationId, config)
        }

        val searchService: SearchService.App by lazy {
            this@ApiClient.searchService.App(applicationId, config)
        }

        val orderService: OrderService.App by lazy {
            this@ApiClient.orderService.App(applicationId, config)
        }

        val paymentService: PaymentService.App by lazy {
            this@ApiClient.paymentService.App(applicationId, config)
        }

        val notificationService: NotificationService.App by lazy {
            this@ApiClient.notificationService.App(applicationId, config)
        }

        val analyticsService: AnalyticsService.App by lazy {
            this@ApiClient.analyticsService.App(applicationId, config)
        }

        val eventService: EventService.App by lazy {
            this@ApiClient.eventService.App(applicationId, config)
        }

        val jobService: JobService.App by lazy {
            this@ApiClient.jobService.App(applicationId, config)
        }

        val feedService: FeedService.App by lazy {
            this@ApiClient.feedService.App(applicationId, config)
        }

        val historyService: HistoryService.App by lazy {
            this@ApiClient.historyService.App(applicationId, config)
        }

        val inboxService: InboxService.App by lazy {
            this@ApiClient.inboxService.App(applicationId, config)
        }

        val reportService: ReportService.App by lazy {
            this@ApiClient.reportService.App(applicationId, config)
        }

        val cacheService: CacheService.App by lazy {
            this@ApiClient.cacheService.App(applicationId, config)
        }

        val keyService: KeyService.App by lazy {
            this@ApiClient.keyService.App(applicationId, config)
        }

        /**
         * Like every view above, it is built at most once per AppClient, on first read, after the
         * outer service it wraps.
         */
        val settingsService: SettingsService.App by lazy {
            this@ApiClient.settingsService.App(applicationId, config)
        }
    }
}
