/*
 * Hosts the three-tab main screen and runs an interstitial ad cycle. Creation builds a fresh Wi-Fi
 * monitor singleton, labels the tabs, shows the home fragment and wires tab clicks, while
 * destruction detaches that monitor from its receiver, handler and listener registry. Each resume
 * starts a three-second job that loads an ad at once if the mediation config is ready, or
 * otherwise waits for configCallback. A cached ad is shown while shouldShowAd holds, and pausing
 * cancels the pending job.
 */
package com.garralix.wifimaster.ui.main.activity

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ad.listener.InterstitialAdListener
import app.home.ui.MainFragment
import app.home.ui.TabClickListener
import app.result.listener.ListenerRegistry
import app.wifi.scan.WifiMonitor
import app.wifi.scan.WifiMonitorManager
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.TToast
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.GMSettingConfigCallback
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull
import com.garralix.wifimaster.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity() {
    companion object {
        const val defaultTab = 0
    }

    /**
     * Set in onCreate; showHomeTab must not run before then, or reading these lateinit fields
     * throws.
     */
    lateinit var flMain: FrameLayout
    lateinit var flWifi: FrameLayout
    lateinit var flMine: FrameLayout

    /**
     * Swaps in a new MainFragment synchronously with commitNow, then marks only the home tab as
     * selected.
     */
    fun showHomeTab() {
        supportFragmentManager.beginTransaction().replace(R.id.container_main, MainFragment())
            .commitNow()
        flMain.dispatchSetSelected(true)
        flWifi.dispatchSetSelected(false)
        flMine.dispatchSetSelected(false)
    }

    /**
     * Read from resources in onCreate and passed to each new ad object.
     */
    private var adSlotId: String? = null
    private var interstitialAd: GMInterstitialFullAd? = null
    /**
     * True from a load or cache callback until the ad is shown or a load fails; showInterstitialAd
     * requires it.
     */
    private var adLoaded: Boolean = false
    /**
     * Gates both the automatic show when an ad is cached and the scheduling in onResume.
     */
    private var shouldShowAd = true
    /**
     * Holds the delayed job started in onResume so that onPause can cancel it.
     */
    private var adJob: Job? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each creation replaces the shared instance with one built from the application context.
        WifiMonitorManager.instance = WifiMonitorManager(applicationContext)
        Log.d("WifiManager", "wifimanager create=" + (WifiMonitorManager.instance == null))

        setStatusBarColor()

        adSlotId = resources.getString(R.string.insertion_ad_main)

        setContentView(R.layout.activity_main)

        flMain = findViewById(R.id.tab_home)
        flWifi = findViewById(R.id.tab_wifi)
        flMine = findViewById(R.id.tab_me)
        // Every tab uses the same child ids, so each lookup is scoped to its own container.
        flMain.let {
            it.findViewById<ImageView>(R.id.tab_img).apply {
                setImageDrawable(getDrawable(R.drawable.ic_tab_home))
            }
            it.findViewById<TextView>(R.id.tab_title).apply { text = "首页" }
        }
        flWifi.let {
            it.findViewById<ImageView>(R.id.tab_img).apply {
                setImageDrawable(getDrawable(R.drawable.ic_tab_wifi))
            }
            it.findViewById<TextView>(R.id.tab_title).apply { text = "WiFi加速" }
        }
        flMine.let {
            it.findViewById<ImageView>(R.id.tab_img).apply {
                setImageDrawable(getDrawable(R.drawable.ic_tab_mine))
            }
            it.findViewById<TextView>(R.id.tab_title).apply { text = "我的" }
        }

        // Runs only after the three tab containers are found, since it reads all of them.
        showHomeTab()

        // Indexes 0, 1 and 2 follow the order of the tabs set up above.
        flMain.setOnClickListener(TabClickListener(0, this))
        flWifi.setOnClickListener(TabClickListener(1, this))
        flMine.setOnClickListener(TabClickListener(2, this))
    }

    private fun setStatusBarColor() {
        // Context.getColor(int) needs API 23, hence the M check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = getColor(R.color.black)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the receiver, drops queued handler messages and removes the listener from
        // the shared registry, then nulls the monitor's listener, callback and context.
        val monitor: WifiMonitor = WifiMonitorManager.instance
        monitor.context.unregisterReceiver(monitor.receiver)
        monitor.handler.removeCallbacksAndMessages(null)
        ListenerRegistry.listeners.remove(monitor.listener)
        monitor.listener = null
        monitor.callback = null
        monitor.context = null

        // 进行内存释放
        interstitialAd?.destroy()
        // Keeps a pending config wait from calling loadInterstitialAd on this destroyed screen.
        GMMediationAdSdk.unregisterConfigCallback(configCallback)
    }

    /**
     * Registered only when the config was not ready at the delayed check; once the config loads,
     * it starts an ad load.
     */
    private val configCallback = object : GMSettingConfigCallback {
        override fun configLoad() {
            loadInterstitialAd()
        }
    }

    private fun loadInterstitialAd() {
        // Each load makes a new ad object and replaces the previous one, which is destroyed first.
        interstitialAd?.destroy()
        interstitialAd = GMInterstitialFullAd(this, adSlotId)

        // 创建广告请求参数AdSlot
        val adSlot: GMAdSlotInterstitialFull = GMAdSlotInterstitialFull.Builder()
            .setImageAdSize(600, 600)
            .setUserID("user123") //用户id
            .setOrientation(2) //期望视频的播放方向
            .build()

        // 创建监听
        interstitialAd!!.loadAd(adSlot, object : GMInterstitialFullAdLoadCallback {
            // A finished load only marks the ad usable; showing waits for the cache callback.
            override fun onInterstitialFullAdLoad() {
                adLoaded = true
            }

            // Shows at once unless an ad was shown and the screen has not resumed since.
            override fun onInterstitialFullCached() {
                adLoaded = true
                if (shouldShowAd) {
                    showInterstitialAd()
                }
            }

            // After a failed load, showInterstitialAd falls back to the toast.
            override fun onInterstitialFullLoadFail(adError: AdError) {
                adLoaded = false
            }
        })
    }

    private fun showInterstitialAd() {
        // Shows only if a load succeeded, the object exists and the SDK reports it ready.
        if (adLoaded && interstitialAd != null && interstitialAd!!.isReady()) {
            interstitialAd!!.setAdInterstitialFullListener(InterstitialAdListener()) //注册广告展示监听器
            //展示广告
            interstitialAd!!.showAd(this)
            // A shown ad is spent, so the next show needs a fresh load.
            adLoaded = false
            // The ad's own screen pauses this one: the resume when it closes schedules no other.
            shouldShowAd = false
        } else {
            TToast.show(this, "请先加载广告")
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume but the one after a shown ad, so each return here loads a new ad
        // after 3 s.
        if (!shouldShowAd) {
            shouldShowAd = true
            return
        }
        // Example: resume at 0 s and stay; at 3 s the job checks the config and either loads now,
        // with the cached ad then shown, or registers configCallback.
        adJob = GlobalScope.launch {
            delay(3000)
            if (GMMediationAdSdk.configLoadSuccess()) {
                loadInterstitialAd()
            } else {
                GMMediationAdSdk.registerConfigCallback(configCallback)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // A screen left within the 3 s loads no ad; its next resume schedules one again.
        adJob?.cancel()
    }
}
