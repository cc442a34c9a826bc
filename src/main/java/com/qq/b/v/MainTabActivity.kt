/*
 * Hosts the app's main screen: a bottom TabLayout bound to a ViewPager, with each tab built from a
 * remotely supplied default-tab configuration. During initView it registers the tab creators,
 * styles the window and bottom tabs, and builds pages through the lazily created TabsManager. It
 * then calls back into onTabsLoaded, which selects the default tab. Tab selection drives
 * analytics, badge broadcasts and per-creator click hooks. Local broadcasts can switch tabs by
 * title, open routed pages or show a one-time red-packet guide mask over the decor view.
 */
package com.qq.b.v

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import app.base.mvvm.core.ui.BaseActivity
import app.base.mvvm.core.ui.BaseViewModel
import app.base.mvvm.log.Logger
import app.base.tab.view.TabStyleOwner
import app.base.util.log.LogUtils
import app.common.lib.util.stat.Analytics
import app.kits.core.common.channel.ChannelConfig
import app.kits.core.common.remote.RemoteConfigManager
import app.kits.core.tabs.host.TabHost
import app.kits.core.tabs.host.bean.TabEntity
import app.kits.core.tabs.host.bean.TabTextStyle
import app.kits.core.tabs.host.style.TabViewStyle
import app.kits.core.tabs.log.TabsLogger
import app.utils.core.common.log.debug.DebugLog
import app.utils.core.common.page.PageComponent
import app.utils.core.common.storage.sp.SpUtils
import app.utils.core.common.ui.runner.LifecycleRunner
import app.weather.main.common.nav.NavigationBarManager
import app.weather.main.common.nav.NavigationBarStyle
import app.weather.main.guide.GuideAnimationListener
import app.weather.main.guide.model.GuideComponent
import app.weather.main.guide.model.GuideConfig
import app.weather.main.tab.opt.TabOptManager
import app.tab.home.CalendarTab
import app.tab.home.ClearTab
import app.tab.home.ConditionalTab
import app.tab.home.DazibaoNewsTab
import app.tab.home.GameTab
import app.tab.home.NewsTab
import app.tab.home.RedPackTab
import app.tab.home.VideoTab
import app.tab.home.WeatherTab
import app.tab.home.WifiTab
import app.weather.main.ui.tab.databinding.ActivityTabBinding
import app.weather.main.ui.tab.main.GuideCloseListener
import app.weather.main.ui.tab.main.GuideVisibilityListener
import app.weather.main.ui.tab.main.RedPacketGuideComponent
import app.weather.main.ui.tab.main.TabBackPressedCallback
import app.weather.main.ui.tab.main.TabViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.mc.cpyr.guide.Guide
import com.mc.cpyr.guide.view.MaskView
import com.tz.gg.kits.kl.KHReceiver
import com.tz.gg.kits.newtab.TabsManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.vuandroidm.mctspark.R
import kotlin.random.Random

/**
 * Routed screen that acts as TabHost for its own TabsManager; the tab titles set during loading
 * are what findTabByName, selectTab and the broadcast receiver later match against.
 */
@Route(path = "/app/main")
class MainTabActivity : BaseActivity<ActivityTabBinding>(), TabHost,
    PageComponent, TabStyleOwner {

    // 记录url
    var uri: String? = null

    // 首次选中tab时触发一次延时badge
    var redPacketFirstClick = true

    /**
     * Created on first access inside initView; the activity is passed for both constructor
     * arguments.
     */
    private val tabsManager by lazy { TabsManager(this, this) }

    /**
     * Registered with onBackPressedDispatcher in initView, tied to this activity's lifecycle.
     */
    private val backPressedCallback =
        TabBackPressedCallback(this)

    /**
     * Used by the broadcast receiver to defer showing the red-packet guide.
     */
    private val lifecycleRunner = LifecycleRunner(this)

    override fun initView() {
        // Registers ten creators in the singleton; creatorMap must be filled before getTabList
        // runs during loading below, because every tab item is turned into an entity through it.
        val optManager = TabOptManager.instance
        optManager.register(WeatherTab())
        optManager.register(NewsTab())
        optManager.register(ConditionalTab())
        optManager.register(RedPackTab())
        optManager.register(ClearTab())
        optManager.register(CalendarTab())
        optManager.register(GameTab())
        optManager.register(WifiTab())
        optManager.register(DazibaoNewsTab())
        optManager.register(VideoTab())

        // 导航栏
        NavigationBarManager.setStyle(NavigationBarStyle.CUSTOM)
        // 返回按钮
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // 状态栏颜色透明，内容延伸到状态栏下
        window.apply {
            // 透明
            statusBarColor = Color.TRANSPARENT
            // 设置系统UI元素的可见性
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    // Layout flags make content draw beneath the now transparent status bar while
                    // keeping the layout stable when system bars change.
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            // 刘海屏上方适配
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes = attributes.apply {
                    // On API 28 and above the window may extend into the display cutout on the
                    // short edges.
                    layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
        }

        // 底部tab文字样式
        TabTextStyle.textSize = 18.0f
        TabTextStyle.textStyle = 1
        TabTextStyle.textColorRes = R.color.selector_bottom_textcolor

        val manager = tabsManager
        // The listener is attached before the ViewPager is bound. setupWithViewPager makes the
        // TabLayout rebuild its tabs from the adapter whenever the adapter is set or its data
        // changes.
        manager.host.getTabLayout().addOnTabSelectedListener(manager.tabSelectedListener)
        manager.host.getTabLayout().setupWithViewPager(manager.host.getViewPager())
        TabsLogger.d("TabsManager", "loadTabList: start")
        val tabList = manager.host.getTabList()
        // A null or empty list leaves the pager without tab pages and skips onTabsLoaded, so no
        // default tab gets selected.
        if (tabList.isNullOrEmpty()) {
            TabsLogger.e("TabsManager loadTabList error: tabList is null")
        } else {
            TabsLogger.d("TabsHelper", "loadValidTabListSync: start")
            // Entities that already hold a fragment are kept as they are; otherwise the creator
            // builds one. A throwing or missing creator leaves fragment null.
            for (entity in tabList) {
                if (entity.fragment != null) {
                    continue
                }
                var fragment: Fragment? = null
                try {
                    fragment = entity.fragmentCreator?.create()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                entity.fragment = fragment
            }
            TabsLogger.d("TabsHelper", "loadValidTabListSync: end")
            // 只保留成功创建了页面的tab
            val validList = tabList.toMutableList()
            val iterator = validList.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().fragment == null) {
                    iterator.remove()
                }
            }
            // The adapter is installed only once; later passes reuse it and just replace its
            // contents.
            if (manager.host.getViewPager().adapter == null) {
                manager.host.getViewPager().adapter = manager.adapter
            }
            val adapter = manager.adapter
            // Clearing and re-adding, then notifying, makes the TabLayout rebuild its tabs so that
            // tab i corresponds to adapter.tabList[i].
            adapter.tabList.clear()
            if (validList.isNotEmpty()) {
                adapter.tabList.addAll(validList)
            }
            adapter.notifyDataSetChanged()
            val tabCount = manager.host.getTabLayout().tabCount
            // Custom tab views are applied after the rebuild, because a rebuild would discard
            // views set earlier. Indexing tabList[i] relies on the tab count matching the list
            // size.
            for (i in 0 until tabCount) {
                val tab = manager.host.getTabLayout().getTabAt(i)
                if (tab != null) {
                    val entity = manager.adapter.tabList[i]
                    val view = TabViewStyle.instance.tabViewFactory.createTabView(manager.activity, tab, entity)
                    tab.text = entity.title
                    tab.customView = view
                }
            }
            // Default-tab selection is deferred to this point, after the pages exist.
            manager.host.onTabsLoaded()
            TabsLogger.d("TabsManager", "loadTabList: end")
        }
        // TabsManager observes the activity lifecycle from here on, even when loading failed.
        manager.activity.lifecycle.addObserver(manager)

        mBinding.mainViewpager.apply {
            // Keeps up to ten pages on each side of the current one alive, so switching among the
            // registered tab types does not recreate their fragments.
            offscreenPageLimit = 10
        }

        // 注册广播
        val intentFilter = IntentFilter()
        // Each of these actions is handled in tabReceiver; registration is undone in onDestroy.
        intentFilter.addAction("wifi_action_clean")
        intentFilter.addAction("wifi_action_money")
        intentFilter.addAction("wifi_action_news")
        intentFilter.addAction("wifi_action_video")
        intentFilter.addAction("m_action_phrase")
        intentFilter.addAction("m_action_lottery")
        intentFilter.addAction("m_action_scratch")
        intentFilter.addAction("show_tab_guide")
        intentFilter.addAction("m_action_cornucopia")
        LocalBroadcastManager.getInstance(this).registerReceiver(tabReceiver, intentFilter)
    }

    /**
     * ViewModelProvider returns the same TabViewModel instance for this activity on repeated
     * calls.
     */
    override fun getViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(TabViewModel::class.java)
    }

    override fun onTabsLoaded() {
        DebugLog.d("onLoadTabsFinish---")
        // 页面加载完之后，再跳转到默认位置
        val defaultTab = TabOptManager.instance.defaultTab.value
        // Exclusive channels use a separate select type. A missing config yields -1, which
        // normally matches no tab type, so nothing is selected.
        val selectType = if (defaultTab == null) {
            LogUtils.e("TabOptManager", "getSelectType error: defaultTab is null")
            -1
        } else {
            if (ChannelConfig.isExclusive()) defaultTab.exclusiveSelectType else defaultTab.selectType
        }
        val manager = tabsManager
        val type = selectType.toString()
        val tabLayout = manager.host.getTabLayout()
        val tabList = manager.adapter.tabList
        // Types are compared as strings: selectType 2 becomes "2" and matches the first entity
        // whose type is "2".
        val index = tabList.indexOfFirst { it.type == type }
        var tab: TabLayout.Tab? = null
        if (index < 0) {
            TabsLogger.d("TabsHelper", "getTab error: index < 0, type:$type")
        } else {
            tab = tabLayout.getTabAt(index)
        }
        tab?.select()
    }

    /**
     * Called by the tab machinery with the selected position; a null entity is ignored entirely,
     * including for the first-click badge.
     */
    override fun onTabSelected(position: Int, tabEntity: TabEntity?) {
        Logger.d("TabActivity", "onSelectTab: position:$position tabEntity:$tabEntity")

        if (tabEntity == null) {
            return
        }

        // The delayed badge runs only on the first non-null selection; onNewIntent triggers it
        // again independently.
        if (redPacketFirstClick) {
            redPacketFirstClick = false
            firstJump()
        }
        DebugLog.d("选中的tab类型-->${tabEntity.type}")
        // Types "3" and "4" only record analytics (plus a badge clear for "4"), so their creators'
        // onTabClick is never called from here.
        when (tabEntity.type) {
            "3" -> {
                Analytics.trackEvent("Z_tab_videoZ_click")
            }
            "4" -> {
                Analytics.trackEvent("Z_tab_news_click")
                // 点击后，取消该tab的badge
                TabsLogger.d("TabsHelper", "sendBadgeMessage: type:4 badgeAble:false")
                // Tells listeners for "message_tabs_badge" to hide the badge on the type-4 tab.
                LocalBroadcastManager.getInstance(this).sendBroadcast(
                    Intent("message_tabs_badge").apply {
                        putExtra("type", "4")
                        putExtra("badge_able", false)
                    }
                )
            }
            else -> {
                // 找到对应tab，调用监听
                val typeId = tabEntity.type.toIntOrNull() ?: -1
                // Non-numeric types look up key -1; if no creator is registered for the key, the
                // click hook is skipped.
                val creator = TabOptManager.instance.creatorMap[typeId]
                creator?.onTabClick()
            }
        }
    }

    /**
     * Launched in lifecycleScope, so the coroutine is cancelled if the activity is destroyed
     * before the 3-second delay ends.
     */
    fun firstJump() {
        lifecycleScope.launch {
            delay(3000L)
            // 延时后随机给类型4的tab一个badge位置
            val badgePosition = Random.nextInt(1, 9)
            TabsLogger.d("TabsHelper", "sendBadgeMessage: type:4 badgePosition:$badgePosition")
            LocalBroadcastManager.getInstance(this@MainTabActivity).sendBroadcast(
                Intent("message_tabs_badge").apply {
                    putExtra("type", "4")
                    putExtra("badge_position", badgePosition)
                }
            )
        }
    }

    /**
     * Builds entities from the default-tab items, dropping hidden ones and items with no
     * registered creator; returns null when the config or its items are missing, which the loader
     * treats as a load error.
     */
    override fun getTabList(): List<TabEntity>? {
        val optManager = TabOptManager.instance
        val defaultTab = optManager.defaultTab.value
        if (defaultTab == null) {
            LogUtils.e("TabOptManager", "getDefaultTabList error: defaultTab is null")
            return null
        }
        val items = defaultTab.items
        if (items.isNullOrEmpty()) {
            LogUtils.e("TabOptManager", "getDefaultTabList error: itemList is empty")
            return null
        }
        val list = ArrayList<TabEntity>()
        for (item in items) {
            // Hidden when the item is marked 1 for hiding and the channel is exclusive. Otherwise,
            // only type 200 can be hidden: it shows only when the remote tabSwitch is exactly "1".
            // A missing config, a null or empty switch, or "0" all hide it.
            val hidden = if (item.hideInExclusive == 1 && ChannelConfig.isExclusive()) {
                true
            } else {
                // 类型200的tab由远程开关控制是否显示
                val visible = if (item.type != 200) {
                    true
                } else {
                    val switchConfig = RemoteConfigManager.getConfig()?.switchConfig
                    if (switchConfig != null) {
                        switchConfig.tabSwitch?.takeIf { it.isNotEmpty() } == "1"
                    } else {
                        false
                    }
                }
                !visible
            }
            if (hidden) {
                continue
            }
            // An item whose type has no creator, or whose creator returns null, is silently left
            // out.
            val entity = optManager.creatorMap[item.type]?.createTab(item)
            if (entity != null) {
                list.add(entity)
            }
        }
        return list
    }

    companion object {
        /**
         * Builds the guide mask by hand and attaches it to the decor view, highlighting the tab
         * titled 红包.
         */
        fun showRedPacketGuide(activity: MainTabActivity) {
            // 新手引导，只显示一次
            if (SpUtils.getBoolean("红包", true)) {
                // 找到红包tab实例位置
                val tab = activity.findTabByName("红包") ?: return
                val components = ArrayList<GuideComponent>()
                val config = GuideConfig()
                config.targetView = tab.view
                // The mask's fill alpha and the highlight's corner and padding are copied into
                // MaskView below.
                config.alpha = 150
                config.corner = 0
                // With outsideTouchable false the guide consumes touches on the mask (see the
                // touch listener below), and with autoDismiss false it stays until closed through
                // closeListener.
                config.outsideTouchable = false
                config.autoDismiss = false
                config.padding = 0
                components.add(RedPacketGuideComponent())
                val closeListener = GuideCloseListener(activity)
                val visibilityListener = GuideVisibilityListener()
                val guide = Guide(config, activity)
                guide.components = components
                guide.visibilityListener = visibilityListener
                guide.closeListener = closeListener
                guide.slideListener = null

                // 构建遮罩并添加到 decorView
                guide.activity = activity
                val parent = activity.window.decorView as ViewGroup
                val mask = MaskView(activity)
                // Fill colour, alpha, corner and padding come from the config; the side paddings
                // and graph style are then forced to zero.
                mask.setFullingColor(activity.resources.getColor(guide.config.fullingColorId))
                mask.setFullingAlpha(guide.config.alpha)
                mask.setHighTargetCorner(guide.config.corner)
                mask.setPadding(guide.config.padding)
                mask.setPaddingLeft(0)
                mask.setPaddingTop(0)
                mask.setPaddingRight(0)
                mask.setPaddingBottom(0)
                mask.setHighTargetGraphStyle(0)
                mask.setOverlayTarget(false)
                mask.setOnKeyListener(guide)
                // The decor view's window position is subtracted from the target's window
                // position, so the highlight rect is relative to the view the mask is added to.
                val parentLocation = IntArray(2)
                parent.getLocationInWindow(parentLocation)
                val parentX = parentLocation[0]
                val parentY = parentLocation[1]
                val targetView = guide.config.targetView
                if (targetView != null) {
                    val location = IntArray(2)
                    targetView.getLocationInWindow(location)
                    val rect = Rect()
                    rect.set(
                        location[0], location[1],
                        targetView.measuredWidth + location[0],
                        targetView.measuredHeight + location[1]
                    )
                    // Example: a target at window (0, 1800) of size 216x150 inside a parent at (0,
                    // 0) gives the rect 0,1800-216,1950.
                    rect.offset(-parentX, -parentY)
                    mask.setTargetRect(rect)
                } else {
                    // Fallback when no target view is set: the target is looked up by id, and no
                    // rect is set if it is not found.
                    val view = activity.findViewById<View>(guide.config.targetViewId)
                    if (view != null) {
                        val location = IntArray(2)
                        view.getLocationInWindow(location)
                        val rect = Rect()
                        rect.set(
                            location[0], location[1],
                            view.measuredWidth + location[0],
                            view.measuredHeight + location[1]
                        )
                        rect.offset(-parentX, -parentY)
                        mask.setTargetRect(rect)
                    }
                }
                if (guide.config.outsideTouchable) {
                    mask.isClickable = false
                } else {
                    mask.setOnTouchListener(guide)
                }
                // The list was assigned just above, so the non-null assertion holds here.
                for (component in guide.components!!) {
                    val inflater = activity.layoutInflater
                    val componentView: View? = if (component == null) {
                        null
                    } else {
                        val created = component.getView(inflater)
                        // Each component view is wrap-content, positioned by the component's
                        // anchor, fit position and x/y offsets relative to the highlighted target.
                        val params = MaskView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        params.targetAnchor = component.getAnchor()
                        params.targetParentPosition = component.getFitPosition()
                        params.offsetX = component.getXOffset()
                        params.offsetY = component.getYOffset()
                        created.layoutParams = params
                        created
                    }
                    // Clicks on component views are routed to the guide's own click listener.
                    componentView?.setOnClickListener(guide.componentClickListener)
                    mask.addView(componentView)
                }
                guide.maskView = mask
                val root = activity.window.decorView as ViewGroup
                // Attaching only while the mask has no parent avoids adding the same view twice; a
                // null target view means nothing is shown.
                if (guide.maskView!!.parent == null && guide.config.targetView != null) {
                    root.addView(guide.maskView)
                    val enterAnimationId = guide.config.enterAnimationId
                    // -1 means no enter animation, so visibility is reported immediately;
                    // otherwise GuideAnimationListener handles it after the animation.
                    if (enterAnimationId != -1) {
                        val animation = AnimationUtils.loadAnimation(activity, enterAnimationId)
                        animation.setAnimationListener(GuideAnimationListener(guide))
                        guide.maskView!!.startAnimation(animation)
                    } else {
                        guide.visibilityListener?.onShown()
                    }
                }
            }
        }

        /**
         * Does nothing when no tab carries that title.
         */
        fun selectTab(activity: MainTabActivity, name: String) {
            val findTabByName = activity.findTabByName(name)
            findTabByName?.select()
        }
    }

    /**
     * Linear scan comparing the given name with each tab's text; returns the first match, or null.
     */
    fun findTabByName(name: String): TabLayout.Tab? {
        for (i in 0 until mBinding.mainBottomLayout.tabCount) {
            val tabAt = mBinding.mainBottomLayout.getTabAt(i)
            if (tabAt != null) {
                if (name == tabAt.text) {
                    Logger.d("TabActivity", "getTabPosition: name:$name text:${tabAt.text}")
                    return tabAt
                }
            }
        }
        return null
    }

    /**
     * Registered in initView and unregistered in onDestroy. The money and video actions are
     * accepted but do nothing.
     */
    private val tabReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Broadcasts without an intent or action are ignored.
            val action = intent?.action ?: return
            Logger.d("TabActivity", "onReceive: action:$action")
            when (action) {
                "wifi_action_clean" -> {
                    // Tab switches depend on these exact titles having been set during tab
                    // loading.
                    selectTab(this@MainTabActivity, "清理")
                }

                "wifi_action_money" -> {
                }

                "wifi_action_news" -> {
                    selectTab(this@MainTabActivity, "头条")
                }

                "wifi_action_video" -> {
                }

                "m_action_phrase" -> {
                    // The three m_action routes open other screens through ARouter without
                    // changing the current tab.
                    ARouter.getInstance().build("/phrase/main").navigation()
                }

                "m_action_lottery" -> {
                    ARouter.getInstance().build("/lottery/main").navigation()
                }

                "m_action_scratch" -> {
                    ARouter.getInstance().build("/scratchers/pages/main").navigation()
                }

                "m_action_cornucopia" -> {
                    selectTab(this@MainTabActivity, "天气")
                }

                "show_tab_guide" -> {
                    // 收到了引导显示广播
                    DebugLog.d("接收到了引导显示广播")
                    // The guide is posted through lifecycleRunner rather than built directly
                    // inside onReceive.
                    lifecycleRunner.post(Runnable {
                        showRedPacketGuide(this@MainTabActivity)
                    })
                }

                else -> {
                    return
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        DebugLog.d("---main-onDestroy")
        // Balances the registration in initView so the receiver does not outlive the activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(tabReceiver)
    }

    /**
     * A new intent replaces the stored uri (null when it has no data) and schedules another
     * delayed badge broadcast.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        uri = intent?.data?.toString()
        firstJump()
    }

    override fun initData(mBundle: Bundle?) {
        // Reads the data of the launching intent; later intents arrive through onNewIntent.
        val data = intent.data

        uri = data?.toString()
        Logger.d("TabActivity", "initData: mUri:$uri Bundle:$mBundle")
    }

    override fun getLayoutId(): Int = R.layout.activity_tab

    override fun getTabLayout(): TabLayout = mBinding.mainBottomLayout

    override fun getViewPager(): ViewPager = mBinding.mainViewpager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Analytics.trackEvent("app_home_show")
        // Any code delivered to this "main" receiver finishes the activity.
        KHReceiver("main", object : KHReceiver.Callback {
            override fun onReceive(code: String) {
                finish()
            }
        }).register(this)
    }
}
