/*
 * Kotlin-style singleton that builds one AnalyticsTracker when the class initializes and exposes
 * it through getRootCategory. The tracker receives the name "root", HomeDestination, and a list of
 * 23 destination singletons.
 */
package app.valnodor;

import destinations.AddressListingDestination;
import destinations.BagDestination;
import destinations.BeautyDealsDestination;
import destinations.BrowseDestination;
import destinations.CouponAndRewardScreenDestination;
import destinations.CouponDetailsScreenDestination;
import destinations.DeliveryScreenDestination;
import destinations.ExternalWebViewDestination;
import destinations.FilterL2Destination;
import destinations.FullScreenYoutubePlayerDestination;
import destinations.HomeDestination;
import destinations.HypertextScreenDestination;
import destinations.LoginDestination;
import destinations.NotificationDestination;
import destinations.OrderConfirmationDestination;
import destinations.OrderSummaryDestination;
import destinations.PdpDestination;
import destinations.PlpDestination;
import destinations.PlpFilterDestination;
import destinations.PlpSortDestination;
import destinations.ScannerScreenDestination;
import destinations.ReactNativeComposableDestination;
import destinations.SearchScreenDestination;

import kotlin.collections.CollectionsKt;

/**
 * Only INSTANCE exists: the constructor is private and no method creates another.
 */
public final class AppMetadata {
    public static final AppMetadata INSTANCE = new AppMetadata();
    /**
     * Built once when the class loads; HomeDestination is passed both as the second argument and
     * as the eighth element of the list.
     */
    private static final AnalyticsTracker rootCategory = new AnalyticsTracker(
            "root", HomeDestination.INSTANCE,
            CollectionsKt.listOf(AddressListingDestination.INSTANCE, DeliveryScreenDestination.INSTANCE, OrderConfirmationDestination.INSTANCE,OrderSummaryDestination.INSTANCE, BagDestination.INSTANCE,CouponAndRewardScreenDestination.INSTANCE,BrowseDestination.INSTANCE, HomeDestination.INSTANCE, BeautyDealsDestination.INSTANCE, HypertextScreenDestination.INSTANCE, LoginDestination.INSTANCE, NotificationDestination.INSTANCE, CouponDetailsScreenDestination.INSTANCE, PdpDestination.INSTANCE, FullScreenYoutubePlayerDestination.INSTANCE, PlpDestination.INSTANCE, PlpFilterDestination.INSTANCE, FilterL2Destination.INSTANCE, PlpSortDestination.INSTANCE, ReactNativeComposableDestination.INSTANCE, ScannerScreenDestination.INSTANCE, SearchScreenDestination.INSTANCE, ExternalWebViewDestination.INSTANCE));
    public static final int CATEGORY_LIMIT = 8;

    /**
     * Instance method over a static field, so every call, through INSTANCE or otherwise, returns
     * the same tracker object.
     */
    public final AnalyticsTracker getRootCategory() {
        return rootCategory;
    }

    private AppMetadata() {
    }
}
