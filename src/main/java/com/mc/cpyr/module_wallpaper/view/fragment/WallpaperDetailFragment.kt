/*
 * Shows a horizontally paged wallpaper preview and lets the user unlock, then apply, the current
 * item. initData reads the start index and item list from the arguments and wires the RecyclerView
 * to a paging layout manager. A page change updates currentIndex and the title, then calls
 * startPlayback, which either loads an image with Glide or moves the shared VideoPlayer view into
 * the page and starts a looping stream. The unlock button runs a reward ad, or grants the reward
 * at once in audit mode, and the reward relabels the button to its apply text. For video items,
 * unlocking also downloads the file, and applying opens the system live wallpaper chooser only
 * after that download reaches 100 percent.
 */
package com.mc.cpyr.module_wallpaper.view.fragment

import android.annotation.SuppressLint
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.sdk.core.manager.AdManager
import adcore.framework.api.common.ad.entity.type.AdEvent
import com.ads.ui.reward.dialog.RewardAdDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.common.tools.AdLoadUtil
import app.common.lib.util.stat.Analytics
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.lib.core.base.util.ScreenUtil
import com.lib.core.base.util.app.MagicCameraApp
import com.lib.core.dialog.BaseDialog
import app.common.sdk.core.log.vlog.VLog
import com.lib.core.tools.net.HttpClientFactory
import com.mc.cpyr.base.ad.AdEventConsumer
import com.mc.cpyr.base.ad.AdPositions
import com.mc.cpyr.base.ui.BaseFragment
import app.base.mvvm.core.ui.BaseViewModel
import com.mc.cpyr.data.download.DownloadCallback
import com.mc.cpyr.data.model.WallpaperItem
import com.mc.cpyr.module_wallpaper.R
import app.wallpaper.detail.WallpaperDetailAdapter
import com.mc.cpyr.module_wallpaper.databinding.WallpaperFragmentDetailBinding
import com.mc.cpyr.module_wallpaper.dialog.ImageApplyDialog
import com.mc.cpyr.module_wallpaper.view.widget.ViewPagerLayoutManager
import com.mc.cpyr.module_wallpaper.viewmodel.WallpaperDetailViewModel
import com.app.module.player.VideoPlayer
import com.qq.i.er.StVrgs
import com.view.ext.setThrottledClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import okhttp3.Request
import java.io.File

@Route(path = "/wallpaper/detail")
class WallpaperDetailFragment : BaseFragment() {
    /**
     * Flipped on each item tap. When true, the info group is shown and the unlock button is
     * hidden.
     */
    private var isOverlayShown = false
    /**
     * Reset to false when a video download starts and set to true when progress reaches 100. The
     * apply branch reads it to choose between the chooser and the downloading toast.
     */
    private var isLiveWallpaperActive: Boolean = false
    private var lastClickTime = 0L

    /**
     * Holds the pending arrow-hide coroutine, so that a new tap can cancel it and restart the
     * 3-second timer.
     */
    private var autoHideJob: Job? = null

    /**
     * Filled from the arguments in initData. The getters and listeners all index it with
     * currentIndex, so it must be set before any of them run.
     */
    private lateinit var wpImageList: ArrayList<WallpaperItem>
    /**
     * Replaced in initData by the argument, which Bundle.getInt returns as 0 when the key is
     * absent. The arrows and page changes then keep it within 0..size-1.
     */
    private var currentIndex = -1
    private var viewPagerLayoutManager: ViewPagerLayoutManager? = null

    /**
     * Built lazily on first access from startPlayback, because requireContext needs the fragment
     * to be attached.
     */
    private val videoPlayerManager by lazy {
        VideoPlayer(requireContext(), this)
    }

    /**
     * Scoped to the host activity, so the item stored here before ImageApplyDialog opens is shared
     * with anything in that activity that uses the same ViewModel class.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(WallpaperDetailViewModel::class.java)
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return WallpaperFragmentDetailBinding.inflate(inflater, container, false)
    }

    /**
     * The !! throws if the list argument is missing, and the title lookup below fails if the index
     * lies outside the list.
     */
    override fun initData() {
        arguments?.run {
            currentIndex = getInt("wp_image_index")
            wpImageList = getParcelableArrayList("wp_image_show_list")!!
        }

        VLog.scoped("magic:cam").log("WP带过来的参数为= ${wpImageList.size}")
        VLog.scoped("magic:cam").log("WP带过来的参数bigImageIndex为= ${currentIndex}")
        (binding as WallpaperFragmentDetailBinding).run {
            title.text =
                wpImageList[currentIndex].title
            val adapter = WallpaperDetailAdapter(wpImageList)
            imageRecycleView.adapter = adapter

            viewPagerLayoutManager = ViewPagerLayoutManager(activity)
            imageRecycleView.layoutManager = viewPagerLayoutManager
            // Makes paging horizontal. scrollToPosition then jumps straight to the initial index
            // without animation.
            viewPagerLayoutManager!!.orientation = LinearLayoutManager.HORIZONTAL
            imageRecycleView.scrollToPosition(currentIndex)

            // currentIndex is set before startPlayback runs, because the isImageWallpaper and
            // isVideoWallpaper getters read currentIndex, not the position argument.
            viewPagerLayoutManager!!.onPageChange = object : ViewPagerLayoutManager.OnPageChange {
                override fun onPage(position: Int) {
                    VLog.scoped("magic:cam").log("加载第几个 = $position")
                    currentIndex = position
                    title.text = wpImageList[position].title
                    startPlayback(position)
                }
            }

            adapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    lastClickTime = System.currentTimeMillis()
                    //处理单击事件
                    VLog.scoped("magic:cam").log("当前点击为$position")
                    btnArrLeft.isVisible = true
                    btnArrRight.isVisible = true
                    // 取消已有的自动隐藏任务
                    autoHideJob?.cancel()
                    // 启动新的3秒隐藏任务
                    autoHideJob = fragmentScope.launch(Dispatchers.IO) {
                        delay(3000)
                        launch(Dispatchers.Main) {
                            btnArrLeft.isVisible = false
                            btnArrRight.isVisible = false
                        }
                    }

                    // 切换显示/隐藏
                    isOverlayShown = !isOverlayShown
                    // Example: the first tap sets isOverlayShown to true, which shows the group
                    // and hides the unlock button. A second tap reverses both.
                    wallpaperMlGroup.isVisible = isOverlayShown
                    btnAdUnlock.isVisible = !isOverlayShown
                }
            })
            btnArrLeft.setOnClickListener {
                // Steps back only while currentIndex > 0. The pre-decrement updates the index
                // before the scroll, so index 3 scrolls to 2.
                if (currentIndex > 0) {
                    imageRecycleView.scrollToPosition(--currentIndex)
                    title.text =
                        wpImageList[currentIndex].title

                    Analytics.trackEvent("Z_wallpaper_preview_cut_click")
                    // The same event name is sent twice, once without parameters and once with a
                    // from parameter.
                    Analytics.trackEvent("Z_wallpaper_preview_cut_click",
                        mapOf("from" to "left_arrow"))
                }
            }

            btnArrRight.setOnClickListener {
                // Example: with 5 items, the right arrow stops once currentIndex reaches 4.
                if (currentIndex < wpImageList.size - 1) {
                    imageRecycleView.scrollToPosition(++currentIndex)
                    title.text =
                        wpImageList[currentIndex].title

                    Analytics.trackEvent("Z_wallpaper_preview_cut_click")
                    Analytics.trackEvent("Z_wallpaper_preview_cut_click",
                        mapOf("from" to "right_arrow"))
                }
            }
            // Sets the initial label from the audit flag. Any text other than the apply label is
            // treated as still locked by the click handler.
            updateUnlockButtonText()

            btnAdUnlock.setThrottledClickListener {
                // The button text doubles as the unlock state. Only onRewarded changes it to the
                // apply label.
                if (btnAdUnlock.text == "应用") {
                    //埋点 ：壁纸预览点击应用
                    Analytics.trackEvent("Z_wallpaper_preview_use_click")
                    //应用
                    //图片壁纸展示应用提示弹窗
                    if (isImageWallpaper) {
                        // Stores the chosen item in the shared ViewModel before the apply dialog
                        // opens.
                        viewModel.item = wpImageList[currentIndex]
                        val dialog: BaseDialog<Int> = ImageApplyDialog()
                        // The dialog tag is built at run time. Going from the last byte down to
                        // index 1, each byte is XORed with the byte before it, which the
                        // descending order has left unchanged. Byte 0 is then XORed with 85, and
                        // the result is read as UTF-8.
                        val tagBytes = byteArrayOf(25, 118, 21, 126, 45, 78, 60, 89, 60, 82, 6, 111, 31, 91, 50, 83, 63, 80, 55)
                        for (index in 18 downTo 1) {
                            tagBytes[index] = (tagBytes[index].toInt() xor tagBytes[index - 1].toInt()).toByte()
                        }
                        tagBytes[0] = (tagBytes[0].toInt() xor 85).toByte()
                        dialog.showDialog(parentFragmentManager, String(tagBytes, Charsets.UTF_8))
                    } else if (isVideoWallpaper) {
                        // True only after a download started by the unlock branch has reported 100
                        // percent.
                        if (isLiveWallpaperActive) {
                            VLog.scoped("magic:cam")
                                .log("准备销毁壁纸")
                            val wallpaperManager =
                                WallpaperManager.getInstance(requireContext())

                            //获取当前设置的动态壁纸
                            val isCurrentWallpaper = requireContext().let {
                                // Evaluates to true only when a live wallpaper is set and its
                                // service class equals StVrgs's qualified name. A null manager or
                                // null wallpaperInfo yields false.
                                WallpaperManager.getInstance(it)?.wallpaperInfo?.let { info ->
                                    val wpName = info.component.className
                                    VLog.scoped("magic:cam").log("class name = $wpName")

                                    VLog.scoped("magic:cam").log("video simpleName = ${StVrgs::class.simpleName}")
                                    VLog.scoped("magic:cam").log("video qualifiedName = ${StVrgs::class.qualifiedName}")

                                    wpName.isNotEmpty() && wpName == StVrgs::class.qualifiedName
                                } ?: false
                            }

                            if (!isCurrentWallpaper) {
                                // clearWallpaper runs only on API 28 and above, after the check, so
                                // an applied StVrgs is still seen as the current wallpaper.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) wallpaperManager.clearWallpaper()
                                VLog.scoped("magic:cam")
                                    .log("准备设置壁纸")
                                // Asks the system to preview the StVrgs live wallpaper component.
                                // The return skips the success toast, which only shows on a later
                                // tap once StVrgs is the current wallpaper.
                                val intent =
                                    Intent().apply {
                                        action =
                                            WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER
                                        putExtra(
                                            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                            ComponentName(
                                                requireContext(),
                                                StVrgs::class.java
                                            )
                                        )
                                    }
                                startActivity(intent)
                                return@setThrottledClickListener
                            }

                            Toast.makeText(
                                MagicCameraApp.getInstance(),
                                "壁纸设置成功",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            // 视频壁纸尚未下载完成
                            Toast.makeText(
                                MagicCameraApp.getInstance(),
                                "壁纸正在下载",
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                    }
                } else {
                    //解锁
                    //埋点 ：壁纸预览解锁点击解锁
                    Analytics.trackEvent("Z_wallpaper_preview_unlock_click")

                    // 激励视频解锁
                    val adName = AdPositions.WALLPAPER_UNLOCK
                    // onRewarded changes the label, and the next tap reads that as unlocked. block
                    // ignores every event except REWARD.
                    val onRewarded = { btnAdUnlock.text = "应用" }
                    val block: (AdEvent) -> Unit = { event ->
                        if (event == AdEvent.REWARD) onRewarded()
                    }
                    val auditOpen = AdLoadUtil.isAdAuditOpen()
                    if (auditOpen) {
                        Analytics.trackEvent("ad_audit_switch_open")
                    }
                    // The preload is requested in both modes, before the decision below.
                    AdManager.getInstance().preload(adName)
                    if (auditOpen) {
                        // 审核模式下直接发放奖励
                        block(AdEvent.REWARD)
                        // CLOSE passes through block and is ignored, so only the REWARD call
                        // changes the label.
                        block(AdEvent.CLOSE)
                    } else {
                        val consumer = AdEventConsumer(block)
                        // The dialog waits for the ad to load, shows a loading state and does not
                        // close itself. A random number from 1 to 100 is used as its fragment tag.
                        val dialog = RewardAdDialog()
                        dialog.arguments = Bundle().apply {
                            putString("ad_name", adName)
                            putBoolean("is_wait_load", true)
                        }
                        dialog.consumer = consumer
                        dialog.isAutoClose = false
                        dialog.isShowLoading = true
                        dialog.show(childFragmentManager, "${(1..100).random()}")
                    }

                    // For images, unlocking only logs the index on the IO dispatcher.
                    if (isImageWallpaper) {
                        lifecycleScope.launch(Dispatchers.IO) {
                            VLog.scoped("magic:cam").log("unlock image = $currentIndex")
                        }

                    } else if (isVideoWallpaper) {
                        // 下载视频文件
                        val path = File(
                            MagicCameraApp.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath,
                            "wallpaper.mp4"
                        ).absolutePath
                        VLog.scoped("magic:cam").log("path = $path")
                        val url = wpImageList[currentIndex].url

                        // Deletes any existing file, then enqueues an asynchronous OkHttp call.
                        // DownloadCallback receives the target file, a 2048-byte buffer, a shared
                        // read counter and the percent callback. The download begins right at the
                        // unlock tap, alongside the ad dialog.
                        fun startDownload(url: String, savePath: String, block: (percent: Int) -> Unit) {
                            val request = Request.Builder().url(url).build()

                            val client = HttpClientFactory.createClient(false, false)

                            // A mutable int box, so the callback can accumulate the number of
                            // bytes read across its reads.
                            val hasReadCount = Ref.IntRef()
                            hasReadCount.element = 0
                            val buffer = ByteArray(2048)
                            val file = File(savePath)
                            if (file.exists()) {
                                file.delete()
                            }
                            client.newCall(request)
                                .enqueue(DownloadCallback(file, buffer, hasReadCount, block))
                        }

                        // isLiveWallpaperActive stays false until progress reaches 100, and the
                        // apply branch shows the downloading toast until then. Each download sets
                        // it back to false first.
                        isLiveWallpaperActive = false
                        // Example: a callback with 99 leaves the flag false, and one with 100 sets
                        // it to true.
                        startDownload(url, path) { percent ->
                            // 下载完成后即可设置为动态壁纸
                            if (percent >= 100) isLiveWallpaperActive = true
                        }
                    }
                }
            }
        }

    }

    private val isImageWallpaper: Boolean
        get() {
            // Type "1" means image and "2" means video. Any other value makes both getters false,
            // so the apply and unlock branches skip their type-specific steps.
            return wpImageList[currentIndex].type == "1"
        }
    private val isVideoWallpaper: Boolean
        get() {
            return wpImageList[currentIndex].type == "2"
        }

    @SuppressLint("SetTextI18n")
    fun updateUnlockButtonText() {
        // Chooses the lock label from the audit flag, matching the branch in the unlock handler
        // that skips the ad dialog.
        if (AdLoadUtil.isAdAuditOpen()) {
            (binding as WallpaperFragmentDetailBinding).btnAdUnlock.text = "解锁壁纸"
        } else {
            (binding as WallpaperFragmentDetailBinding).btnAdUnlock.text = "看视频解锁壁纸"
        }
    }

    override fun initListener() {
        (binding as WallpaperFragmentDetailBinding).btnBack.setOnClickListener {
            //埋点 ： 壁纸预览页面点击返回
            Analytics.trackEvent("Z_wallpaper_preview_page_return")
            // Back finishes the whole host activity rather than popping this fragment.
            requireActivity().finish()
        }
    }

    override fun initObserver() {

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    // 开始播放视频
    private fun startPlayback(position: Int) {
        VLog.scoped("magic:cam").log("开始播放 = $position")
        // 获取当前视图
        val view = viewPagerLayoutManager!!.findViewByPosition(position) ?: return

        val rootView = view.findViewById<ViewGroup>(R.id.rl_container)!!

        // 查找控件
        val ivCover = rootView.findViewById<ImageView>(R.id.wallpaper_item_detail_img)!!
        val mediaContainer = rootView.findViewById<FrameLayout>(R.id.wall_paper_item_mediaContainer)
        // The type is read through currentIndex, which onPage has just set to position.
        if (isImageWallpaper) {
            ivCover.isVisible = true
            // Pauses the shared player so that video from an earlier page stops under an image
            // page.
            videoPlayerManager.pause()

            val url = wpImageList[position].url
            // Loads the image at screen width and height into the cover view.
            Glide.with(ivCover)
                .load(url)
                .override(ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight())
                .into(ivCover)
        } else if (isVideoWallpaper) {
            // 设置容器并准备媒体源
            val manager = videoPlayerManager
            val url = wpImageList[position].url
            // Hides the cover so that the video surface underneath becomes visible.
            val onPrepared = { _: Any? -> ivCover.isVisible = false }
            manager.mediaContainer = mediaContainer

            // 先把播放视图从原来的父容器中移除
            val videoView = manager.videoView
            VLog.scoped("magic:cam").log("removeVideoView")
            // A View can have only one parent, so the shared player view is detached from its
            // previous page before reuse. The player is marked unprepared when it is removed.
            if (videoView.parent != null) {
                val parent = videoView.parent as ViewGroup
                val index = parent.indexOfChild(videoView)
                if (index >= 0) {
                    parent.removeViewAt(index)
                    manager.prepared = false
                }
            }

            manager.videoView.player = manager.videoPlayer
            val player = manager.videoPlayer
            // Builds a progressive media source for the URL on top of a DefaultDataSourceFactory
            // for the manager's context.
            val mediaSource = ExtractorMediaSource.Factory(DefaultDataSourceFactory(manager.context))
                .createMediaSource(Uri.parse(url))
            player.setMediaSource(mediaSource)
            // The true argument lets the player handle audio focus itself.
            player.setAudioAttributes(AudioAttributes.DEFAULT, true)
            player.playWhenReady = true
            // 循环播放
            player.repeatMode = Player.REPEAT_MODE_ONE
            player.prepare()
            // Called right after prepare with stateChannel as an ignored argument, so the cover is
            // hidden at once rather than on a player callback.
            onPrepared(manager.stateChannel)
        }
    }

}
