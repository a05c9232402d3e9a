/*
 * Runs the self-test checks in sequence and shows each result on the screen. reset must run before
 * startCheck: it builds one CheckTask per row and marks the rows pending. startCheck queues those
 * tasks, plus a final UI step, on a single-thread executor, so the checks run strictly in order
 * and the final step runs only after the last check. Each task posts "checking", runs its check on
 * the executor thread, waits, then posts the result through the handler. Every UI call goes
 * through screen(), which returns null once the activity is gone or refuses to continue. A post
 * arriving after that point does nothing.
 */
package app.core.module.business.presenter

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Handler
import androidx.core.content.ContextCompat
import com.bralevex.library.http.extens.execute
import com.dorrenor.module.basecommon.SkioApi
import com.dorrenor.module.basecommon.cache.CacheModel
import com.dorrenor.module.basecommon.entity.UserEntity
import com.dorrenor.module.business.tcp.TcpUtil
import com.dorrenor.module.business.ui.SelfTestActivity
import org.slf4j.LoggerFactory
import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs the self test's four checks one after another on one background thread and posts each
 * row's state to the screen through [handler]: 0 network (TCP link), 1 location (permission,
 * location service and a fix younger than a minute), 2 account (driver info says NORMAL),
 * 3 on-work (not offline). Each check shows "checking" for at least two seconds.
 */
class SelfTestController(
    private val api: SkioApi,
    private val handler: Handler,
    activity: SelfTestActivity
) {
    private val logger = LoggerFactory.getLogger("SelfTestController")
    /**
     * The activity is held weakly, so queued checks do not keep a closed screen alive.
     */
    private val activityRef = WeakReference(activity)
    /**
     * One thread means one check at a time, in queue order. checkAccount relies on this, since it
     * blocks this thread while it waits.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val tasks = ArrayList<CheckTask>()

    private fun screen(): SelfTestActivity? = activityRef.get()?.takeIf { it.canContinue() }

    /** Puts every row back to "pending" and prepares the checks; nothing runs yet. */
    fun reset() {
        tasks.clear()
        tasks.add(CheckTask(0) { TcpUtil.instance.isConnected() })
        tasks.add(CheckTask(1) { checkLocation() })
        tasks.add(CheckTask(2) { checkAccount() })
        tasks.add(CheckTask(3) { CacheModel.instance.workStatus != UserEntity.WorkStatus.OFFLINE.state })
        tasks.forEach { task -> screen()?.showPending(task.checkType) }
    }

    /** Runs the prepared checks in order; at the end the animation stops and "check again" shows. */
    fun startCheck() {
        screen()?.hideCheckAgain()
        // The same task objects are queued on each call. A second startCheck without reset runs
        // the same checks again.
        tasks.forEach { executor.execute(it) }
        executor.execute {
            handler.post {
                screen()?.let {
                    it.playAnimation()
                    it.showCheckAgain()
                }
            }
        }
    }

    private fun checkLocation(): Boolean {
        val context: Context = screen() ?: return false
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        if (permissions.any { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }) {
            logger.info("检测定位-权限未开")
            return false
        }
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        val gpsOpen = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val netOpen = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        if (!gpsOpen && !netOpen) {
            logger.info("检测定位-定位开关，gps:{},net:{}", gpsOpen, netOpen)
            return false
        }
        val location = CacheModel.instance.location
        // The age is the absolute difference, so a fix stamped slightly in the future also passes.
        // A fix 30000 ms old passes, and one 61000 ms old fails.
        return location != null && Math.abs(location.deviceTime - System.currentTimeMillis()) < 60000L
    }

    private fun checkAccount(): Boolean {
        var accountOk = false
        // The request is started on the handler's thread, and this executor thread waits on the
        // latch for it. The callbacks and the missing-screen path each count the latch down once.
        // The latch also makes the accountOk written by the callback visible after await.
        val latch = CountDownLatch(1)
        handler.post {
            val activity = screen()
            if (activity == null) {
                latch.countDown()
                return@post
            }
            api.getDriverInfo().execute(activity, { user ->
                CacheModel.instance.saveUser(user, false)
                // The user is saved to the cache whatever its status, but only the NORMAL driver
                // status passes the check.
                accountOk = user.driverStatus == UserEntity.DriverStatus.NORMAL.state
                latch.countDown()
            }, {
                latch.countDown()
            })
        }
        latch.await()
        return accountOk
    }

    private inner class CheckTask(val checkType: Int, private val check: () -> Boolean) : Runnable {
        override fun run() {
            val begin = System.currentTimeMillis()
            handler.post { screen()?.showChecking(checkType) }
            val passed = check()
            // A check faster than two seconds then sleeps a full 2000 ms rather than only the
            // remainder. A 300 ms check therefore takes about 2300 ms. A check that already took
            // 2000 ms or more adds no delay.
            if (System.currentTimeMillis() - begin < 2000) {
                Thread.sleep(2000)
            }
            handler.post {
                // screen() is checked when the post runs, so a result for a screen that has since
                // closed is dropped.
                screen()?.let { if (passed) it.showCheckOk(checkType) else it.showError(checkType) }
            }
        }
    }
}
