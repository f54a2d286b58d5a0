/*
 * After ten seconds, loads the result screen's ad if the mediation config is ready, or else
 * registers that screen's config callback to wait for it.
 */
package app.result.ad

import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.garralix.wifimaster.ui.main.result.ResultActivity
import kotlinx.coroutines.delay

class ResultAdCoroutine(private val activity: ResultActivity) {
    suspend fun run() {
        delay(10000)
        if (GMMediationAdSdk.configLoadSuccess()) {
            activity.loadAd()
        } else {
            GMMediationAdSdk.registerConfigCallback(activity.configCallback)
        }
    }
}
