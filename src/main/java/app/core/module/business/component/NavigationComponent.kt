/*
 * On create, initialises the Baidu navigation manager once per process. It returns early when the
 * manager is already initialised, or when the application context is not available yet. The cache
 * lives under the app's external files directory, or under the internal one when external storage
 * is unavailable, in a fixed folder name. The init listener only logs progress and results, except
 * that success also enables VDR on the same manager.
 */
package app.core.module.business.component

import com.baidu.navisdk.adapter.BaiduNaviManagerFactory
import com.baidu.navisdk.adapter.IBaiduNaviManager
import com.dorrenor.module.basecommon.base.BaseApplication
import com.dorrenor.ordermodule.lifecycle.LifeCycleLogger
import org.slf4j.LoggerFactory

/**
 * Gets the Baidu navigation engine ready while the trip screen is open, so a navigation can start
 * at once: it is initialised on create unless it already is.
 */
class NavigationComponent : LifeCycleLogger() {

    private val logger = LoggerFactory.getLogger("NavigationComponent")

    override fun onCreate() {
        super.onCreate()
        val manager = BaiduNaviManagerFactory.getBaiduNaviManager()
        // Opening the screen again after a successful init does nothing more.
        if (manager.isInited) return
        val context = BaseApplication.appContext ?: return
        // getExternalFilesDir returns null when shared storage is not available, which is why
        // filesDir is the fallback.
        val rootPath = (context.getExternalFilesDir(null) ?: context.filesDir).absolutePath
        manager.init(context, rootPath, "skio_navigation_cache", object : IBaiduNaviManager.INaviInitListener {
            override fun onAuthResult(status: Int, msg: String?) {
                logger.info("navi auth status={}, msg={}", status, msg)
            }

            override fun initStart() {
                logger.info("navi init start")
            }

            override fun initSuccess() {
                logger.info("navi init success")
                // VDR is switched on only in the success callback, after the manager reports that
                // it is initialised.
                manager.setVdrEnable(true)
            }

            override fun initFailed(errCode: Int) {
                logger.info("navi init failed, errCode={}", errCode)
            }
        })
    }
}
