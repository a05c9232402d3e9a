/*
 * Hosts a page inside a shared collapsing-title layout and runs a fixed setup order. onCreate
 * places the subclass layout in a NestedScrollView and passes the launch intent to handleIntent.
 * It then calls initView, initData and initListeners, and finally setupBaseToolbar.
 * setupBaseToolbar applies the title, bold typefaces, back action, back icon and status bar
 * colors.
 */
package com.dorrenor.module.business.ui.base

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.dorrenor.module.basecommon.base.SkioActivity
import com.dorrenor.module.business.R
import com.dorrenor.module.common.ext.clickFilter
import com.dorrenor.module.basecommon.SkioApi
import com.dorrenor.module.util.screen.ScreenUtils2
import org.koin.android.ext.android.inject

abstract class BaseTitleActivity : SkioActivity() {

    //懒加载
    val skioApi: SkioApi by inject()

    abstract fun getPageTitle(): String
    abstract fun isDarkMode(): Boolean

    abstract fun handleIntent(intent: Intent?)

    /**
     * 初始化数据 此方法只执行一次
     */
    abstract fun initData(savedInstanceState: Bundle?)

    /**
     * 初始化视图容器
     *
     * @return
     */
    abstract fun getLayoutId(): Int

    abstract fun initView()

    /**
     * 初始化监听
     */
    abstract fun initListeners()

    open fun getBackgroundColor(): Int = ContextCompat.getColor(this, R.color.white)
    open fun getStatusBarColor(): Int = ContextCompat.getColor(this, R.color.white)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A layout id of 0 skips setContentView, so the subclass must set its own content view.
        // setupBaseToolbar then finds nothing unless that layout uses the same ids.
        if (getLayoutId() != 0) {
            setContentView(R.layout.activity_base_gradient_title)
            findViewById<NestedScrollView>(R.id.frameLayout)?.addView(
                LayoutInflater.from(this@BaseTitleActivity).inflate(getLayoutId(), null)
            )
        }
        intent?.apply {
            handleIntent(this)
        }
        initView()
        initData(savedInstanceState)
        initListeners()
        // Runs after the init hooks, so getPageTitle and isDarkMode can depend on state that those
        // hooks set.
        setupBaseToolbar()

    }

    fun launchActivity(clazz: Class<*>) {
        launchActivityWithExtras(clazz, null)
    }

    fun launchActivityWithExtras(clazz: Class<*>, bundle: Bundle?) {
        val intent = Intent(this, clazz)
        // Brings an existing instance of the target activity to the front instead of stacking a
        // new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    /**
     * 设置toolbar
     */
    fun setupBaseToolbar(){
        //设置标题
        findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout)?.apply {
            title = getPageTitle()
        }

        findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout)?.apply {
            setCollapsedTitleTypeface(Typeface.DEFAULT_BOLD)
        }
        findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout)?.apply {
            setExpandedTitleTypeface(Typeface.DEFAULT_BOLD)
        }
        //返回
        findViewById<ImageView>(R.id.iv_navigation_icon)?.apply {
            clickFilter {onBackPressed() }
        }
        val isDarkMode = isDarkMode()
        //设置状态栏
        ScreenUtils2.setActivityStatusBar(this,getStatusBarColor(), getBackgroundColor())

        findViewById<ImageView>(R.id.iv_navigation_icon)?.apply {
            // Dark mode uses the white back arrow and light mode the black one.
            setImageResource(if (isDarkMode) R.drawable.ic_white_back else R.drawable.ic_black_back)
        }

    }

}
