/*
 * Lets the user choose which map app handles navigation (the app itself or one of two external map
 * apps, identified by package name), a day, night or auto display mode, and whether navigation
 * starts automatically. A NavConfig is read from SPUtil in initData, the click and switch
 * listeners change it in memory, and onDestroy writes it back under the same key. Mode choice
 * works only while the type is INSIDE: refreshModeView locks and unchecks the mode row for any
 * other type. The type list is shown in a BottomDialog that opens when the subtitle is tapped.
 */
package com.dorrenor.demo.personmodule

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckedTextView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.content.ContextCompat
import com.google.android.material.switchmaterial.SwitchMaterial
import com.dorrenor.demo.personmodule.entity.NavigationState
import com.dorrenor.module.basecommon.base.BaseKoinActivity
import com.dorrenor.module.basecommon.config.NavConfig
import com.dorrenor.module.basecommon.config.NavMode
import com.dorrenor.module.basecommon.config.NavType
import com.dorrenor.module.uicomponent.custom.layout.SettingTabLayout
import com.dorrenor.widget.dialog.BottomDialog
import com.dorrenor.widget.viewgroup.InterceptRelativeLayout
import com.dorrenor.module.common.ext.onViewClick
import com.dorrenor.module.basecommon.utils.DialogUtils
import com.bralevex.library.util.base.ConvertHelper
import com.bralevex.library.util.device.IntentUtil
import com.bralevex.library.util.storage.SPUtil

@ContainerOptions(cache = CacheImplementation.NO_CACHE)
class NavigateSettingActivity : BaseKoinActivity() {

    /**
     * Set in initData, either to the stored config or to a new default. Every listener writes to
     * this object, and saveNavConfig persists it.
     */
    private var navConfig: NavConfig? = null
    /**
     * Built in initView and shared by the adapter and SubtitleClickListener, which resets each
     * item's checked flag before the dialog is shown.
     */
    private var navStates: List<NavigationState>? = null
    /**
     * Created on the first subtitle tap and then reused, so the same ListView is never attached to
     * two dialogs.
     */
    private var bottomDialog: BottomDialog? = null
    private var navAdapter: NavTypeAdapter? = null
    /**
     * The mode view that is currently toggled on. selectModeView compares ids against it and
     * toggles it off when the mode changes.
     */
    private var selectedView: AppCompatCheckedTextView? = null

    override fun getBarTitle(): String = getString(R.string.str_nav_setting)

    override fun getLayoutId(): Int = R.layout.activity_navigate_setting

    override fun getNavigationIcon(): Int? = R.drawable.ic_white_back

    override fun registerListener() {}

    override fun getNavigationListener(): (() -> Unit)? = {
        onBackPressed()
    }

    override fun initData(savedInstanceState: Bundle?) {
        navConfig = loadNavConfig() ?: NavConfig()
        findViewById<SettingTabLayout>(R.id.ll_choose_navigate)?.run {
            val type = navConfig?.navType
            // INSIDE, null and any other type all fall through to the default label.
            val content = when (type) {
                NavType.BAIDU -> {
                    getString(R.string.str_nav_bd)
                }

                NavType.GAODE -> {
                    getString(R.string.str_nav_gd)
                }

                else -> {

                    getString(R.string.str_nav_default)
                }
            }
            setSubTitle(content)
        }

        // A null or AUTO mode selects tv_auto. Because selectedView is still null here, only the
        // target view is toggled.
        when (navConfig?.navMode) {
            NavMode.DAY -> selectModeView(findViewById(R.id.tv_day))
            NavMode.NIGHT -> selectModeView(findViewById(R.id.tv_night))
            else -> selectModeView(findViewById(R.id.tv_auto))
        }
        // Runs after the mode is selected, so a stored external type starts with the mode row
        // locked and unchecked.
        refreshModeView()

        findViewById<SwitchMaterial>(R.id.auto_nav_switch)?.isChecked = navConfig?.navEnabled ?: true
    }

    override fun initView() {
        val listView = View.inflate(this, R.layout.layout_nav_setting_view, null) as ListView
        navStates = listOf(
            NavigationState(getString(R.string.str_nav_default), NavType.INSIDE, packageName),
            NavigationState(getString(R.string.str_nav_gd), NavType.GAODE, "com.autonavi.minimap"),
            NavigationState(getString(R.string.str_nav_bd), NavType.BAIDU, "com.baidu.BaiduMap"),
        )
        navAdapter = NavTypeAdapter(this, navStates)
        listView.adapter = navAdapter
        // Tapping an app that is not installed shows a notice, keeps navType as it was and leaves
        // the sheet open. Tapping an installed app stores its type and closes the sheet. In both
        // cases the subtitle and the mode lock are refreshed.
        listView.setOnItemClickListener { parent, view, position, id ->
            if (position < 0) return@setOnItemClickListener
            val state = parent.adapter.getItem(position) as NavigationState?
            state?.let {
                // Example: if Gaode is tapped but com.autonavi.minimap is absent, navType keeps
                // its previous value.
                if (!IntentUtil.hasPackageInstalled(this, state.pkgName)) {
                    DialogUtils.showSystemDialogSingle(this, getString(R.string.str_map_application_uninstalled), getString(R.string.str_i_known)) {
                    }
                } else {
                    navConfig?.navType = state.type
                    bottomDialog?.dismiss()
                }
            }
            // This label comes from the enum's value, while initData uses string resources for the
            // same field.
            findViewById<SettingTabLayout>(R.id.ll_choose_navigate)?.setSubTitle(navConfig?.navType?.value)
            refreshModeView()
        }
        findViewById<SettingTabLayout>(R.id.ll_choose_navigate)?.setSubTitleClickListener(
            SubtitleClickListener(
                this,
                listView
            )
        )
        // The new value stays in memory and is saved only in onDestroy.
        findViewById<SwitchMaterial>(R.id.auto_nav_switch)?.setOnCheckedChangeListener { _, isChecked ->
            navConfig?.navEnabled = isChecked
        }
        val autoTv = findViewById<AppCompatCheckedTextView?>(R.id.tv_auto)
        val dayTv = findViewById<AppCompatCheckedTextView?>(R.id.tv_day)
        val nightTv = findViewById<AppCompatCheckedTextView?>(R.id.tv_night)
        autoTv?.onViewClick {
            selectModeView(autoTv)
        }
        dayTv?.onViewClick {
            selectModeView(dayTv)
        }
        nightTv?.onViewClick {
            selectModeView(nightTv)
        }

        // 40dp converted to pixels. Index 1 of compoundDrawables is the top drawable, and it is
        // given kb×kb bounds.
        val kb = ConvertHelper.dip2px(this, 40f)
        findViewById<CheckedTextView>(R.id.tv_auto)?.compoundDrawables?.get(1).setDrawableBounds(kb)
        findViewById<CheckedTextView>(R.id.tv_day)?.compoundDrawables?.get(1).setDrawableBounds(kb)
        findViewById<CheckedTextView>(R.id.tv_night)?.compoundDrawables?.get(1).setDrawableBounds(kb)
    }

    override fun navigationBarColor(): Int {
        return ContextCompat.getColor(this, R.color.color_161823)
    }

    override fun isBarDarkMode(): Boolean {
        return true
    }

    override fun onDestroy() {
        // Saves before the base class tears down, so the final in-memory choices are written.
        saveNavConfig()
        super.onDestroy()
    }

    /**
     * Any type other than INSIDE, null included, makes the mode container intercept touches and
     * shows the selected mode unchecked. navMode itself is left unchanged, so switching back to
     * INSIDE re-checks the same view.
     */
    private fun refreshModeView() {
        if (NavType.INSIDE != navConfig?.navType) {
            findViewById<InterceptRelativeLayout>(R.id.changeModeParent)?.setIntercept(true)
            selectedView?.isChecked = false
        } else {
            findViewById<InterceptRelativeLayout>(R.id.changeModeParent)?.setIntercept(false)
            selectedView?.isChecked = true
        }
    }

    private fun loadNavConfig(): NavConfig? {
        return SPUtil.getObject("nav_setting_config", NavConfig::class.java)
    }

    private fun saveNavConfig() {
        SPUtil.saveObject("nav_setting_config", navConfig ?: NavConfig())
    }

    /**
     * Gives the drawable square bounds anchored at 0,0 and does nothing for null.
     */
    private fun Drawable?.setDrawableBounds(size: Int) {
        this?.setBounds(0, 0, size, size)
    }

    private fun selectModeView(modeView: AppCompatCheckedTextView?) {
        // Tapping the view that is already selected returns here, so the view is not toggled off
        // and the mode stays selected.
        if (selectedView?.id == modeView?.id) return
        // 自身可以根据onchange方法自动取消选中，但不作用于别人
        selectedView?.toggle()
        modeView?.toggle()
        val id = modeView?.id
        selectedView = modeView
        // The mode is taken from the view id, and any id other than night or day maps to AUTO.
        navConfig?.navMode = when (id) {
            R.id.tv_night -> NavMode.NIGHT
            R.id.tv_day -> NavMode.DAY
            else -> NavMode.AUTO
        }
    }

    /**
     * Lists the navigation types, using the row text colour to mark the current one. A null list
     * yields zero rows.
     */
    class NavTypeAdapter(private val ctx: Context, private val navStates: List<NavigationState>?) : BaseAdapter() {
        override fun getCount(): Int = navStates?.size ?: 0

        override fun getItem(position: Int): NavigationState? = navStates?.get(position)

        override fun getItemId(position: Int): Long = position.toLong()

        /**
         * Inflates a new row with a tagged holder, or reuses convertView and its tag. A checked
         * state is coloured gradientColorEnd and any other state color_222222.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var holder: NavTypeHolder?
            val view = if (convertView == null) {
                LayoutInflater.from(ctx).inflate(R.layout.item_nav_type, parent, false).also {
                    holder = NavTypeHolder()
                    holder?.nameView = it.findViewById(R.id.navText)
                    it.tag = holder
                }
            } else {
                holder = convertView.tag as NavTypeHolder
                convertView
            }
            val state = getItem(position)
            state?.let {
                holder?.nameView?.text = it.name
                holder?.nameView?.setTextColor(ContextCompat.getColor(ctx, if (it.checked) {
                    R.color.gradientColorEnd
                } else {
                    R.color.color_222222
                }))
            }
            return view
        }

    }

    /**
     * Caches a row's text view in its tag so recycled rows skip findViewById.
     */
    class NavTypeHolder {
        var nameView: TextView? = null
    }

    /**
     * On every tap, marks only the state whose type matches the current navType, then refreshes
     * the adapter and shows the dialog.
     */
    private class SubtitleClickListener(private val activity: NavigateSettingActivity, private val listView: ListView) :
        View.OnClickListener {
        override fun onClick(v: View) {
            if (activity.bottomDialog == null) {
                activity.bottomDialog = BottomDialog(activity)
                activity.bottomDialog?.setCustomView(listView)
            }
            // Example: with navType GAODE, only the Gaode row gets checked = true.
            activity.navStates?.forEach { state ->
                state.checked = state.type == activity.navConfig?.navType
            }
            activity.navAdapter?.notifyDataSetChanged()
            activity.bottomDialog?.show()
        }
    }
}
