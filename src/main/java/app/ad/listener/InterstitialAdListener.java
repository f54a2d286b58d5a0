/*
 * Receives every callback of the ad SDK's interstitial full-screen listener and ignores each one,
 * since no method body does anything.
 */
package app.ad.listener;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;

public final class InterstitialAdListener implements GMInterstitialFullAdListener {

    // 广告展示出错
    @Override
    public void onInterstitialFullShowFail(AdError adError) {
    }

    /**
     * Reward verification is ignored too, so no reward logic runs here.
     */
    @Override
    public void onRewardVerify(RewardItem rewardItem) {

    }

    @Override
    public void onSkippedVideo() {

    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onVideoError() {

    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onInterstitialFullShow() {

    }

    @Override
    public void onInterstitialFullClick() {

    }

    @Override
    public void onInterstitialFullClosed() {

    }

    @Override
    public void onAdLeftApplication() {

    }

}
