/*
 * Shows ResultFragment for the boost type and runs ResultAdCoroutine in a coroutine tied to the
 * activity's lifecycle. loadAd is reached through configCallback. It loads a native express ad and
 * wires the ad's listeners before rendering it. ExpressAdListener gets an AdHolder for the
 * container below the result. configCallback is unregistered from the SDK in onDestroy.
 */
package com.garralix.wifimaster.ui.main.result;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.result.ad.DislikeCallback;
import app.result.ad.ExpressAdListener;
import app.result.ad.ResultAdCoroutine;
import app.result.ad.VideoAdListener;
import app.result.view.ResultFragment;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.garralix.wifimaster.R;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The end of a boost: ResultFragment for the "type" extra, and an express ad below it.
 */
public final class ResultActivity extends AppCompatActivity {
    public Context context;
    public FrameLayout expressAdContainer;
    // Loads the ad once the SDK's configuration has arrived.
    public final GMSettingConfigCallback configCallback = this::loadAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_result);
        expressAdContainer = findViewById(R.id.express_ad_container);
        // commit() carries out the replace later on the main thread, so the fragment is not yet in
        // place when onCreate returns. A missing "type" extra gives 0.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.result_container, new ResultFragment(getIntent().getIntExtra("type", 0)))
                .commit();
        // The lifecycle scope cancels the coroutine when the activity is destroyed, so
        // ResultAdCoroutine's work stops with the screen.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> new ResultAdCoroutine(this).run(continuation));
    }

    public void loadAd() {
        new GMUnifiedNativeAd(this, getString(R.string.express_ad_result)).loadAd(new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> ads) {
                // Only the first ad in the list is wired up and rendered.
                GMNativeAd nativeAd = ads.get(0);
                // The ad listener, the video listener and the dislike callback are all set before
                // render(), so each is in place for what rendering brings.
                nativeAd.setNativeAdListener(
                        new ExpressAdListener(ResultActivity.this, new AdHolder(expressAdContainer), nativeAd));
                nativeAd.setVideoListener(new VideoAdListener());
                nativeAd.setDislikeCallback(ResultActivity.this, new DislikeCallback(ResultActivity.this));
                nativeAd.render();
            }

            @Override
            public void onAdLoadedFail(AdError adError) {
                // A failed load only logs, and the container stays as it was laid out.
                Log.d("ResultActivity", "load fail: " + adError.message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field holds one instance, so the object unregistered here is the same one the SDK
        // was handed; a new method reference created at this point would be a different object.
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }

    /**
     * The container the rendered ad goes into.
     */
    public static final class AdHolder {
        public final FrameLayout adContainer;

        public AdHolder(FrameLayout adContainer) {
            this.adContainer = adContainer;
        }
    }
}
