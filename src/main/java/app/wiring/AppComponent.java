/*
 * Builds, in one constructor, the object graph for an app-level component: each field holds a
 * factory or a wrapped provider, and each is created only after the fields it takes as arguments,
 * so the order of assignments is the order of dependencies. Values from the parent RootComponent
 * and from the module arguments are threaded into factories, grouped into ordered lists and keyed
 * maps, and those groups feed the next layer of factories. Two chains end in the accessors:
 * moduleList flows through registrar, dependencyRouter, scanner and rendererList into
 * adBridgeProvider, which getBridge reads, while a thirteen-argument RootFactory combines the
 * settings maps, renderer maps, network, mediation and session parts into rootProvider, which
 * getRoot reads. The two session methods build a new child component on each call and hand it this
 * component and its parent.
 */
package app.wiring;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import bidding.BidModule;
import config.ConfigModule;
import providers.CoordinatorFactory;
import providers.ListenerFactory;
import session.SessionKey;
import signals.SignalsModule;
import storage.StorageModule;
import tasks.TaskModule;

/**
 * Implements the four AdComponent accessors by reading providers built in the constructor; every
 * field is public, so code holding this component, including the session components it creates,
 * can read them directly.
 */
public final class AppComponent extends AdComponent {

    /**
     * Assigned by its initializer, which Java runs before the constructor body, so it already
     * refers to this object when the constructor wraps it with InstanceProvider.of and when the
     * session methods pass it on.
     */
    public final AppComponent selfComponent = this;
    /**
     * The enclosing component whose values (appContext, clock, executors, settings sources and
     * more) feed most factories below; it is also handed unchanged to each session component.
     */
    public final RootComponent parentComponent;
    /**
     * Kept as given and passed to LifecycleHookFactory and QueueHolderFactory; it is a different
     * object from the ProviderSetBuilder instances created locally in the constructor.
     */
    public final ProviderSetBuilder bindingBuilder;
    /**
     * Fields from here to mediaSetter2 are public and not final, so they can be reassigned after
     * construction; reassigning one does not change the argument already passed to factories built
     * from it.
     */
    public ContextHolderFactory contextHolder;
    public ValueProvider lazyConfigProvider;
    public ValueProvider clockProvider;
    public ValueProvider requestProvider;
    public MediaLoaderFactory mediaLoader;
    public SessionStoreFactory sessionStore;
    public ValueProvider executorProvider;
    public ValueProvider pipelineProvider;
    public ValueProvider signalsProvider;
    public ValueProvider rendererProvider;
    public ProviderMap providerMap;
    public FactoryRegistry factoryRegistry;
    public ValueProvider serviceProvider;
    public ProviderSet listProvider;
    public ValueProvider bridgeProvider;
    public ProviderSet secondListProvider;
    public ValueProvider adapterProvider;
    public ValueProvider controllerProvider;
    public ValueProvider coordinatorProvider;
    public ValueProvider storeProvider;
    public CacheFactory cacheInstance;
    public ValueProvider counterProvider;
    public DispatcherFactory dispatcher;
    public LinkHandlerFactory linkHandler;
    public RouteHandlerFactory routeHandler;
    public EventCenterFactory eventCenter;
    public ValueProvider viewProvider;
    public ProviderSet entryList;
    public OrderedLookup orderedLookup;
    public ValueProvider adLoaderProvider;
    public MeasurementOptionFactory measurementOption;
    public InspectorServerFactory inspectorServer;
    public ProviderMap gestureMap;
    public ValueProvider settingsProvider;
    public CookieSetterFactory cookieSetter;
    public BrowserSetterFactory renderBrowserSetter;
    public ValueProvider optOutProvider;
    public MeasurementOptionFactory verticalOptOut;
    public LazyConfigFactory consentConfig;
    public InspectorGestureFactory inspectorGesture;
    public TestModeFactory testModeSetter;
    public ProviderMap setterMap;
    public SettingsBinderFactory settingsBinder;
    public SignalGroupFactory signalGroup;
    public ValueProvider ctxProvider;
    public ValueProvider rendererGroupProvider;
    public ValueProvider uniqueProvider;
    public DispatchHelperFactory dispatchHelper;
    public InstanceProvider lazyList;
    public ValueProvider scopeProvider;
    public ValueProvider handlerProvider;
    public ValueProvider loaderProvider;
    public ValueProvider poolProvider;
    public ValueProvider nativeProvider;
    public FallbackLookupFactory fallbackLookup;
    public ClockHelperFactory clockHelper;
    public ValueProvider pathSourceProvider;
    public ServiceFactory requestBuilder;
    public DecoderHolderFactory decoderHolder;
    public ValueProvider decoderProvider;
    public ValueProvider streamProvider;
    public ListenerFactory listenerHolder;
    public StoreFactory sourceHolder;
    public DispatchRegistryFactory dispatchRegistry;
    public ContextWrapperFactory contextWrapper;
    public LifecycleHookFactory lifecycleHook;
    public InspectorGestureFactory lifecycleBinding;
    public ProviderSet chainList;
    public BindingHelperFactory bindingHelper;
    public ValueProvider updaterProvider;
    public ValueProvider mirrorProvider;
    public AttachmentFactory attachment;
    public BundleBuilderFactory bundleBuilder;
    public TokenSourceFactory tokenSource;
    public ControllerFactory filterProvider;
    public AdLoaderFactory reloader;
    public GateFactory gateHolder;
    public StreamFactory watchdog;
    public BrowserSetterFactory channelSetter;
    public EncoderFactory encoderHolder;
    public ListenerFactory signalListener;
    public BannerFactory bannerHolder;
    public HandlerFactory trackerHolder;
    public TestModeFactory mediaSetter;
    public TokenSourceFactory sessionSource;
    public BannerFactory imageHolder;
    public ValueProvider videoProvider;
    public StreamFactory pingHolder;
    public GateFactory ackHolder;
    public HandlerFactory ringHolder;
    public ListenerFactory keyHolder;
    public RequestSignalFactory requestFactory;
    public InspectorServerFactory adSlotSetter;
    public MeasurementOptionFactory slotOption;
    public PathResolverFactory pathResolver;
    public ValueProvider cacheProvider;
    public ResolverGroupFactory resolverGroup;
    public ControllerFactory boundHolder;
    public InstanceProvider mediaList;
    public TestModeFactory mediaSetter2;
    /**
     * From here on every field is final, so Java requires the constructor to assign each one
     * exactly once before it returns.
     */
    public final HandlerFactory timerHolder;
    public final AdapterHolderFactory adapterHolder;
    public final StoreFactory sessionHolder;
    public final BridgeHolderFactory bridgeHolder;
    public final PathResolverFactory sizeHolder;
    public final BindingHelperFactory packetHolder;
    public final CoordinatorFactory parserHolder;
    public final AdapterFactory codecHolder;
    public final AdapterHolderFactory outputHolder;
    public final LazyConfigFactory transformHolder;
    public final ProviderSet moduleList;
    public final RegistrarFactory registrar;
    public final DependencyRouterFactory dependencyRouter;
    public final ScannerFactory scanner;
    public final ValueProvider scannerProvider;
    public final ValueProvider indexProvider;
    public final ProviderSet rendererList;
    public final ValueProvider adBridgeProvider;
    public final PageLoaderFactory pageLoader;
    public final ValueProvider timeProvider;
    public final ValueProvider slotProvider;
    public final QueueHolderFactory queueHolder;
    public final SanitizerFactory sanitizer;
    public final ReporterFactory reporter;
    public final NativeRendererFactory nativeRenderer;
    public final ProviderMap nativeMap;
    public final InstanceProvider localHolder;
    public final BridgeFactory loaderBridge;
    public final ThirdPartyRendererFactory thirdPartyRenderer;
    public final RtbHelperFactory rtbHelper;
    public final PathSourceFactory rtbLoader;
    public final ThirdPartyRendererFactory rtbRenderer;
    public final ProviderMap rendererMap;
    public final ValueProvider firstPartyProvider;
    public final ValueProvider tagProvider;
    public final ValueProvider auctionProvider;
    public final MeasurementOptionFactory auctionOption;
    public final ValueProvider bidProvider;
    public final ValueProvider bidConfigProvider;
    public final ValueProvider bidderProvider;
    public final FirstPartyRendererFactory firstPartyRenderer;
    public final FirstPartyHelperFactory firstPartyHelper;
    public final FirstPartyBridgeFactory firstPartyBridge;
    public final FirstPartyEntryFactory firstPartyEntry;
    public final ProviderMap rendererMap2;
    public final ValueProvider nativeSlotProvider;
    public final ValueProvider dispatchProvider;
    public final NetworkHandlerFactory networkHandler;
    public final NetworkAdapterFactory networkAdapter;
    public final ValueProvider networkProvider;
    public final ProviderSet adapterList;
    public final ValueProvider adapterListProvider;
    public final InstanceProvider nullableList;
    public final StorageHolderFactory storageHolder;
    public final ConfigHolderFactory configHolder;
    public final SessionBuilderFactory sessionFactory;
    public final CacheManagerFactory cacheFactory;
    public final NetworkBinderFactory networkBinder;
    public final NetworkConnectorFactory networkFactory;
    public final NetworkRendererFactory networkRenderer;
    public final ValueMap networkMap;
    public final PingHandlerFactory pingHandler;
    public final ValueProvider pingProvider;
    public final ValueProvider trackingProvider;
    public final ValueProvider logProvider;
    public final ValueProvider metricsProvider;
    public final RequestSignalFactory signalFactory;
    public final ClockHelperFactory clockBridge;
    public final ViewFactory cacheBridge;
    public final UrlHolderFactory urlHolder;
    public final ValueProvider urlProvider;
    public final ProviderSet serviceList;
    public final ServiceWrapperFactory serviceWrapper;
    public final MediatorFactory mediator;
    public final BundleHolderFactory bundleHolder;
    public final BundleWrapperFactory bundleWrapper;
    public final BundleLoaderFactory bundleLoader;
    public final StatsHolderFactory statsHolder;
    public final LocalHolderFactory localHolder2;
    public final LocalSourceFactory localFactory;
    public final SessionManagerFactory sessionManager;
    public final ValueProvider rootProvider;
    public final MetricsFactory metricsHolder;
    public final TimeHolderFactory timeHolder;
    public final HostHolderFactory hostHolder;
    public final HeaderHolderFactory headerHolder;
    public final RetryHolderFactory retryHolder;
    public final DeviceHolderFactory deviceHolder;
    public final ConnectionHolderFactory connectionHolder;
    public final ValueProvider jobProvider;
    public final AdLoaderFactory sharedHolder;
    public final KeyStoreFactory keyStore;
    public final ContextProviderFactory hookHolder;
    public final ValueProvider routerProvider;
    public final DispatchHolderFactory dispatchHolder;
    public final AsyncHolderFactory asyncHolder;
    public final KeyStoreFactory asyncHolder2;
    public final TimeHolderFactory timeHolder2;
    public final AsyncHolderFactory asyncHolder3;
    public final ValueProvider gateProvider;
    public final ValueProvider hookProvider;
    public final ValueProvider commandProvider;
    public final BridgeFactory scheduler;
    public final TimeHolderFactory timeHolder3;
    public final LockHolderFactory lockHolder;
    public final ValueProvider scanPathProvider;
    public final PipeHolderFactory pipeHolder;
    public final BackoffHolderFactory backoffHolder;
    public final ProviderSet pipeList;
    public final ValueProvider pipeProvider;
    public final ClockSupportFactory clockHelper2;
    public final EmptyHolderFactory emptyHolder;
    public final BackoffHolderFactory backoffHolder2;
    public final ThreadHolderFactory threadHolder;
    public final LockHolderFactory lockHolder2;
    public final BannerFactory bannerHolder2;
    public final RetryHolderFactory retryHolder2;
    public final ClockSupportFactory clockHelper3;
    public final ProviderSet taskList;
    public final ValueProvider taskProvider;

    /**
     * Assignments run strictly top to bottom and each argument is a field or local set above it;
     * moving a non-final field's use above its assignment would pass null, and reading a final one
     * by simple name before assignment fails to compile. The taskModule instance is passed only to
     * dispatchHelper and logTaskModule only to logProvider; other TaskModule uses are static
     * members.
     */
    public AppComponent(RootComponent parent, WrapperModule wrapperModule, ProviderSetBuilder bindingBuilder,
                        ConfigModule configModule, TaskModule taskModule, TaskModule logTaskModule,
                        StorageModule storageModule, ClockModule clockModule, AppModule appModule,
                        RendererModule rendererModule, ScopeModule scopeModule, MediaModule mediaModule) {
        this.parentComponent = parent;
        this.bindingBuilder = bindingBuilder;
        // contextHolder is the most widely shared factory here: requestProvider, mediaLoader,
        // pathSourceProvider, the dispatch, bundle, token, resolver, bid and network factories and
        // rootProvider all take this same instance.
        this.contextHolder = new ContextHolderFactory(appModule);
        // Built from the parent's configProvider; the result is later passed to mediaLoader,
        // registrar, auctionProvider, networkHandler, networkRenderer and sessionManager.
        this.lazyConfigProvider = ScopedProvider.wrap(new LazyConfigFactory(parent.configProvider, 9));
        // clockProvider is reused by requestProvider, ctxProvider, pathSourceProvider and
        // timerHolder.
        this.clockProvider = ScopedProvider.wrap(ConfigModule.clockFactory);
        // Read once into a local and reused, so the same configSource object goes to
        // requestProvider, mediaLoader, chainList, resolverGroup, adapterHolder and bridgeHolder.
        ConfigSource configSource = com.onesignal.c3_2.x;
        // Needs contextHolder and clockProvider from the lines above; requestProvider is then
        // reused by mediaLoader, bridgeProvider, loaderProvider and bundleBuilder.
        this.requestProvider = ScopedProvider.wrap(new RequestFactory(
                parent.connectivityProvider, parent.versionInfo,
                contextHolder,
                clockProvider,
                configSource, 0));
        // Like configSource, executorSource is read once and passed to most of the factories that
        // follow, so they all receive the same object.
        ExecutorSource executorSource = com.onesignal.c3_2.z;
        this.mediaLoader = new MediaLoaderFactory(
                parent.appInstance, parent.appContext, parent.clock,
                contextHolder,
                configSource,
                lazyConfigProvider,
                requestProvider);
        // sessionStore goes to pipelineProvider here and later to dependencyRouter.
        this.sessionStore = new SessionStoreFactory(parent.appContext);
        this.executorProvider = ScopedProvider.wrap(ExecutorModule.executorFactory);
        // pipelineProvider is later shared by factoryRegistry, scopeProvider, bidProvider and
        // firstPartyRenderer.
        this.pipelineProvider = ScopedProvider.wrap(new PipelineFactory(
                parent.appContext, sessionStore, parent.clock, TaskModule.pipelineDefaults, executorProvider));
        this.signalsProvider = ScopedProvider.wrap(SignalsModule.signalsFactory);
        this.rendererProvider = ScopedProvider.wrap(ConfigModule.rendererFactory);
        // Reading the static field forces the map class to be initialized first.
        int mapMarker = ProviderMap.LOADED;
        // LinkedHashMap keeps insertion order, so the map handed to ProviderMap lists SIGNALS
        // before RENDERER; each provider is checked with requireNonNull first, so a missing one
        // throws NullPointerException here.
        LinkedHashMap linkedHashMap = new LinkedHashMap(TaskModule.mapCapacity(2));
        RenderStage signalsStage = RenderStage.SIGNALS;
        Objects.requireNonNull(signalsProvider, "provider");
        linkedHashMap.put(signalsStage, signalsProvider);
        RenderStage rendererStage = RenderStage.RENDERER;
        Objects.requireNonNull(rendererProvider, "provider");
        linkedHashMap.put(rendererStage, rendererProvider);
        providerMap = new ProviderMap(linkedHashMap);
        // factoryRegistry pairs pipelineProvider with the stage map just built, and
        // serviceProvider depends on it, so the map must exist before both.
        this.factoryRegistry = new FactoryRegistry(pipelineProvider, providerMap);
        this.serviceProvider = ScopedProvider.wrap(new ServiceFactory(
                executorSource, factoryRegistry, 2));
        // Reading the static field forces the set class to be initialized first.
        int setMarker = ProviderSet.READY;
        // The first list gets the ExecutorModule entry then the TaskModule entry and the second
        // list is empty; ProviderSet receives the two lists as separate arguments.
        ArrayList arrayList = new ArrayList(2);
        List emptyList = Collections.emptyList();
        arrayList.add(ExecutorModule.listEntry);
        arrayList.add(TaskModule.listEntry);
        listProvider = new ProviderSet(arrayList, emptyList);
        this.bridgeProvider = ScopedProvider.wrap(new BridgeFactory(
                requestProvider, listProvider, parent.scheduledExecutor, 3));
        // secondListProvider has a single StorageModule entry and an empty second list; it feeds
        // controllerProvider, which coordinatorProvider then combines with bridgeProvider.
        ArrayList arrayList2 = new ArrayList(1);
        List emptyList2 = Collections.emptyList();
        arrayList2.add(StorageModule.storageEntry);
        this.secondListProvider = new ProviderSet(arrayList2, emptyList2);
        // adapterProvider is reused later by poolProvider.
        this.adapterProvider = ScopedProvider.wrap(new AdapterFactory(executorProvider, 4));
        this.controllerProvider = ScopedProvider.wrap(new ControllerFactory(secondListProvider, adapterProvider, 11));
        this.coordinatorProvider = ScopedProvider.wrap(new CoordinatorFactory(
                bridgeProvider, executorSource, controllerProvider, 4));
        this.storeProvider = ScopedProvider.wrap(new StoreFactory(
                parent.storeSourceProvider, parent.appInstance, 4));
        // The storageModule instance paired with storeProvider recurs in fallbackLookup,
        // signalFactory, metricsHolder, headerHolder, sharedHolder, dispatchHolder, scheduler and
        // pipeHolder.
        this.cacheInstance = new CacheFactory(storageModule, storeProvider);
        this.counterProvider = ScopedProvider.wrap(ConfigModule.counterFactory);
        // Starts a chain: dispatcher wraps appContext, linkHandler adds the parent's linkProvider,
        // routeHandler adds the main executor, eventCenter adds counterProvider and viewProvider
        // wraps eventCenter; linkHandler is reused later by scanner.
        this.dispatcher = new DispatcherFactory(parent.appContext);
        this.linkHandler = new LinkHandlerFactory(dispatcher, parent.linkProvider);
        this.routeHandler = new RouteHandlerFactory(linkHandler, parent.mainExecutor);
        this.eventCenter = new EventCenterFactory(counterProvider, routeHandler);
        this.viewProvider = ScopedProvider.wrap(new ViewFactory(eventCenter, executorSource, 5));
        // The adds are interleaved but each list keeps its own order: the first list holds
        // coordinatorProvider then viewProvider, the second serviceProvider then cacheInstance, so
        // only swapping adds into the same list changes what ProviderSet receives.
        ArrayList arrayList3 = new ArrayList(2);
        ArrayList arrayList4 = new ArrayList(2);
        arrayList4.add(serviceProvider);
        arrayList3.add(coordinatorProvider);
        arrayList4.add(cacheInstance);
        arrayList3.add(viewProvider);
        this.entryList = new ProviderSet(arrayList3, arrayList4);
        // adLoaderProvider, built from this lookup, is among the most reused providers, reaching
        // dependencyRouter, streamProvider, both third-party renderers, networkHandler,
        // bundleLoader, sessionManager and rootProvider.
        this.orderedLookup = new OrderedLookup(entryList);
        this.adLoaderProvider = ScopedProvider.wrap(new AdLoaderFactory(
                executorSource, parent.adSettingsProvider, orderedLookup, 7));
        this.measurementOption = new MeasurementOptionFactory(parent.measurementSettings, 1);
        this.inspectorServer = new InspectorServerFactory(parent.inspectorProvider, 1);
        // gestureMap holds two string-keyed entries and setterMap below holds seven; both go
        // together to settingsBinder.
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(TaskModule.mapCapacity(2));
        Objects.requireNonNull(measurementOption, "provider");
        linkedHashMap2.put("setAppMeasurementNPA", measurementOption);
        Objects.requireNonNull(inspectorServer, "provider");
        linkedHashMap2.put("setInspectorServerData", inspectorServer);
        this.gestureMap = new ProviderMap(linkedHashMap2);
        // settingsProvider is read by cookieSetter, decoderHolder, streamProvider, bindingHelper,
        // watchdog, resolverGroup, bridgeHolder, slotProvider, the bid and first-party factories,
        // loaderBridge, rtbLoader and networkBinder.
        this.settingsProvider = ScopedProvider.wrap(new SettingsFactory(
                appModule, parent.appContext, 3));
        this.cookieSetter = new CookieSetterFactory(settingsProvider, 0);
        // renderBrowserSetter and optOutProvider are both BrowserSetterFactory instances built
        // from different parent values; only optOutProvider is wrapped in ScopedProvider.
        this.renderBrowserSetter = new BrowserSetterFactory(parent.browserSettingsProvider, 1);
        this.optOutProvider = ScopedProvider.wrap(new BrowserSetterFactory(parent.mainExecutor, 0));
        this.verticalOptOut = new MeasurementOptionFactory(parent.mainExecutor, 0);
        this.consentConfig = new LazyConfigFactory(parent.appContext, 1);
        this.inspectorGesture = new InspectorGestureFactory(parent.inspectorProvider, 0);
        this.testModeSetter = new TestModeFactory(parent.inspectorProvider, 1);
        // The builder's argument 7 equals the number of put calls that follow.
        ProviderMapBuilder mapBuilder = new ProviderMapBuilder(7);
        mapBuilder.put("setCookie", cookieSetter);
        mapBuilder.put("setRenderInBrowser", renderBrowserSetter);
        mapBuilder.put("contentUrlOptedOutSetting", optOutProvider);
        mapBuilder.put("contentVerticalOptedOutSetting", verticalOptOut);
        mapBuilder.put("setAppMeasurementConsentConfig", consentConfig);
        mapBuilder.put("setInspectorGesture", inspectorGesture);
        mapBuilder.put("setTestMode", testModeSetter);
        this.setterMap = mapBuilder.build();
        this.settingsBinder = new SettingsBinderFactory(gestureMap, setterMap);
        // signalGroup takes four parent values and is consumed only by rendererGroupProvider.
        this.signalGroup = new SignalGroupFactory(parent.signalCollector, parent.signalTimer, parent.signalFlags, parent.signalOptions);
        this.ctxProvider = ScopedProvider.wrap(new ContextProviderFactory(appModule, clockProvider, 2));
        // rendererGroupProvider is shared by slotProvider, nativeRenderer, nativeSlotProvider and
        // networkHandler.
        this.rendererGroupProvider = ScopedProvider.wrap(new RendererGroupFactory(
                rendererModule, parent.scheduledExecutor, signalGroup, ctxProvider, parent.rendererConfigProvider));
        this.uniqueProvider = ScopedProvider.wrap(new StoreFactory(
                parent.appContext, parent.versionInfo, 8));
        this.dispatchHelper = new DispatchHelperFactory(taskModule, uniqueProvider, 3);
        // ofNullable is given the scopeModule argument; the cast throws ClassCastException if the
        // returned object is not an InstanceProvider. The result feeds scopeProvider and
        // mediaSetter.
        this.lazyList = (InstanceProvider) InstanceProvider.ofNullable(scopeModule);
        // scopeProvider combines pipelineProvider with lazyList and is reused by handlerProvider,
        // networkProvider, pingProvider, jobProvider, routerProvider and hookProvider.
        this.scopeProvider = ScopedProvider.wrap(new ControllerFactory(
                pipelineProvider, lazyList, 7));
        this.handlerProvider = ScopedProvider.wrap(new HandlerFactory(scopeProvider, executorSource, 4));
        this.loaderProvider = ScopedProvider.wrap(new LoaderFactory(
                requestProvider, parent.connectivityProvider, 7));
        // loaderProvider, executorSource and poolProvider are passed together to nativeProvider,
        // metricsProvider and commandProvider.
        this.poolProvider = ScopedProvider.wrap(new CacheFactory(
                adapterProvider, parent.signalOptions, parent.versionInfo, 1));
        this.nativeProvider = ScopedProvider.wrap(new BridgeFactory(
                loaderProvider, executorSource, poolProvider, 2));
        this.fallbackLookup = new FallbackLookupFactory(storageModule, storeProvider);
        // clockModule goes to many factories below, often the same class with a different trailing
        // integer, such as ClockHelperFactory here with 0 and clockBridge with 1; each call still
        // creates a separate object.
        this.clockHelper = new ClockHelperFactory(clockModule, 0);
        // pathSourceProvider is reused by requestBuilder, cacheBridge and bannerHolder2, each
        // pairing it with executorSource.
        this.pathSourceProvider = ScopedProvider.wrap(new PathSourceFactory(
                parent.inspectorProvider, contextHolder, clockProvider, 5));
        this.requestBuilder = new ServiceFactory(pathSourceProvider, executorSource, 4);
        // decoderHolder is passed both directly and wrapped in decoderProvider to trackerHolder
        // and dependencyRouter, so those factories reach the same holder by two routes.
        this.decoderHolder = new DecoderHolderFactory(settingsProvider);
        this.decoderProvider = ScopedProvider.wrap(new ControllerFactory(
                settingsProvider, decoderHolder, 10));
        this.streamProvider = ScopedProvider.wrap(new StreamFactory(adLoaderProvider, settingsProvider, 3));
        // sourceHolder, built from this listener, is the one entry later added with
        // addCollectionProvider to the module set.
        this.listenerHolder = new ListenerFactory(executorSource, 6);
        this.sourceHolder = new StoreFactory(listenerHolder,
                parent.adSettingsProvider, 6);
        this.dispatchRegistry = new DispatchRegistryFactory(executorSource, contextHolder, decoderProvider, parent.mainExecutor, 1);
        this.contextWrapper = new ContextWrapperFactory(wrapperModule);
        // lifecycleHook is used twice: wrapped in lifecycleBinding for chainList, and directly by
        // dispatchProvider.
        this.lifecycleHook = new LifecycleHookFactory(bindingBuilder);
        this.lifecycleBinding = new InspectorGestureFactory(lifecycleHook, 4);
        // chainList's first list holds configSource and its second holds lifecycleBinding;
        // chainList then reaches bindingHelper, reloader and channelSetter.
        ArrayList arrayList6 = new ArrayList(1);
        ArrayList arrayList7 = new ArrayList(1);
        arrayList7.add(lifecycleBinding);
        arrayList6.add(configSource);
        this.chainList = new ProviderSet(arrayList6, arrayList7);
        this.bindingHelper = new BindingHelperFactory(executorSource, contextWrapper, settingsProvider, chainList, 2);
        // updaterProvider feeds mirrorProvider, which is shared by attachment, bundleBuilder,
        // networkAdapter, pingHandler, hostHolder, connectionHolder, hookHolder and gateProvider.
        this.updaterProvider = ScopedProvider.wrap(new PathSourceFactory(
                parent.scheduledExecutor, parent.versionInfo, contextHolder, 3));
        this.mirrorProvider = ScopedProvider.wrap(new HandlerFactory(
                parent.scheduledExecutor, updaterProvider, 1));
        this.attachment = new AttachmentFactory(mirrorProvider);
        // bundleBuilder takes mirrorProvider both directly and through attachment.
        this.bundleBuilder = new BundleBuilderFactory(
                attachment, parent.bundleProvider, mirrorProvider, uniqueProvider, contextHolder, requestProvider, 1);
        this.tokenSource = new TokenSourceFactory(
                parent.tokenProvider, contextHolder, parent.appContext, parent.pathProvider, 4);
        this.filterProvider = new ControllerFactory(parent.scheduledExecutor, contextHolder, 12);
        this.reloader = new AdLoaderFactory(executorSource, parent.appContext, chainList, 5);
        this.gateHolder = new GateFactory(executorSource, parent.cacheSourceProvider, parent.gateSourceProvider, parent.gateOptionsProvider, 2);
        this.watchdog = new StreamFactory(settingsProvider, executorSource, 8);
        this.channelSetter = new BrowserSetterFactory(chainList, 5);
        // encoderHolder is built from appModule and reaches the module set only through
        // signalListener.
        this.encoderHolder = new EncoderFactory(appModule);
        this.signalListener = new ListenerFactory(encoderHolder, 8);
        this.bannerHolder = new BannerFactory(parent.appContext, executorSource, 5);
        this.trackerHolder = new HandlerFactory(decoderHolder, decoderProvider, 6);
        this.mediaSetter = new TestModeFactory(lazyList, 8);
        this.sessionSource = new TokenSourceFactory(executorSource, contextHolder, parent.clock, parent.versionInfo, 5);
        this.imageHolder = new BannerFactory(executorSource, parent.appContext, 4);
        // videoProvider is wrapped in ScopedProvider and reaches the module set only through
        // pingHolder.
        this.videoProvider = ScopedProvider.wrap(new AdLoaderFactory(parent.videoSourceProvider, parent.appContext, executorSource, 3));
        this.pingHolder = new StreamFactory(videoProvider, executorSource, 6);
        this.ackHolder = new GateFactory(executorSource, parent.appContext, parent.clock, parent.ackSource, 3);
        this.ringHolder = new HandlerFactory(executorSource, parent.appContext, 8);
        this.keyHolder = new ListenerFactory(executorSource, 7);
        this.requestFactory = new RequestSignalFactory(parent.urlSourceProvider, executorSource, parent.appContext, 2);
        this.adSlotSetter = new InspectorServerFactory(executorSource, 6);
        this.slotOption = new MeasurementOptionFactory(parent.browserSettingsProvider, 4);
        this.pathResolver = new PathResolverFactory(executorSource, parent.pathProvider, 9);
        // cacheProvider is shared by resolverGroup and, further down, rtbHelper.
        this.cacheProvider = ScopedProvider.wrap(new CookieSetterFactory(parent.cacheSourceProvider, 6));
        this.resolverGroup = new ResolverGroupFactory(executorSource, parent.adSettingsProvider, configSource, parent.resolverOptionsProvider, settingsProvider, contextHolder, cacheProvider, parent.cacheSourceProvider, parent.resolverProvider, 1);
        this.boundHolder = new ControllerFactory(executorSource, parent.appContext, 13);
        // The same object is kept as the InstanceSource passed to mediaSetter2 and, after the
        // cast, as the mediaList field.
        InstanceSource mediaSource = InstanceProvider.ofNullable(mediaModule);
        this.mediaList = (InstanceProvider) mediaSource;
        this.mediaSetter2 = new TestModeFactory(mediaSource, 6);
        this.timerHolder = new HandlerFactory(executorProvider, clockProvider, 7);
        this.adapterHolder = new AdapterHolderFactory(
                executorSource, parent.adapterSourceProvider, contextHolder, configSource, 5);
        this.sessionHolder = new StoreFactory(
                executorSource, parent.inspectorProvider, 7);
        this.bridgeHolder = new BridgeHolderFactory(executorSource, parent.adSettingsProvider, configSource,
                settingsProvider, contextHolder, parent.appInstance, 1);
        this.sizeHolder = new PathResolverFactory(executorSource, contextHolder, 10);
        this.packetHolder = new BindingHelperFactory(parent.appContext, parent.pathProvider, parent.adSettingsProvider, executorSource, 1);
        this.parserHolder = new CoordinatorFactory(executorSource, contextHolder, parent.parserSourceProvider, 5);
        this.codecHolder = new AdapterFactory(parent.appContext, 5);
        this.outputHolder = new AdapterHolderFactory(
                parent.appContext, executorSource, contextHolder, parent.clock, 6);
        this.transformHolder = new LazyConfigFactory(executorSource, 5);
        // The arguments 38 and 1 equal the counts of addProvider and addCollectionProvider calls
        // below; an edited list should keep them matching. The entries include two providers owned
        // by the parent, tokenProvider and extraModuleProvider, alongside this component's own
        // factories.
        ProviderSetBuilder setBuilder = new ProviderSetBuilder(38, 1);
        setBuilder.addCollectionProvider(sourceHolder);
        setBuilder.addProvider(dispatchRegistry);
        setBuilder.addProvider(bindingHelper);
        setBuilder.addProvider(bundleBuilder);
        setBuilder.addProvider(tokenSource);
        setBuilder.addProvider(filterProvider);
        setBuilder.addProvider(reloader);
        setBuilder.addProvider(gateHolder);
        setBuilder.addProvider(watchdog);
        setBuilder.addProvider(channelSetter);
        setBuilder.addProvider(signalListener);
        setBuilder.addProvider(bannerHolder);
        setBuilder.addProvider(trackerHolder);
        setBuilder.addProvider(mediaSetter);
        setBuilder.addProvider(sessionSource);
        setBuilder.addProvider(imageHolder);
        setBuilder.addProvider(pingHolder);
        setBuilder.addProvider(ackHolder);
        setBuilder.addProvider(parent.tokenProvider);
        setBuilder.addProvider(ringHolder);
        setBuilder.addProvider(parent.extraModuleProvider);
        setBuilder.addProvider(keyHolder);
        setBuilder.addProvider(requestFactory);
        setBuilder.addProvider(adSlotSetter);
        setBuilder.addProvider(slotOption);
        setBuilder.addProvider(pathResolver);
        setBuilder.addProvider(resolverGroup);
        setBuilder.addProvider(boundHolder);
        setBuilder.addProvider(mediaSetter2);
        setBuilder.addProvider(timerHolder);
        setBuilder.addProvider(adapterHolder);
        setBuilder.addProvider(sessionHolder);
        setBuilder.addProvider(bridgeHolder);
        setBuilder.addProvider(sizeHolder);
        setBuilder.addProvider(packetHolder);
        setBuilder.addProvider(parserHolder);
        setBuilder.addProvider(codecHolder);
        setBuilder.addProvider(outputHolder);
        setBuilder.addProvider(transformHolder);
        this.moduleList = setBuilder.build();
        // moduleList is consumed only by registrar, which starts the chain registrar,
        // dependencyRouter, scanner, scannerProvider, indexProvider, rendererList and
        // adBridgeProvider that getBridge reads.
        this.registrar = new RegistrarFactory(parent.appContext, moduleList, lazyConfigProvider, parent.signalFlags);
        // dependencyRouter is passed to scanner here and to rootProvider later, so both accessors
        // sit on top of this one router.
        this.dependencyRouter = new DependencyRouterFactory(adLoaderProvider,
                parent.clock, decoderHolder, sessionStore,
                decoderProvider, streamProvider,
                parent.mainExecutor, executorProvider,
                registrar, contextHolder);
        this.scanner = new ScannerFactory(parent.appContext, dependencyRouter, counterProvider,
                linkHandler, parent.mainExecutor);
        this.scannerProvider = ScopedProvider.wrap(new StreamFactory(scanner,
                parent.mainExecutor, 4));
        this.indexProvider = ScopedProvider.wrap(new PathResolverFactory(scannerProvider, executorSource, 8));
        // First list: dispatchHelper, handlerProvider, nativeProvider, requestBuilder,
        // indexProvider, five entries matching its capacity; second list: fallbackLookup then
        // clockHelper. ArrayList capacities are only sizing hints and do not limit the lists.
        ArrayList arrayList8 = new ArrayList(5);
        ArrayList arrayList9 = new ArrayList(2);
        arrayList8.add(dispatchHelper);
        arrayList8.add(handlerProvider);
        arrayList8.add(nativeProvider);
        arrayList9.add(fallbackLookup);
        arrayList9.add(clockHelper);
        arrayList8.add(requestBuilder);
        arrayList8.add(indexProvider);
        this.rendererList = new ProviderSet(arrayList8, arrayList9);
        // Needs rendererList and so indexProvider, which is why it must stay after the scanner
        // chain.
        this.adBridgeProvider = ScopedProvider.wrap(new NetworkAdapterFactory(clockModule, rendererList, 2));
        // slotProvider takes pageLoader and timeProvider from these two lines plus attachment from
        // the mirror chain; networkHandler later consumes slotProvider.
        this.pageLoader = new PageLoaderFactory(appModule);
        this.timeProvider = ScopedProvider.wrap(JobModule.jobFactory);
        this.slotProvider = ScopedProvider.wrap(new ResolverGroupFactory(rendererGroupProvider,
                parent.clock, attachment,
                parent.bundleProvider, settingsProvider,
                pageLoader, timeProvider,
                parent.scheduledExecutor, parent.videoSourceProvider, 2));
        // queueHolder, sanitizer and reporter are passed to both nativeRenderer and
        // nativeSlotProvider, in a different argument order for each constructor.
        this.queueHolder = new QueueHolderFactory(bindingBuilder);
        this.sanitizer = new SanitizerFactory(appModule);
        this.reporter = new ReporterFactory(clockModule);
        this.nativeRenderer = new NativeRendererFactory(parent.appInstance,
                queueHolder, sanitizer, reporter,
                rendererGroupProvider, ctxProvider, 1);
        // nativeMap, rendererMap and rendererMap2 each map a renderer name to a factory and are
        // combined later in dispatchProvider.
        LinkedHashMap linkedHashMap3 = new LinkedHashMap(TaskModule.mapCapacity(1));
        Objects.requireNonNull(nativeRenderer, "provider");
        linkedHashMap3.put("RecursiveRendererNative", nativeRenderer);
        this.nativeMap = new ProviderMap(linkedHashMap3);
        // Wraps this component while its constructor is still running, so fields assigned below,
        // such as rendererMap and rootProvider, are still null until the constructor returns. The
        // same selfSource goes to loaderBridge and rtbLoader and, as localHolder, to
        // firstPartyEntry.
        InstanceSource selfSource = InstanceProvider.of(this.selfComponent);
        this.localHolder = (InstanceProvider) selfSource;
        this.loaderBridge = new BridgeFactory(settingsProvider,
                selfSource, parent.loaderSourceProvider, 4);
        // The two ThirdPartyRendererFactory instances share adLoaderProvider and the parent's
        // rtbConfigProvider; thirdPartyRenderer adds thirdPartyConfigProvider with loaderBridge,
        // while rtbRenderer adds rtbHelper with rtbLoader.
        this.thirdPartyRenderer = new ThirdPartyRendererFactory(adLoaderProvider,
                parent.rtbConfigProvider, parent.thirdPartyConfigProvider, loaderBridge);
        this.rtbHelper = new RtbHelperFactory(cacheProvider);
        this.rtbLoader = new PathSourceFactory(settingsProvider,
                selfSource, parent.clock, 6);
        this.rtbRenderer = new ThirdPartyRendererFactory(adLoaderProvider,
                parent.rtbConfigProvider, rtbHelper, rtbLoader);
        LinkedHashMap linkedHashMap4 = new LinkedHashMap(TaskModule.mapCapacity(2));
        Objects.requireNonNull(thirdPartyRenderer, "provider");
        linkedHashMap4.put("ThirdPartyRenderer", thirdPartyRenderer);
        Objects.requireNonNull(rtbRenderer, "provider");
        linkedHashMap4.put("RtbRendererNative", rtbRenderer);
        this.rendererMap = new ProviderMap(linkedHashMap4);
        // firstPartyProvider and tagProvider are the only providers here wrapped with
        // SingleProvider rather than ScopedProvider; tagProvider consumes firstPartyProvider and
        // is used only by firstPartyRenderer.
        this.firstPartyProvider = SingleProvider.wrap(new InspectorServerFactory(parent.appContext, 0));
        this.tagProvider = SingleProvider.wrap(new TagFactory(
                firstPartyProvider, parent.scheduledExecutor, executorSource, 2));
        // auctionProvider feeds bidProvider, which also takes auctionOption; bidProvider in turn
        // feeds bidderProvider and firstPartyRenderer, so these must be built in this order.
        this.auctionProvider = ScopedProvider.wrap(new AuctionFactory(
                parent.appContext, parent.adSettingsProvider,
                parent.auctionSource, lazyConfigProvider));
        this.auctionOption = new MeasurementOptionFactory(parent.auctionSettings, 2);
        this.bidProvider = ScopedProvider.wrap(new BidFactory(settingsProvider, parent.videoSourceProvider, auctionProvider,
                parent.clock, parent.bidOptions, pipelineProvider, auctionOption,
                parent.bidSettingsProvider));
        this.bidConfigProvider = ScopedProvider.wrap(BidModule.bidFactory);
        this.bidderProvider = ScopedProvider.wrap(new ResolverGroupFactory(contextHolder,
                parent.loaderSourceProvider, bidProvider, settingsProvider,
                parent.signalFlags, parent.signalOptions, parent.rendererConfigProvider, parent.rendererOptionsProvider,
                bidConfigProvider, 0));
        // Takes sixteen arguments, many repeating those given to bidProvider and bidderProvider,
        // and must follow tagProvider, bidderProvider and bidProvider.
        this.firstPartyRenderer = new FirstPartyRendererFactory(
                settingsProvider, this.tagProvider, parent.videoSourceProvider, parent.clock, parent.bidOptions,
                pipelineProvider, contextHolder, this.bidderProvider, this.bidProvider, parent.adSettingsProvider, parent.signalFlags, parent.signalOptions, parent.rendererConfigProvider, parent.rendererOptionsProvider, bidConfigProvider, parent.bidSettingsProvider);
        // firstPartyRenderer reaches firstPartyBridge both directly and through firstPartyHelper;
        // firstPartyEntry then adds localHolder, the holder of this component.
        this.firstPartyHelper = new FirstPartyHelperFactory(firstPartyRenderer);
        this.firstPartyBridge = new FirstPartyBridgeFactory(firstPartyRenderer, this.firstPartyHelper);
        this.firstPartyEntry = new FirstPartyEntryFactory(this.localHolder,
                executorSource, firstPartyBridge, parent.firstPartyConfigProvider, bidConfigProvider, 1);
        LinkedHashMap linkedHashMap5 = new LinkedHashMap(TaskModule.mapCapacity(1));
        Objects.requireNonNull(firstPartyEntry, "provider");
        linkedHashMap5.put("FirstPartyRenderer", firstPartyEntry);
        this.rendererMap2 = new ProviderMap(linkedHashMap5);
        // With the three renderer maps and lifecycleHook, nativeSlotProvider makes up the five
        // arguments of dispatchProvider.
        this.nativeSlotProvider = ScopedProvider.wrap(new BridgeHolderFactory(parent.appInstance,
                sanitizer, reporter, queueHolder, parent.auctionSettings, rendererGroupProvider, 0));
        this.dispatchProvider = ScopedProvider.wrap(new DispatchProviderFactory(nativeMap, rendererMap, rendererMap2, nativeSlotProvider, lifecycleHook));
        // Draws on ten values, including adBridgeProvider, slotProvider and dispatchProvider, so
        // it must follow all three; networkHandler is one of the thirteen inputs of rootProvider.
        this.networkHandler = new NetworkHandlerFactory(parent.appContext, adLoaderProvider, rendererGroupProvider,
                this.adBridgeProvider, this.slotProvider, parent.rendererConfigProvider,
                dispatchProvider, parent.adSettingsProvider, ctxProvider, lazyConfigProvider);
        this.networkAdapter = new NetworkAdapterFactory(configModule, mirrorProvider, 1);
        this.networkProvider = ScopedProvider.wrap(new LoaderFactory(this.scopeProvider, executorSource, 6));
        // adapterList pairs networkAdapter then networkProvider with an empty second list;
        // adapterListProvider wraps it for rootProvider.
        ArrayList arrayList10 = new ArrayList(2);
        List emptyList3 = Collections.emptyList();
        arrayList10.add(networkAdapter);
        arrayList10.add(networkProvider);
        this.adapterList = new ProviderSet(arrayList10, emptyList3);
        this.adapterListProvider = ScopedProvider.wrap(new ListenerFactory(adapterList, 2));
        // Given a literal null rather than a module argument, unlike lazyList and mediaList; the
        // result goes to rootProvider.
        this.nullableList = (InstanceProvider) InstanceProvider.ofNullable(null);
        this.storageHolder = new StorageHolderFactory(parent.appContext);
        this.configHolder = new ConfigHolderFactory(parent.configHolderSource);
        // sessionFactory is shared by cacheFactory and networkFactory, and configHolder from the
        // line above is also passed to localHolder2.
        this.sessionFactory = new SessionBuilderFactory(parent.appContext, executorSource, TaskModule.sharedSessionConfig,
                parent.sessionOptions, configHolder,
                parent.sessionSourceProvider, ExecutorModule.defaultRegistry, parent.configProvider, 0);
        this.cacheFactory = new CacheManagerFactory(storageHolder, sessionFactory,
                parent.configProvider, parent.appContext, parent.clock);
        // networkBinder feeds networkFactory, which networkRenderer combines with network-related
        // parent values; networkRenderer becomes the single entry of networkMap under the key
        // Network.
        this.networkBinder = new NetworkBinderFactory(settingsProvider);
        this.networkFactory = new NetworkConnectorFactory(networkBinder, sessionFactory);
        this.networkRenderer = new NetworkRendererFactory(parent.appContext, contextHolder,
                networkFactory, executorSource, parent.adSettingsProvider,
                counterProvider, lazyConfigProvider, 0);
        // networkMap is the only map built as a ValueMap rather than a ProviderMap; mediator pairs
        // it with serviceWrapper.
        LinkedHashMap linkedHashMap6 = new LinkedHashMap(TaskModule.mapCapacity(1));
        linkedHashMap6.put("Network", networkRenderer);
        this.networkMap = new ValueMap(linkedHashMap6);
        this.pingHandler = new PingHandlerFactory(configModule, mirrorProvider, 0);
        this.pingProvider = ScopedProvider.wrap(new PathResolverFactory(scopeProvider, executorSource, 6));
        this.trackingProvider = ScopedProvider.wrap(new TrackingFactory(
                parent.appContext, contextHolder, parent.clock,
                parent.mainExecutor, parent.gateSourceProvider, parent.configProvider));
        this.logProvider = ScopedProvider.wrap(new DispatchHelperFactory(logTaskModule,
                trackingProvider, 2));
        this.metricsProvider = ScopedProvider.wrap(new MetricsFactory(loaderProvider, executorSource,
                poolProvider, 4));
        this.signalFactory = new RequestSignalFactory(storageModule, storeProvider);
        this.clockBridge = new ClockHelperFactory(clockModule, 1);
        this.cacheBridge = new ViewFactory(pathSourceProvider, executorSource, 4);
        this.urlHolder = new UrlHolderFactory(parent.appContext, parent.urlSourceProvider);
        this.urlProvider = ScopedProvider.wrap(new HandlerFactory(urlHolder, executorSource, 5));
        // First list, in order: pingHandler, pingProvider, logProvider, metricsProvider,
        // cacheBridge, urlProvider, six entries matching the capacity; second list: signalFactory
        // then clockBridge.
        ArrayList arrayList12 = new ArrayList(6);
        ArrayList arrayList13 = new ArrayList(2);
        arrayList12.add(pingHandler);
        arrayList12.add(pingProvider);
        arrayList12.add(logProvider);
        arrayList12.add(metricsProvider);
        arrayList13.add(signalFactory);
        arrayList13.add(clockBridge);
        arrayList12.add(cacheBridge);
        arrayList12.add(urlProvider);
        this.serviceList = new ProviderSet(arrayList12, arrayList13);
        // serviceWrapper is shared by mediator and sessionManager, both inputs of rootProvider.
        this.serviceWrapper = new ServiceWrapperFactory(serviceList);
        this.mediator = new MediatorFactory(networkMap, serviceWrapper);
        this.bundleHolder = new BundleHolderFactory(parent.appContext, parent.adSettingsProvider);
        this.bundleWrapper = new BundleWrapperFactory(bundleHolder);
        this.bundleLoader = new BundleLoaderFactory(bundleWrapper, adLoaderProvider);
        this.statsHolder = new StatsHolderFactory(parent.appContext, parent.adSettingsProvider);
        // Receives the result of calling ExecutorModule.createRegistry(), where sessionFactory
        // received the static defaultRegistry field, and shares configHolder and
        // TaskModule.sharedSessionConfig with sessionFactory.
        this.localHolder2 = new LocalHolderFactory(parent.appContext, parent.localStats, parent.localOptions, ExecutorModule.createRegistry(), configHolder, executorSource, TaskModule.sharedSessionConfig, 1);
        this.localFactory = new LocalSourceFactory(statsHolder, localHolder2);
        // Three inputs come from static RootComponent accessors that take the parent, rather than
        // from parent fields read directly.
        this.sessionManager = new SessionManagerFactory(serviceWrapper, localFactory, adLoaderProvider, contextHolder, RootComponent.sessionStoreProvider(parent), RootComponent.sessionCacheProvider(parent), lazyConfigProvider, RootComponent.sessionClockProvider(parent));
        // End of the chain read by getRoot; all thirteen inputs are built above, so this
        // assignment must stay after sessionManager, bundleLoader, mediator and the rest.
        this.rootProvider = ScopedProvider.wrap(new RootFactory(mediaLoader, contextHolder, adLoaderProvider, settingsBinder, networkHandler, adapterListProvider, nullableList, cacheFactory, dependencyRouter, mediator, ctxProvider, bundleLoader, sessionManager));
        // The remaining fields reuse a few sources (storageModule with storeProvider, clockModule
        // with a trailing integer, configModule with mirrorProvider, scopeProvider or
        // pathSourceProvider with executorSource), and since they come after rootProvider and
        // adBridgeProvider, neither of those reads them.
        this.metricsHolder = new MetricsFactory(storageModule, storeProvider);
        this.timeHolder = new TimeHolderFactory(clockModule, 0);
        this.hostHolder = new HostHolderFactory(configModule, mirrorProvider, 1);
        this.headerHolder = new HeaderHolderFactory(storageModule, storeProvider, 1);
        this.retryHolder = new RetryHolderFactory(clockModule, 0);
        this.deviceHolder = new DeviceHolderFactory(appModule);
        this.connectionHolder = new ConnectionHolderFactory(configModule, mirrorProvider, 1);
        this.jobProvider = ScopedProvider.wrap(new StreamFactory(scopeProvider, executorSource, 2));
        this.sharedHolder = new AdLoaderFactory(storageModule, storeProvider);
        this.keyStore = new KeyStoreFactory(clockModule, 0);
        this.hookHolder = new ContextProviderFactory(configModule, mirrorProvider, 1);
        this.routerProvider = ScopedProvider.wrap(new StoreFactory(scopeProvider, executorSource, 3));
        this.dispatchHolder = new DispatchHolderFactory(storageModule, storeProvider, executorSource, 1);
        this.asyncHolder = new AsyncHolderFactory(clockModule, 0);
        this.asyncHolder2 = new KeyStoreFactory(clockModule, 1);
        this.timeHolder2 = new TimeHolderFactory(clockModule, 2);
        this.asyncHolder3 = new AsyncHolderFactory(clockModule, 1);
        this.gateProvider = ScopedProvider.wrap(new SettingsFactory(configModule, mirrorProvider, 1));
        this.hookProvider = ScopedProvider.wrap(new ControllerFactory(scopeProvider, executorSource, 6));
        this.commandProvider = ScopedProvider.wrap(new RequestSignalFactory(
                loaderProvider, executorSource, poolProvider, 0));
        this.scheduler = new BridgeFactory(storageModule, storeProvider);
        this.timeHolder3 = new TimeHolderFactory(clockModule, 1);
        this.lockHolder = new LockHolderFactory(clockModule, 0);
        this.scanPathProvider = ScopedProvider.wrap(new BannerFactory(
                scannerProvider, executorSource, 3));
        this.pipeHolder = new PipeHolderFactory(storageModule, storeProvider, 1);
        this.backoffHolder = new BackoffHolderFactory(clockModule, 1);
        // The arguments 0 and 2 match the zero addProvider and two addCollectionProvider calls
        // that follow, the same pattern as the 38 and 1 above.
        ProviderSetBuilder pipeBuilder = ProviderSet.builder(0, 2);
        pipeBuilder.addCollectionProvider(pipeHolder);
        pipeBuilder.addCollectionProvider(backoffHolder);
        this.pipeList = pipeBuilder.build();
        // pipeProvider wraps pipeList, so pipeList must be built first.
        this.pipeProvider = ScopedProvider.wrap(new AdapterFactory(pipeList, 3));
        this.clockHelper2 = new ClockSupportFactory(clockModule, 0);
        this.emptyHolder = new EmptyHolderFactory();
        this.backoffHolder2 = new BackoffHolderFactory(clockModule, 0);
        this.threadHolder = new ThreadHolderFactory(clockModule);
        this.lockHolder2 = new LockHolderFactory(clockModule, 1);
        this.bannerHolder2 = new BannerFactory(pathSourceProvider, executorSource, 2);
        this.retryHolder2 = new RetryHolderFactory(clockModule, 1);
        this.clockHelper3 = new ClockSupportFactory(clockModule, 1);
        // One collection provider, clockHelper3, so the builder is sized 0 and 1; taskProvider
        // then wraps the result.
        ProviderSetBuilder taskBuilder = ProviderSet.builder(0, 1);
        taskBuilder.addCollectionProvider(clockHelper3);
        this.taskList = taskBuilder.build();
        this.taskProvider = ScopedProvider.wrap(new CookieSetterFactory(taskList, 3));
    }

    @Override
    public final AdRoot getRoot() {
        // Calls get on rootProvider each time and casts the result, throwing ClassCastException if
        // it is not an AdRoot; this method stores nothing, so any reuse of the root depends on the
        // provider.
        return (AdRoot) this.rootProvider.get();
    }

    @Override
    public final AdBridge getBridge() {
        // Returns the end of the moduleList chain via adBridgeProvider.get(), with the same cast
        // rule as getRoot.
        return (AdBridge) this.adBridgeProvider.get();
    }

    @Override
    public final AdSession createSession(final SessionKey key, final SessionConfig config, final SessionOptions session) {
        return new AdSessionComponent(parentComponent, selfComponent, key, config, session);
    }

    @Override
    public final AdSession createSessionWithFlow(final SessionKey data, final SessionConfig builder, final FlowOptions options) {
        return new FlowSessionComponent(parentComponent, selfComponent, data, builder, options);
    }
}
