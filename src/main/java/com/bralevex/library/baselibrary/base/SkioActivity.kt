/*
 * Keeps the screen on only while the activity is in the foreground: onResume adds the flag and
 * onPause clears it. It also builds one network-error dialog on first use and reuses it. Its
 * positive button opens the wireless settings screen.
 */
package com.bralevex.library.baselibrary.base

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

open class SkioActivity : AppCompatActivity() {
    private  var  networkErrorDialog:AlertDialog? = null

    override fun onPause() {
        super.onPause()

        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    fun dismissNetworkDialog(){
        networkErrorDialog?.dismiss()
    }

    fun showNetworkErrorDialog(){

        // The dialog is created once and then reused.
        if(networkErrorDialog == null){
            networkErrorDialog = AlertDialog.Builder(this)
                .setMessage("当前网络不可用，请检查网络连接。点击设置，进入网络设置页面")
                .setPositiveButton("设置",object:DialogInterface.OnClickListener{
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
                    }
                } ).setNegativeButton("关闭",null).create()

        }
        // A dialog that is already visible is not shown a second time.
        if(!(networkErrorDialog?.isShowing ?: false)){
            networkErrorDialog?.show()
        }
    }

}
