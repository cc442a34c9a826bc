/*
 * Builds and drives the weather home screen: header buttons, pull-to-refresh, a scrolling cover
 * panel, ad slots inside the forecast cards, and location-based weather loading. Once the view
 * exists, initData checks the location permission and auto-locates, while initObserver watches
 * CityManager.currentSite; each successful location calls requestCityWeather. requestCityWeather
 * resolves the city's coordinates and then starts separate minutely, real-time, hourly and
 * fifteen-day requests. Their handlers feed HomeViewModel, whose LiveData HomeLiveDataObserver
 * routes to the card views by index. Every request started there is collected in one
 * CompositeDisposable that is cleared in onDestroyView, and a successful refresh state schedules
 * the update-notification work.
 */
package com.mc.cpyr.mrhtq.ui.home

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.base.ad.style.NewsAdStyle
import app.base.ad.style.TitleAdStyle
import app.base.mvvm.core.fragment.BaseVmFragment
import app.common.lib.router.RouterHelper
import app.common.lib.util.stat.Analytics
import app.common.lib.stat.store.RedDotStore
import app.forecast.core.main.service.WeatherService
import app.weather.city.locate.HomeScrollHandler
import app.weather.city.locate.CityLocationMapper
import app.weather.city.locate.AutoLocateFragment
import app.forecast.core.main.ui.home.LocatingDialogHandler
import app.forecast.core.main.ui.home.LocationCheckMapper
import app.forecast.core.main.ui.home.ManualGpsDialog
import app.forecast.core.main.ui.home.PermissionErrorHandler
import app.weather.city.locate.PermissionResultHandler
import app.forecast.core.main.ui.home.PermissionTipCallback
import app.weather.city.locate.LocatePermissionDialog
import app.weather.city.locate.HomeNewsLoader
import app.forecast.core.main.ui.share.ShareFragment
import app.forecast.core.main.viewmodel.FifteenDaysProcessor
import app.forecast.core.main.viewmodel.FifteenDaysResultHandler
import app.forecast.core.main.viewmodel.HomeViewModel
import app.forecast.core.main.viewmodel.HomeViewModelFactory
import app.forecast.core.main.viewmodel.HourlyProcessor
import app.forecast.core.main.viewmodel.HourlyResultHandler
import app.forecast.core.main.viewmodel.MinutelyResultHandler
import app.forecast.core.main.viewmodel.RealTimeProcessor
import app.forecast.core.main.viewmodel.RealTimeResultHandler
import com.mc.cpyr.mrhtq.widget.DailyForecast
import com.mc.cpyr.mrhtq.widget.HourlyForecast
import com.mc.cpyr.mrhtq.widget.WeatherInfo
import app.forecast.core.weather.model.entity.CityInfo
import app.weather.model.MinutelyPrecipitation
import app.forecast.core.weather.model.manager.CityManager
import app.forecast.core.weather.model.manager.MinutelyFetchMapper
import app.forecast.core.weather.model.manager.WeatherManager
import app.forecast.core.weather.model.widget.AdItem
import app.weather.main.common.core.scroll.CoverState
import app.forecast.core.weather.res.R
import app.forecast.core.weather.res.databinding.MrhtqFragmentWeatherHomeBinding
import com.lib.core.base.util.app.MagicCameraApp
import app.kit.base.core.app.host.HostActivity
import app.kit.base.core.app.host.LaunchGuard
import app.kit.base.core.app.state.Resolution
import app.kit.base.core.app.task.SafeRunnable
import app.kit.base.core.kv.store.KvEntry
import app.kit.base.core.kv.store.KvLite
import app.kit.base.core.log.impl.Logger
import app.open.page.nav.PageNavigator
import app.task.signin.ui.ViewModelFactory
import app.task.signin.ui.WeatherViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.mrhtq.ui.home.view.HomeItemDaysView
import com.mc.cpyr.mrhtq.ui.home.view.HomeItemHoursView
import com.mc.cpyr.mrhtq.ui.home.view.HomeItemLifeView
import com.mc.cpyr.mrhtq.ui.home.view.HomeItemRealView
import com.mc.cpyr.mrhtq.work.DirectUpdateNotificationWork
import com.mc.cpyr.weather.model.utils.RxLocation
import com.mc.cpyr.weather.model.widget.CoverScrollView
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tz.gg.pipe.h5.H5Play
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import java.util.function.Consumer

/**
 * Home Page
 */
@Route(path = "/weather/home/fragment")
class WeatherHomeFragment : BaseVmFragment<HomeViewModel, MrhtqFragmentWeatherHomeBinding>(),
    View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    // 已拿到定位权限时，onResume 会重新自动定位
    private var locationPermissionGranted = false
    /**
     * Set to true in requestCityWeather once the first city result arrives.
     */
    private var cityDataRequested = false
    private var viewReady = false
    private var dataReady = false
    // The city and weather requests of requestCityWeather, disposed when the view is destroyed.
    private val disposables = CompositeDisposable()
    // Icon colour applied by HomeScrollHandler: dark (past half the header) or light.
    @JvmField var darkIconsShown = false
    @JvmField var lightIconsShown = false

    /**
     * Static accessor that lets code outside this class reach the fragment's mBinding.
     */
    companion object {
        @JvmStatic fun getBinding(fragment: WeatherHomeFragment) = fragment.mBinding
    }

    /**
     * Lazy because requireContext and requireActivity only succeed once the fragment is attached;
     * first read in initView. Index 0 goes to homeNews1 and index 1 to homeNews2, both with the
     * "news_msg" key.
     */
    private val newsItems: List<AdItem> by lazy {
        listOf(
            AdItem(requireContext(), "news_msg", NewsAdStyle(), requireActivity()),
            AdItem(requireContext(), "news_msg", NewsAdStyle(), requireActivity())
        )
    }

    /**
     * Three title ads in a fixed order: index 0 goes to the hours card, 1 to the days card and 2
     * to the life card, so reordering the list moves the ads between cards.
     */
    private val titleItems: List<AdItem> by lazy {
        listOf(
            AdItem(requireContext(), "title_msg", TitleAdStyle(), requireActivity()),
            AdItem(requireContext(), "title_msg", TitleAdStyle(), requireActivity()),
            AdItem(requireContext(), "title_msg", TitleAdStyle(), requireActivity())
        )
    }

    /**
     * Built from this fragment on first use; initData runs the location check through it.
     */
    private val launchGuard by lazy {
        LaunchGuard(this)
    }

    /**
     * Starts WeatherService from initData; any exception thrown by startService is logged instead
     * of propagating, so a refused start leaves the home screen running.
     */
    val updateServiceStarter: Runnable = object : SafeRunnable() {
        override fun runSafely() {
            val context = requireContext()
            val intent = Intent(context, WeatherService::class.java)
            try {
                context.startService(intent)
            } catch (e: Exception) {
                Logger.e(e, "error start service.1")
            }
        }
    }

    /**
     * Runs once the binding exists. It sets up the header, click and refresh listeners, the scroll
     * handler and ad placement, and ends by loading every ad.
     */
    override fun initView() {
        // 红点已消费时隐藏
        val redIv: ImageView = mBinding.homeTopRedIv
        redIv.visibility = if (RedDotStore.isRedDotConsumed()) View.GONE else View.VISIBLE
        //刷新组件设置颜色
        mBinding.refreshing.setColorSchemeColors(
            ContextCompat.getColor(MagicCameraApp.getInstance(), R.color.primaryColor)
        )
        // All these views share onClick, which tells them apart by reference identity.
        mBinding.homeTopRedIv.setOnClickListener(this)
        mBinding.homeTopAboutIv.setOnClickListener(this)
        mBinding.homeTopCityTv.setOnClickListener(this)
        mBinding.homeTopShareIv.setOnClickListener(this)
        mBinding.homeCoverBar.coverToggleIv.setOnClickListener(this)
        mBinding.refreshing.setOnRefreshListener(this)
        val context = requireContext()
        // The share icon stays visible only when the running package name equals this exact
        // string; any other build hides it.
        if (context.packageName != "com.mc.mrhtq.tq") {
            mBinding.homeTopShareIv.visibility = View.GONE
        }
        // The handler receives this fragment and sets darkIconsShown or lightIconsShown as the
        // cover scroll moves.
        mBinding.coverScrollView.setOnScrollEventListener(HomeScrollHandler(this))
        mBinding.homeNews1.bindAd(newsItems[0])
        mBinding.homeNews2.bindAd(newsItems[1])

        // 广告视图先从原父布局移除，再放进各卡片的广告容器
        val hoursView: HomeItemHoursView = mBinding.homeItemHours
        // A view can have only one parent, which is why each ad view is detached before it is
        // added to its card's container.
        val hoursAd = titleItems[0]
        ooO0o0oo.ooO0O00.o0O0Oo0o.ViewHelpers.removeFromParent(hoursAd.adView)
        hoursView.binding.adContainer.addView(hoursAd.adView)

        val daysView: HomeItemDaysView = mBinding.homeItemDays
        val daysAd = titleItems[1]
        ooO0o0oo.ooO0O00.o0O0Oo0o.ViewHelpers.removeFromParent(daysAd.adView)
        daysView.binding.adContainer.addView(daysAd.adView)

        val lifeView: HomeItemLifeView = mBinding.homeItemLife
        val lifeAd = titleItems[2]
        ooO0o0oo.ooO0O00.o0O0Oo0o.ViewHelpers.removeFromParent(lifeAd.adView)
        lifeView.binding.adContainer.addView(lifeAd.adView)

        // The ads are loaded only after every ad view has been placed; onRefresh calls the same
        // method again.
        refreshAllItems()
    }

    // 检查定位权限并自动定位，同时启动服务
    override fun initData() {
        // On API 23 and above, location is a runtime permission and has to be checked first; on
        // older versions it is granted at install, so locating starts right away.
        launchGuard.runGuarded(Runnable {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkLocationPermission()
            } else {
                tryAutoLocate()
            }
        })
        // The service starts right away on every initData, whatever the permission state, and
        // outside the guard.
        updateServiceStarter.run()
    }

    // 启动通知更新任务
    private fun updateApp() {
        // Called from the refreshState observer on each successful refresh. The work runs one
        // second later, and a failed run is retried with linear backoff from a 15-second base.
        val context = requireContext()
        // 创建工作请求
        val oneTimeWorkRequest = OneTimeWorkRequestBuilder<DirectUpdateNotificationWork>()
            .setInitialDelay(1L, TimeUnit.SECONDS) // 设置1秒后执行
            .setBackoffCriteria(
                BackoffPolicy.LINEAR, // 重试策略
                15L, // 重试周期，单位为秒
                TimeUnit.SECONDS
            )
            .build()

        // The unique name with REPLACE keeps at most one pending request: a second successful
        // refresh within the one-second delay cancels the earlier request and queues a new one.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                "upt:notify",
                ExistingWorkPolicy.REPLACE,
                oneTimeWorkRequest
            )
        Logger.tag("upt:notify").d("enqueue update notification work. [1s]")
    }

    /**
     * Scoped to the activity, so every fragment of that activity asking with this scope shares the
     * same HomeViewModel and its LiveData.
     */
    override fun createViewModel(): HomeViewModel {
        return ViewModelProvider(requireActivity(), HomeViewModelFactory()).get(HomeViewModel::class.java)
    }

    /**
     * Returns at once when the fragment is detached. Without fine location, it shows the tip
     * dialog with a callback bound to this fragment; with it, it locates and sets the flag that
     * makes onResume locate again.
     */
    private fun checkLocationPermission() {
        val activity = activity ?: return
        if (activity.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            LocatePermissionDialog(PermissionTipCallback(this))
                .show(activity.supportFragmentManager, "PermissionTipFragment")
        } else {
            tryAutoLocate()
            Logger.d("已申请到权限...")
            // The flag is set only in this branch, so onResume re-locates only after this method
            // has found the permission granted.
            locationPermissionGranted = true
        }
    }

    // 所有权限都已授予时直接回调，否则发起系统权限请求
    fun checkAndRequestPermissions(permissions: Array<String>, callback: Consumer<Int>) {
        // Stops scanning at the first permission that is not granted. When all are granted, the
        // callback gets the array length, for example 2 for two permissions, and no system dialog
        // appears.
        val activity = activity ?: return
        val rxPermissions = RxPermissions(activity)
        var allGranted = true
        for (permission in permissions) {
            if (!rxPermissions.isGranted(permission)) {
                allGranted = false
                break
            }
        }
        if (allGranted) {
            callback.accept(permissions.size)
            return
        }
        // Tracked only when a system permission request is actually made.
        Analytics.trackEvent("Z_locate_sys_req")
        // Errors and results go to handlers built from the same permissions and callback, so the
        // caller learns the outcome through the callback.
        rxPermissions.request(*permissions).subscribeBy(
            onError = PermissionErrorHandler(permissions, callback),
            onNext = { PermissionResultHandler(permissions, callback).invoke(it) }
        )
    }

    /**
     * Loads the saved current site, checks it through LocationCheckMapper with unlimited flatMap
     * concurrency, and lets LocatingDialogHandler show and dismiss AutoLocateFragment on the
     * parent manager; the emitted Int values are ignored.
     */
    fun tryAutoLocate() {
        Logger.d("尝试自动定位---")
        val locatingDialog = AutoLocateFragment()
        val fm = parentFragmentManager
        CityManager.loadCurrentSite().toObservable()
            .flatMap(LocationCheckMapper.INSTANCE, false, Int.MAX_VALUE)
            .compose(LocatingDialogHandler(locatingDialog, fm))
            .subscribeBy(onNext = { _: Int -> })
    }

    /**
     * Chooses the action by comparing the clicked view's reference with each header button.
     */
    override fun onClick(v: View) {
        // 切换覆盖模式
        if (v === mBinding.homeCoverBar.coverToggleIv) {
            val coverScrollView: CoverScrollView = mBinding.coverScrollView
            val cover = CoverState.COVER
            // With cover mode off the toggle only logs, and both the scroll position and the state
            // stay the same.
            if (!coverScrollView.coverModeEnabled) {
                Log.d(CoverScrollView.TAG, "覆盖模式已关闭,无法切换状态")
            } else if (coverScrollView.coverState == cover) {
                // Leaving COVER stops any fling and scrolls back to the top before the state
                // becomes DEFAULT.
                coverScrollView.fling(0)
                coverScrollView.fullScroll(33)
                coverScrollView.smoothScrollTo(0, 0)
                val state = CoverState.DEFAULT
                coverScrollView.coverState = state
                // In both branches coverState is assigned before the listener is called, so a
                // listener that reads coverScrollView.coverState sees the new value.
                coverScrollView.stateListener?.onStateChanged(state)
            } else {
                // Entering COVER scrolls down by exactly coverHeight, for example to y=600 when
                // the cover is 600 px tall.
                coverScrollView.smoothScrollTo(0, coverScrollView.coverHeight)
                coverScrollView.coverState = cover
                coverScrollView.stateListener?.onStateChanged(cover)
            }
        } else if (v === mBinding.homeTopAboutIv) { // 点击关于我们
            val context = requireContext()
            PageNavigator.openInContainer(
                context,
                "/open/activity/container_title",
                "/open/fragment/about",
            )
        } else if (v === mBinding.homeTopRedIv) { // 点击红点图标
            // The check fails only when the fragment has no activity. When the router returns
            // nothing, the open call is skipped, but the click event is still tracked.
            if (activity is Activity) {
                (RouterHelper.navigation("/h5/play") as H5Play?)?.open(
                    requireContext()
                )
            }
            Analytics.trackEvent("Z_today_red_click")
        } else if (v === mBinding.homeTopCityTv) { // 点击城市
            Analytics.trackEvent("Z_today_city_click")
            val context = requireContext()
            PageNavigator.openPage(context, "/weather/city/fragment")
        } else if (v === mBinding.homeTopShareIv) { // 分享
            Analytics.trackEvent("Z_today_share_click")
            //当前城市实况数据
            val currentCityRealData = mViewModel.realTimeData.value as WeatherInfo?
            //当前城市当天数据
            val cityListEntities = mViewModel.dailyData.value as DailyForecast?
            val currentCity = cityListEntities?.daily?.get(0)
            // If either piece of data has not arrived, the click does nothing beyond the analytics
            // event.
            if (currentCityRealData != null && currentCity != null) {
                currentCityRealData.maxTemperature = currentCity.maxTemperature
                currentCityRealData.minTemperature = currentCity.minTemperature
                val shareFragment = ShareFragment(currentCityRealData)
                shareFragment.show(parentFragmentManager, "ShareFragment")
            }
        }
    }

    /**
     * Clears any refresh spinner left from before the pause, then starts a new auto-locate on
     * every resume once the permission flag is set.
     */
    override fun onResume() {
        super.onResume()
        Logger.d("onResume...")
        mBinding.refreshing.isRefreshing = false
        if (locationPermissionGranted) {
            lifecycleScope.launch {
                mViewModel.minuteData
                tryAutoLocate()
            }
        }
    }

    override fun onDestroyView() {
        // Requests still running end with the view, so their callbacks never reach a gone view.
        disposables.clear()
        super.onDestroyView()
    }

    //注册各种livedata订阅者
    override fun initObserver() {
        // The lifecycle observer only logs each event.
        super.initObserver()
        Logger.d("---homeFragmentinit--Observer-")
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                Logger.d("---homeFragment当前lifecycle状态-->$event")
            }
        })
        // Posted to the view's message queue, so HomeNewsLoader runs after initObserver returns and
        // after the pending layout.
        mBinding.refreshing.post(HomeNewsLoader(this))
        //实况卡片初始化
        val realTimeW: HomeItemRealView = mBinding.homeItemReal
        // The real-time card is handed this fragment and the parent fragment manager before any
        // data reaches it.
        realTimeW.initData(this, parentFragmentManager)

        //当前定位城市变化
        CityManager.currentSite.observe(this, Observer<Resolution<*>> { location ->
            if (location is Resolution.Loading<*>) {
                val locating = CityInfo()
                locating.setDisplayName("定位中...")
                mBinding.setCity(locating)
            } else if (location is Resolution.Error<*>) {
                //定位失败
                mBinding.setCity(null)
            } else if (location is Resolution.Success<*>) {
                //定位成功
                Logger.d("rowan currentCity:" + location.data.toString())
                mBinding.setCity(location.data as CityInfo?)
                requestCityWeather(location.data!! as CityInfo)
            }
        })
        //刷新状态，成功后安排更新通知
        mViewModel.refreshState.observe(this, Observer<Resolution<*>> { event ->
            if (event.isSuccess()) {
                mBinding.refreshing.isRefreshing = false
                updateApp()
            } else if (event.isError()) {
                mBinding.refreshing.isRefreshing = false
            } else if (event.isLoading()) {
                mBinding.refreshing.isRefreshing = true
            }
        })

        // 实况、小时、十五天都到齐后刷新桌面小部件
        (ViewModelProvider(requireActivity(), ViewModelFactory()).get(WeatherViewModel::class.java)
            .compositeState.value as LiveData<*>).observe(this, Observer<Any?> { })

        // The index picks the branch in HomeLiveDataObserver: 0 is real-time, 1 daily, 2 hourly
        // and 3 minutely.
        mViewModel.realTimeData.observe(
            this,
            HomeLiveDataObserver<Any?>(0)
        )
        mViewModel.dailyData.observe(
            this,
            HomeLiveDataObserver<Any?>(1)
        )
        mViewModel.hourlyData.observe(
            this,
            HomeLiveDataObserver<Any?>(2)
        )

        //当前城市分钟雨数据
        WeatherManager.minutelyState.observe(
            this,
            HomeLiveDataObserver<Any?>(3)
        )
        //当前城市分钟雨数据
        WeatherManager.minutelyState.observe(this, Observer<Resolution<*>> { minuteWeatherEntityResolution ->
            if (minuteWeatherEntityResolution.isSuccess()
                && minuteWeatherEntityResolution.data != null
            ) {
                // Loading and error states, or success without data, leave the card's last minute
                // data in place.
                mBinding.homeItemReal.setMinuteData(
                    minuteWeatherEntityResolution.data!! as MinutelyPrecipitation
                )
            }
        })
    }

    //每次刷新重新加载所有广告
    private fun refreshAllItems() {
        titleItems.forEach {
            it.load()
        }
        newsItems.forEach {
            it.load()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.mrhtq_fragment_weather_home
    }

    // 城市已有经纬度时直接使用，否则先通过定位服务解析城市坐标
    class LocateCityFunction(@JvmField val `val$city`: CityInfo) :
        Function<CityInfo, Observable<CityInfo>> {
        /**
         * If the input city has both longitude and latitude strings non-empty, it is passed
         * through as it is. Otherwise the constructor city's name is geocoded on the io scheduler;
         * LATEST backpressure keeps only the newest geocode result, which CityLocationMapper maps
         * together with the input city. requestCityWeather passes the same city as both the
         * constructor argument and the input.
         */
        override fun apply(cityListEntities: CityInfo): Observable<CityInfo> {
            val newSource: Observable<CityInfo>
            if (cityListEntities.longitude.isNotEmpty() && cityListEntities.latitude.isNotEmpty()) {
                newSource = Observable.just(cityListEntities)
            } else {
                Logger.d("request city location: ${`val$city`}")
                val location = RxLocation(MagicCameraApp.getInstance())
                val cityName = `val$city`.cityName
                val flowable = Observable.create(RxLocation.GeocodeOnSubscribe(location.client(), cityName))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .toFlowable(BackpressureStrategy.LATEST)
                newSource = flowable.map(CityLocationMapper<Any, Any>(this, cityListEntities)::apply).toObservable()
            }
            return newSource
        }
    }

    /**
     * 拉取城市的分钟、实况、小时和十五天天气
     */
    fun requestCityWeather(cityInfo: CityInfo) {
        // Wraps the city in a one-item source, so each call fetches for exactly that city.
        val source = Observable.just(cityInfo)
        val hostActivity = activity as? HostActivity
        // Inside a HostActivity, subscription waits until the host's ready signal fires; otherwise
        // coordinate resolution starts at once. Results are delivered on the main thread.
        val observable = (if (hostActivity != null) source.delaySubscription(hostActivity.hostViewModel.readySignal()) else source)
            .flatMap(LocateCityFunction(cityInfo), false, Int.MAX_VALUE)
            .observeOn(AndroidSchedulers.mainThread())
        // On error, a toast is shown, Error is posted to the real-time, hourly and daily states
        // (but not the minutely state), and the spinner stops. On each city, four independent
        // requests start. The minutely one first reads the cache entry keyed by adCodeAmap, and
        // defaultIfEmpty makes it emit an entry even when nothing is cached, so
        // MinutelyFetchMapper always runs. Every request is added to disposables.
        observable.subscribeBy(
            onError = { _: Throwable ->
                ooO0o0oo.ooO0O00.o0O0Oo0o.ViewHelpers.showToast(this, "定位获取失败,请检查网络是否开启")
                WeatherManager.realTimeState.postValue(Resolution.Error("error", null))
                WeatherManager.hourlyState.postValue(Resolution.Error("error", null))
                WeatherManager.dailyState.postValue(Resolution.Error("error", null))
                mBinding.refreshing.isRefreshing = false
            },
            onNext = { city: CityInfo ->
                val viewModel = mViewModel
                val longitude = city.longitude
                val latitude = city.latitude
                val adCodeAmap = city.adCodeAmap
                Logger.d("-城市-->" + city.cityName + "-lng--" + longitude + "---lat-->" + latitude)
                // 分钟雨数据先读本地缓存
                KvLite.async.getKvRaw("api:weather:minutely:$adCodeAmap")
                    .defaultIfEmpty(KvEntry(""))
                    .toObservable()
                    .flatMap(MinutelyFetchMapper(longitude, latitude, adCodeAmap), false, Int.MAX_VALUE)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = MinutelyResultHandler(viewModel)).addTo(disposables)
                WeatherManager.getRealTime(longitude, latitude, adCodeAmap)
                    .map(RealTimeProcessor(viewModel))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = RealTimeResultHandler(viewModel)).addTo(disposables)
                WeatherManager.getHourly(longitude, latitude, adCodeAmap)
                    .map(HourlyProcessor(viewModel))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = HourlyResultHandler(viewModel)).addTo(disposables)
                WeatherManager.getFifteenDays(longitude, latitude, adCodeAmap)
                    .map(FifteenDaysProcessor(viewModel))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = FifteenDaysResultHandler(viewModel)).addTo(disposables)
                if (!cityDataRequested) {
                    // Only the first result flips the flag; later results leave it true.
                    cityDataRequested = true
                }
            }
        ).addTo(disposables)
    }

    // 刷新首页数据
    override fun onRefresh() {
        // The last known location state; it is null before any location has been resolved.
        val event = CityManager.currentSite.value
        Logger.d("-----主页刷新-->$event")
        // Ads reload on every pull, whether or not a location is known.
        refreshAllItems()
        // With a successful location, the weather for that city is fetched again; any other state
        // leads to the manual city prompt.
        if (event != null && event.isSuccess()) {
            //有定位 则刷新定位
            requestCityWeather(event.data!! as CityInfo)
        } else {
            mBinding.refreshing.isRefreshing = false
            //无定位 提示手动选择城市
            val a = requireActivity()
            val fm = a.supportFragmentManager
            // The tag lookup keeps repeated pulls from stacking several manual city dialogs.
            val fragment = fm.findFragmentByTag("manualGps")
            if (fragment == null) {
                ManualGpsDialog().show(fm, "manualGps")
            }
        }
    }

    /**
     * One class serves all four LiveData sources. mediaType decides how the value is cast, so
     * registering an index with the wrong source would fail at the cast.
     */
    private inner class HomeLiveDataObserver<T>(val mediaType: Int) : Observer<T> {
        override fun onChanged(t: T) {
            when (mediaType) {
                0 -> {
                    // 实况数据
                    val realData = t as WeatherInfo?
                    if (realData != null) {
                        mBinding.homeItemReal.setRealData(realData)
                    }
                }

                1 -> {
                    // Daily data feeds three cards; the life card gets only the first entry of the
                    // daily list.
                    val cityWeatherLd = t as DailyForecast?
                    if (cityWeatherLd != null) {
                        mBinding.homeItemReal
                            .setDaysData(cityWeatherLd)
                        mBinding.homeItemDays
                            .setData(cityWeatherLd)
                        mBinding.homeItemLife
                            .setData(cityWeatherLd.daily?.get(0))
                    }
                }

                2 -> {
                    // Hourly data goes to both the hours card and the real-time card.
                    val cityHoursWeatherLd = t as HourlyForecast?
                    if (cityHoursWeatherLd != null) {
                        val hoursView: HomeItemHoursView = mBinding.homeItemHours
                        cityHoursWeatherLd.hourly?.get(0)
                        hoursView.bindHourly(cityHoursWeatherLd)
                        mBinding.homeItemReal
                            .setHoursData(cityHoursWeatherLd)
                    }
                }

                //处理分钟雨数据
                3 -> {
                    // Unlike the other branches, this cast is non-null, so the minutely state is
                    // expected to always hold a Resolution.
                    val minuteWeatherEntityResolution = t as Resolution<*>
                    if (minuteWeatherEntityResolution.isSuccess() && minuteWeatherEntityResolution.data != null) {
                        mBinding.homeItemReal.setMinuteData(minuteWeatherEntityResolution.data!! as MinutelyPrecipitation)
                    }
                }
            }
        }
    }
}
