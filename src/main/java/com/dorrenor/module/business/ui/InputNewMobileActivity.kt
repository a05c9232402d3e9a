/*
 * Lets the user enter a new mobile number and start its verification. A text watcher on the input
 * regroups what is typed into 3-4-4 blocks separated by spaces, and rewrites the text and caret
 * whenever the grouping changes. The button runs submitNewMobile. It strips the spaces and stops
 * with a toast at the first failing check: the simple mobile pattern, then equality with the
 * cached user phone, then network connectivity. VerifyNewMobileActivity is launched with the bare
 * number only when all three checks pass.
 */
package com.dorrenor.module.business.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.RegexUtils
import com.dorrenor.module.basecommon.cache.CacheModel
import com.dorrenor.module.business.R
import com.dorrenor.module.business.ui.base.BaseTitleActivity
import kotlinx.android.synthetic.main.activity_input_new_mobile.*
import com.dorrenor.module.common.utils.ToastUtils

/**
 * 输入新手机号页面
 */
class InputNewMobileActivity : BaseTitleActivity() {

    override fun getPageTitle(): String = getString(R.string.str_change_mobile)

    override fun getLayoutId(): Int {
        return R.layout.activity_input_new_mobile
    }

    override fun handleIntent(intent: Intent?) {
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initView() {
        et_mobile?.isFocusable = true
        et_mobile?.isFocusableInTouchMode = true
        et_mobile?.requestFocus()
        et_mobile?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                if (!charSequence.isNullOrEmpty()) {
                    val contentBuilder = StringBuilder()
                    // 按 3-4-4 的格式重新插入空格
                    charSequence.forEachIndexed { index, c ->
                        if (index == 3 || index == 8 || c != ' ') {
                            contentBuilder.append(c)
                            // Each time the builder reaches 4 or 9 characters without a trailing
                            // space, a space is inserted before the last character, so typing 1381
                            // yields 138 1.
                            if ((contentBuilder.length == 4 || contentBuilder.length == 9) && contentBuilder[contentBuilder.length - 1] != ' ') {
                                contentBuilder.insert(contentBuilder.length - 1, ' ')
                            }
                        }
                    }
                    // setText below re-enters this callback, and the second pass rebuilds the same
                    // string, so this check ends the recursion.
                    if (contentBuilder.toString() != charSequence.toString()) {
                        var index = start + 1 /*被编辑过的字符的起始下标,因为String的下标从0开始,所以要加1*/
                        // 输入第四位或第九位,补上空格带来的下标变动,保证不因为空格导致光标位置不稳定
                        if (contentBuilder.getOrNull(start) == ' ') {
                            // Deleting the space from 138 1234 gives start 3 and before 1, so
                            // index goes from 4 to 3, leaving the caret before the reinserted
                            // space.
                            index = if (before == 0) (index + 1) else (index - 1)
                        } else {
                            //删除一位时,下标还要向前挪一位
                            if (before == 1) {
                                index -= 1
                            }
                        }
                        et_mobile?.setText(contentBuilder.toString())
                        // minOf keeps the caret within the rebuilt text.
                        et_mobile?.setSelection(minOf(index, contentBuilder.length))
                    }
                }

            }
        })
    }

    override fun initListeners() {
        btn_get_verify_code?.setOnClickListener {
            submitNewMobile()
        }
    }

    override fun isDarkMode(): Boolean {
        return false
    }

    private fun submitNewMobile() {
        // The grouping spaces are removed so the checks see the number without them.
        val mobile = et_mobile?.text.toString().replace(" ", "")
        if (!RegexUtils.isMobileSimple(mobile)) {
            ToastUtils.show(this, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\u7801")
            return
        }
        // A null cached phone never equals the input, so this check then passes.
        val cacheMobile = CacheModel.instance.user.phone?.trim()
        if (mobile == cacheMobile){
            ToastUtils.show(this, "\u5f53\u524d\u624b\u673a\u53f7\u5df2\u5b58\u5728")
            return
        }
        if (!NetworkUtils.isConnected()){
            ToastUtils.show(this, "\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5")
            return
        }
        VerifyNewMobileActivity.launch(mobile, this)
    }
}
