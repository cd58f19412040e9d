/*
 * Builds a hand-assembled Hilt/Dagger component tree in four scopes. Builder takes an
 * ApplicationContextModule and creates AppComponentImpl, whose lazily memoized providers hold
 * app-wide objects; it hands out ActivityRetainedBuilder, whose ActivityRetainedImpl hands out
 * ActivityBuilder, whose ActivityImpl hands out ViewModelBuilder and the view model key set, and
 * ViewModelImpl maps view model class names to providers. Each lower component keeps references to
 * its parents, so its providers can reach the app-level singletons. Every scope resolves bindings
 * through a private SwitchingProvider that switches on an integer id; app-level and retained
 * providers are wrapped in DoubleCheck, view model providers are not.
 */
package app.valnodor;

import android.app.Activity;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.config.CommonRepository;
import app.deeplink.ServiceLocator;
import app.di.AppModule;
import app.di.CartRepositoryModule_ProvideCartRepositoryFactory;
import app.di.ConfigRepositoryModule_ProvideConfigRepositoryFactory;
import app.di.LoginModule_ProvideLoginApiFactory;
import app.di.NetworkModule_ProvideNetworkModuleFactory;
import app.di.OrderRepositoryModule_ProvideOrderRepositoryFactory;
import app.di.PrefsModule_ProvidePrefsFactory;
import app.di.ProductRepositoryModule_ProvideProductRepositoryFactory;
import app.di.SchedulerModule_ProvideSchedulerFactory;
import app.di.SearchModule_ProvideSearchRepositoryFactory;
import app.dy.EngagementApi;
import app.files.FileSource;
import app.network.DyApi;
import app.network2.NetworkApi;
import app.psp.PspViewModelKey;
import app.search.SearchViewModelProvider;
import app.search.data.SuggestionRepository;
import app.homedashboard.HomeDashboardViewModelKey;
import app.browse.compose.BrowseViewModelKey;
import ui.bottombar.BottomBarViewModelKey;

import pdpkeys.PdpViewModelKey;
import loginkeys.LoginViewModelKey;
import loginkeys.ScreenViewModelKey;
import plpkeys.PlpViewModelKey;
import searchkeys.SearchViewModelKey;
import bagkeys.BagViewModelKey;
import bagkeys.CartViewModelKey;
import bagkeys.CheckoutViewModelKey;
import homekeys.HomeViewModelKey;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.galsavik.valnodor.ValnodorActivity;
import com.galsavik.valnodor.ValnodorApplication;
import com.galsavik.valnodor.bag.BagViewModel;
import com.galsavik.valnodor.bag.CartVM;
import com.galsavik.valnodor.bag.OrderSummaryViewModel;
import com.galsavik.valnodor.bag.checkout.viewmodels.AddressesVM;
import com.galsavik.valnodor.browse.BrowseVM;
import com.galsavik.valnodor.db.DashboardAppDataBase;
import com.galsavik.valnodor.homeDashboard.HomeDashboardVM;
import com.galsavik.valnodor.login.BeautyDealsViewModel;
import com.galsavik.valnodor.login.LoginViewModel;
import com.galsavik.valnodor.pdp.PdpVM;
import com.galsavik.valnodor.plp.PLPViewModel;
import com.galsavik.valnodor.scanner.viewmodel.ScannerViewModel;
import com.galsavik.valnodor.search.viewmodel.SearchViewModel;
import com.galsavik.valnodor.ui.MainViewModel;
import com.galsavik.valnodor.web.WebViewModel;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

/**
 * Never instantiated; it only namespaces the builder and the component implementations, and
 * builder() is the sole way in from outside.
 */
public abstract class AppComponent {
  /**
   * Returns a fresh Builder each time, so two builds produce two unrelated graphs, each with its
   * own singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Gathers the single required module; build() calls checkBuilderRequirement, which throws
   * IllegalStateException if applicationModule was never set, so applicationModule must be called
   * first.
   */
  public static final class Builder {
    private ApplicationContextModule applicationModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationContextModule applicationModule) {
      // checkNotNull fails fast on a null module here instead of deferring the error to build().
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public BaseApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationContextModule.class);
      return new AppComponentImpl(applicationModule);
    }
  }

  /**
   * Root scope. Its nine provider fields are filled once in initialize and are read directly by
   * the SwitchingProviders of this scope and of the view model scope, which is how view models
   * obtain shared objects.
   */
  private static final class AppComponentImpl extends BaseApplicationComponent {
    private final ApplicationContextModule applicationModule;

    /**
     * Self-reference handed to each SwitchingProvider so its get() can read this component's
     * provider fields and applicationModule.
     */
    private final AppComponentImpl component = this;

    /**
     * Raw Provider fields: every get() result is cast where it is used, so a case returning
     * another type surfaces as a ClassCastException at that cast.
     */
    private Provider serviceLocatorProvider;

    private Provider networkApiProvider;

    private Provider dashboardDatabaseProvider;

    private Provider fileSourceProvider;

    private Provider commonRepositoryProvider;

    private Provider logLevelProvider;

    private Provider dyApiProvider;

    private Provider engagementApiProvider;

    private Provider searchRepositoryProvider;

    private AppComponentImpl(ApplicationContextModule applicationModuleParam) {

      this.applicationModule = applicationModuleParam;
      // initialize must run in the constructor, before any provider is read, because the
      // SwitchingProvider cases dereference these fields without null checks.
      initialize(applicationModuleParam);

    }

    /**
     * Each id must match its case in SwitchingProvider.get: changing 1 to 2 on
     * commonRepositoryProvider would make it return the FileSource object. Assignment order is
     * free because nothing is resolved here; DoubleCheck defers work to the first get() and caches
     * that result, so every later get() returns the same instance.
     */
    private void initialize(final ApplicationContextModule applicationModuleParam) {
      this.serviceLocatorProvider = DoubleCheck.provider(new SwitchingProvider<>(component, 0));
      this.networkApiProvider = DoubleCheck.provider(new SwitchingProvider<>(component, 3));
      this.dashboardDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(component, 4));
      this.fileSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(component, 2));
      this.commonRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(component, 1));
      this.logLevelProvider = DoubleCheck.provider(new SwitchingProvider<>(component, 7));
      this.dyApiProvider = DoubleCheck.provider(new SwitchingProvider<>(component, 6));
      this.engagementApiProvider = DoubleCheck.provider(new SwitchingProvider<>(component, 5));
      this.searchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(component, 8));
    }

    @Override
    public void inject(ValnodorApplication valnodorApplication) {
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Creates a new builder each call; every ActivityRetainedImpl it builds shares this
      // component's singletons but has its own retained lifecycle.
      return new ActivityRetainedBuilder(component);
    }

    /**
     * One Provider class serves all nine app-level bindings by id. Dependencies are fetched
     * through sibling fields, so chains resolve recursively: the first
     * commonRepositoryProvider.get() runs case 1, which calls fileSourceProvider (case 2), which
     * calls networkApiProvider (case 3) and dashboardDatabaseProvider (case 4); case 1 then asks
     * dashboardDatabaseProvider again and receives the cached object.
     */
    private static final class SwitchingProvider<T> implements Provider<T>{
      private final AppComponentImpl appComponentImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // javax.inject.Provider<app.deeplink.ServiceLocator>
          return (T) AppModule.INSTANCE.provideApplicationClient();

          case 1: // javax.inject.Provider<app.config.CommonRepository>
          // Combines the FileSource and database singletons with the application context and a
          // scheduler; the scheduler factory is called on each run of this case, but the
          // DoubleCheck wrapper means the case runs only once per component.
          return (T) ProductRepositoryModule_ProvideProductRepositoryFactory.provideProductRepository((FileSource) appComponentImpl.fileSourceProvider.get(), (DashboardAppDataBase) appComponentImpl.dashboardDatabaseProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationModule), SchedulerModule_ProvideSchedulerFactory.provideScheduler());

          case 2: // javax.inject.Provider<app.files.FileSource>
          // Its inputs come from cases 3 and 4, neither of which leads back here; a dependency
          // loop among these cases would recurse without end.
          return (T) OrderRepositoryModule_ProvideOrderRepositoryFactory.provideOrderRepository((NetworkApi) appComponentImpl.networkApiProvider.get(), (DashboardAppDataBase) appComponentImpl.dashboardDatabaseProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationModule), SchedulerModule_ProvideSchedulerFactory.provideScheduler());

          case 3: // javax.inject.Provider<app.network2.NetworkApi>
          // Needs only the application context, so it depends on no other provider.
          return (T) ConfigRepositoryModule_ProvideConfigRepositoryFactory.provideConfigRepository(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationModule));

          case 4: // javax.inject.Provider<com.galsavik.valnodor.db.DashboardAppDataBase>
          // Also built from the application context alone; cases 1, 2, 5 and 8 all share this one
          // database object.
          return (T) PrefsModule_ProvidePrefsFactory.providePrefs(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationModule));

          case 5: // javax.inject.Provider<app.dy.EngagementApi>
          // Resolves through two levels: dyApiProvider runs case 6, which in turn pulls the
          // logging level from case 7.
          return (T) CartRepositoryModule_ProvideCartRepositoryFactory.provideCartRepository((DyApi) appComponentImpl.dyApiProvider.get(), (DashboardAppDataBase) appComponentImpl.dashboardDatabaseProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationModule), SchedulerModule_ProvideSchedulerFactory.provideScheduler());

          case 6: // javax.inject.Provider<app.network.DyApi>
          // The only input is the logging level produced by case 7.
          return (T) LoginModule_ProvideLoginApiFactory.provideLoginApi((HttpLoggingInterceptor.Level) appComponentImpl.logLevelProvider.get());

          case 7: // javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor.Level>
          // Takes no arguments, making it a leaf of the dependency chain.
          return (T) NetworkModule_ProvideNetworkModuleFactory.provideNetworkModule();

          case 8: // javax.inject.Provider<app.search.data.SuggestionRepository>
          // Pulls the ServiceLocator from case 0 and the shared database from case 4.
          return (T) SearchModule_ProvideSearchRepositoryFactory.provideSearchRepository((ServiceLocator) appComponentImpl.serviceLocatorProvider.get(), (DashboardAppDataBase) appComponentImpl.dashboardDatabaseProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationModule), SchedulerModule_ProvideSchedulerFactory.provideScheduler());

          // Reached only if initialize passes an id outside 0 to 8; the AssertionError carries
          // that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Takes no inputs; each build() yields a new ActivityRetainedImpl tied to the same
   * AppComponentImpl.
   */
  private static final class ActivityRetainedBuilder implements ActivityRetainedComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private ActivityRetainedBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BaseActivityRetainedComponent build() {
      return new ActivityRetainedImpl(appComponentImpl);
    }
  }

  /**
   * Retained scope: holds one memoized lifecycle object and creates activity builders that carry
   * both this scope and the app scope downward.
   */
  private static final class ActivityRetainedImpl extends BaseActivityRetainedComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedImpl component = this;

    /**
     * DoubleCheck makes getActivityRetainedLifecycle return the same object for the life of this
     * component.
     */
    private Provider viewModelCacheProvider;

    private ActivityRetainedImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      initialize();

    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The cast relies on case 0 of this scope's SwitchingProvider returning an
      // ActivityRetainedLifecycle.
      return (ActivityRetainedLifecycle) viewModelCacheProvider.get();
    }

    private void initialize() {
      this.viewModelCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, component, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call starts a new builder bound to this retained scope; activity components built
      // from it share its lifecycle and the app singletons.
      return new ActivityBuilder(appComponentImpl, component);
    }

    /**
     * Same id-dispatch scheme as the app scope, with a single binding whose factory takes no
     * dependency.
     */
    private static final class SwitchingProvider<T> implements Provider<T>{
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedImpl activityRetainedImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl, ActivityRetainedImpl activityRetainedImpl,
          int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedImpl = activityRetainedImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // javax.inject.Provider<dagger.hilt.android.ActivityRetainedLifecycle>
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 throws.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Requires an Activity: activity() rejects null and build() throws IllegalStateException if it
   * was never called.
   */
  private static final class ActivityBuilder implements ActivityComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedImpl activityRetainedImpl;

    private Activity activity;

    private ActivityBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedImpl activityRetainedImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedImpl = activityRetainedImpl;
    }

    @Override
    public ActivityBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public BaseActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityImpl(appComponentImpl, activityRetainedImpl, activity);
    }
  }

  /**
   * Activity scope: exposes the set of view model keys and creates ViewModelBuilders that reach
   * the retained and app scopes.
   */
  private static final class ActivityImpl extends BaseActivityComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedImpl activityRetainedImpl;

    private final ActivityImpl component = this;

    private ActivityImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedImpl activityRetainedImpl, Activity activityParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedImpl = activityRetainedImpl;


    }

    @Override
    public void injectActivity(ValnodorActivity valnodorActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the key set with a fresh ViewModelBuilder; Hilt's factory consults the keys to
      // decide which requested view model classes it builds through that builder.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelBuilder(appComponentImpl, activityRetainedImpl));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new builder per call, so each view model component gets its own providers.
      return new ViewModelBuilder(appComponentImpl, activityRetainedImpl);
    }

    @Override
    public Set<String> getViewModelKeys() {
      // ImmutableSet.of drops repeated strings, so the set holds fewer than these 14 entries if
      // any two getters return the same key; iteration follows the listed order.
      return ImmutableSet.of(HomeViewModelKey.getKey(), BagViewModelKey.getKey(), LoginViewModelKey.getKey(), BrowseViewModelKey.getKey(), CheckoutViewModelKey.getKey(), HomeDashboardViewModelKey.getKey(), ScreenViewModelKey.getKey(), BottomBarViewModelKey.getKey(), CartViewModelKey.getKey(), SearchViewModelKey.getKey(), PlpViewModelKey.getKey(), PdpViewModelKey.getKey(), SearchViewModelProvider.getSearchViewModel(), PspViewModelKey.getKey());
    }
  }

  /**
   * Both savedStateHandle and viewModelLifecycle must be set before build(); each setter rejects
   * null, and build() throws IllegalStateException for the first missing one, checking
   * savedStateHandle first.
   */
  private static final class ViewModelBuilder implements ViewModelComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedImpl activityRetainedImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle activityScope;

    private ViewModelBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedImpl activityRetainedImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedImpl = activityRetainedImpl;
    }

    @Override
    public ViewModelBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelBuilder viewModelLifecycle(ViewModelLifecycle activityScope) {
      this.activityScope = Preconditions.checkNotNull(activityScope);
      return this;
    }

    @Override
    public BaseViewModelComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(activityScope, ViewModelLifecycle.class);
      return new ViewModelImpl(appComponentImpl, activityRetainedImpl, savedStateHandle, activityScope);
    }
  }

  /**
   * View model scope, one instance per ViewModelBuilder.build(). Its fourteen providers are plain
   * SwitchingProviders without DoubleCheck, so each get() constructs a new view model, while the
   * repositories and APIs passed in come from the app scope's memoized providers and are shared.
   */
  private static final class ViewModelImpl extends BaseViewModelComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedImpl activityRetainedImpl;

    private final ViewModelImpl component = this;

    private Provider addressesVMProvider;

    private Provider bagViewModelProvider;

    private Provider beautyDealsViewModelProvider;

    private Provider browseVMProvider;

    private Provider cartVMProvider;

    private Provider homeDashboardVMProvider;

    private Provider loginViewModelProvider;

    private Provider mainViewModelProvider;

    private Provider orderSummaryViewModelProvider;

    private Provider plpViewModelProvider;

    private Provider pdpVMProvider;

    private Provider scannerViewModelProvider;

    private Provider searchViewModelProvider;

    private Provider webViewModelProvider;

    private ViewModelImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedImpl activityRetainedImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle activityScopeParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedImpl = activityRetainedImpl;


      initialize(savedStateHandleParam, activityScopeParam);

    }

    /**
     * Ids must match the cases in SwitchingProvider.get: id 0 builds AddressesVM through case 0,
     * and so on up to 13 for WebViewModel.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle activityScopeParam) {
      this.addressesVMProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedImpl, component, 0);
      this.bagViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedImpl, component, 1);
      this.beautyDealsViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedImpl, component, 2);
      this.browseVMProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedImpl, component, 3);
      this.cartVMProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedImpl, component, 4);
      this.homeDashboardVMProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedImpl, component, 5);
      this.loginViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedImpl, component, 6);
      this.mainViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedImpl, component, 7);
      this.orderSummaryViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedImpl, component, 8);
      this.plpViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedImpl, component, 9);
      this.pdpVMProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedImpl, component, 10);
      this.scannerViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedImpl, component, 11);
      this.searchViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedImpl, component, 12);
      this.webViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedImpl, component, 13);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Each key is the fully qualified name of the class its provider builds, so renaming or
      // moving a view model class means changing its string here. Guava's build() throws
      // IllegalArgumentException on a duplicate key; the expected size of 14 only presizes the
      // builder.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(14).put("com.galsavik.valnodor.bag.checkout.viewmodels.AddressesVM", addressesVMProvider).put("com.galsavik.valnodor.bag.BagViewModel", bagViewModelProvider).put("com.galsavik.valnodor.login.BeautyDealsViewModel", beautyDealsViewModelProvider).put("com.galsavik.valnodor.browse.BrowseVM", browseVMProvider).put("com.galsavik.valnodor.bag.CartVM", cartVMProvider).put("com.galsavik.valnodor.homeDashboard.HomeDashboardVM", homeDashboardVMProvider).put("com.galsavik.valnodor.login.LoginViewModel", loginViewModelProvider).put("com.galsavik.valnodor.ui.MainViewModel", mainViewModelProvider).put("com.galsavik.valnodor.bag.OrderSummaryViewModel", orderSummaryViewModelProvider).put("com.galsavik.valnodor.plp.PLPViewModel", plpViewModelProvider).put("com.galsavik.valnodor.pdp.PdpVM", pdpVMProvider).put("com.galsavik.valnodor.scanner.viewmodel.ScannerViewModel", scannerViewModelProvider).put("com.galsavik.valnodor.search.viewmodel.SearchViewModel", searchViewModelProvider).put("com.galsavik.valnodor.web.WebViewModel", webViewModelProvider).build();
    }

    /**
     * Same id dispatch as the other scopes; every case reads its dependencies from
     * appComponentImpl's provider fields.
     */
    private static final class SwitchingProvider<T> implements Provider<T>{
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedImpl activityRetainedImpl;

      private final ViewModelImpl viewModelImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl, ActivityRetainedImpl activityRetainedImpl,
          ViewModelImpl viewModelImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedImpl = activityRetainedImpl;
        this.viewModelImpl = viewModelImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // javax.inject.Provider<com.galsavik.valnodor.bag.checkout.viewmodels.AddressesVM>
          return (T) new AddressesVM((ServiceLocator) appComponentImpl.serviceLocatorProvider.get(), (CommonRepository) appComponentImpl.commonRepositoryProvider.get());

          case 1: // javax.inject.Provider<com.galsavik.valnodor.bag.BagViewModel>
          // BagViewModel and CartVM in case 4 receive the very same ServiceLocator,
          // CommonRepository and EngagementApi objects, because those providers are
          // DoubleCheck-wrapped on one AppComponentImpl.
          return (T) new BagViewModel((ServiceLocator) appComponentImpl.serviceLocatorProvider.get(), (CommonRepository) appComponentImpl.commonRepositoryProvider.get(), (EngagementApi) appComponentImpl.engagementApiProvider.get());

          case 2: // javax.inject.Provider<com.galsavik.valnodor.login.BeautyDealsViewModel>
          return (T) new BeautyDealsViewModel((ServiceLocator) appComponentImpl.serviceLocatorProvider.get());

          case 3: // javax.inject.Provider<com.galsavik.valnodor.browse.BrowseVM>
          return (T) new BrowseVM((ServiceLocator) appComponentImpl.serviceLocatorProvider.get(), (CommonRepository) appComponentImpl.commonRepositoryProvider.get());

          case 4: // javax.inject.Provider<com.galsavik.valnodor.bag.CartVM>
          return (T) new CartVM((ServiceLocator) appComponentImpl.serviceLocatorProvider.get(), (CommonRepository) appComponentImpl.commonRepositoryProvider.get(), (EngagementApi) appComponentImpl.engagementApiProvider.get());

          case 5: // javax.inject.Provider<com.galsavik.valnodor.homeDashboard.HomeDashboardVM>
          // Gets the ServiceLocator and EngagementApi but no CommonRepository.
          return (T) new HomeDashboardVM((ServiceLocator) appComponentImpl.serviceLocatorProvider.get(), (EngagementApi) appComponentImpl.engagementApiProvider.get());

          case 6: // javax.inject.Provider<com.galsavik.valnodor.login.LoginViewModel>
          return (T) new LoginViewModel((ServiceLocator) appComponentImpl.serviceLocatorProvider.get());

          case 7: // javax.inject.Provider<com.galsavik.valnodor.ui.MainViewModel>
          // Argument order differs from the neighbouring cases: CommonRepository comes first, then
          // ServiceLocator.
          return (T) new MainViewModel((CommonRepository) appComponentImpl.commonRepositoryProvider.get(), (ServiceLocator) appComponentImpl.serviceLocatorProvider.get(), (EngagementApi) appComponentImpl.engagementApiProvider.get());

          case 8: // javax.inject.Provider<com.galsavik.valnodor.bag.OrderSummaryViewModel>
          return (T) new OrderSummaryViewModel((ServiceLocator) appComponentImpl.serviceLocatorProvider.get(), (CommonRepository) appComponentImpl.commonRepositoryProvider.get());

          case 9: // javax.inject.Provider<com.galsavik.valnodor.plp.PLPViewModel>
          return (T) new PLPViewModel((ServiceLocator) appComponentImpl.serviceLocatorProvider.get(), (CommonRepository) appComponentImpl.commonRepositoryProvider.get(), (EngagementApi) appComponentImpl.engagementApiProvider.get());

          case 10: // javax.inject.Provider<com.galsavik.valnodor.pdp.PdpVM>
          return (T) new PdpVM((ServiceLocator) appComponentImpl.serviceLocatorProvider.get(), (CommonRepository) appComponentImpl.commonRepositoryProvider.get(), (EngagementApi) appComponentImpl.engagementApiProvider.get());

          case 11: // javax.inject.Provider<com.galsavik.valnodor.scanner.viewmodel.ScannerViewModel>
          // The first get() of searchRepositoryProvider triggers app case 8, which in turn
          // resolves the ServiceLocator and database.
          return (T) new ScannerViewModel((SuggestionRepository) appComponentImpl.searchRepositoryProvider.get());

          case 12: // javax.inject.Provider<com.galsavik.valnodor.search.viewmodel.SearchViewModel>
          // Uses four app singletons: SuggestionRepository, CommonRepository, ServiceLocator and
          // EngagementApi.
          return (T) new SearchViewModel((SuggestionRepository) appComponentImpl.searchRepositoryProvider.get(), (CommonRepository) appComponentImpl.commonRepositoryProvider.get(), (ServiceLocator) appComponentImpl.serviceLocatorProvider.get(), (EngagementApi) appComponentImpl.engagementApiProvider.get());

          case 13: // javax.inject.Provider<com.galsavik.valnodor.web.WebViewModel>
          // Has no dependencies, so this case calls the no-argument constructor.
          return (T) new WebViewModel();

          // Thrown for any id outside 0 to 13.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
