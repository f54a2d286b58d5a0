/*
 * Waits three seconds, then replaces the process screen with the result screen and finishes it.
 */
package app.optimize.scan

import android.content.Intent
import android.util.Log
import com.garralix.wifimaster.ui.main.process.ProcessActivity
import com.garralix.wifimaster.ui.main.result.ResultActivity
import kotlinx.coroutines.delay

class ProcessDelayCoroutine(private val context: ProcessActivity) {
    suspend fun run() {
        Log.d("ProcessActivity", "pre delay")
        delay(3000)
        Log.d("ProcessActivity", "delay end")
        context.startActivity(Intent(context, ResultActivity::class.java).also {
            // Forwards the caller's "type" extra unchanged; a missing extra becomes 0.
            it.putExtra("type", context.intent.getIntExtra("type", 0))
        })
        Log.d("ProcessActivity", "pre finish")
        context.finish()
    }
}
