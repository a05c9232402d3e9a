package com.dorrenor.module.business.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bralevex.library.log.eventmsg.EventMsgFragment
import com.bralevex.library.log.eventmsg.SystemMessageFragment
import com.dorrenor.module.basecommon.cache.CacheModel
import com.dorrenor.module.business.R
import com.dorrenor.module.business.ui.base.BaseBarActivity
import com.google.android.material.tabs.TabLayout

/**
 * 消息中心: two tabs, "消息" (system messages) and "通知" (event notices). Opened from the home
 * toolbar for a result; RESULT_OK tells the home screen the new messages were seen. The extra
 * KEY_GOTO_NOTIFICATION opens the notices tab first.
 */
class MessagesActivity : BaseBarActivity() {

    /**
     * The tab order is fixed: index 0 is system messages and index 1 is event notices.
     * KEY_GOTO_NOTIFICATION relies on index 1.
     */
    private val fragments: List<Fragment> = listOf(SystemMessageFragment(), EventMsgFragment())

    override fun getLayoutId(): Int = R.layout.activity_messages

    override fun getNavigationIcon(): Int? = R.drawable.ic_black_back

    override fun getNavigationListener(): () -> Unit = { finish() }

    override fun getToolbarTitle(): String? = getString(R.string.str_messages)

    override fun handleIntent(intent: Intent?) {
    }

    override fun initView() {
        val viewPager = findViewById<ViewPager>(R.id.view_pager)!!
        viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment = fragments[position]
            override fun getCount(): Int = fragments.size
        }
        findViewById<TabLayout>(R.id.tab_layout)!!.setupWithViewPager(viewPager)
        // Titles are set after setupWithViewPager because that call rebuilds the tabs from the
        // adapter, which supplies no titles.
        resetTitle()
        if (intent?.getBooleanExtra(KEY_GOTO_NOTIFICATION, false) == true) {
            viewPager.currentItem = 1
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The result is set as soon as the screen opens, so backing out at once still reports
        // RESULT_OK.
        setResult(Activity.RESULT_OK)
    }

    override fun setupListeners() {
    }

    /** Tab titles carry the unread count while there is one: "消息(2)", "通知(1)". */
    fun resetTitle() {
        // This returns without changes when the layout has no tab_layout. It is public so the
        // counts can be refreshed later.
        val tabLayout = findViewById<TabLayout>(R.id.tab_layout) ?: return
        val newMessage = CacheModel.instance.newMessage
        tabLayout.getTabAt(0)?.text = title("消息", newMessage.systemMessageCount)
        tabLayout.getTabAt(1)?.text = title("通知", newMessage.pushMessageCount)
    }

    /**
     * For example, a count of 2 gives "消息(2)". Zero or negative counts show the bare name.
     */
    private fun title(name: String, count: Int) = if (count > 0) "$name($count)" else name

    companion object {
        const val KEY_GOTO_NOTIFICATION = "KEY_GOTO_NOTIFICATION"
    }
}
