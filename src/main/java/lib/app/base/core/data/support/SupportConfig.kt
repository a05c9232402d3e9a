package lib.app.base.core.data.support

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.bralevex.library.baselibrary.cache.CommonCacheModel

/** Customer-service contact of the organisation, from the cached common config. */
object SupportConfig {

    /** The customer-service phone number; null until the common config has one. */
    @JvmStatic
    fun getSupportContact(): String? = CommonCacheModel.getInstance().getCommonConfig().supportPhone
}

/** Opens the dialer with the customer-service number; a missing number opens nothing. */
fun contactSupport(context: Context, phone: String?) {
    if (phone.isNullOrEmpty()) return
    // The number goes into a tel: URI unchanged. ACTION_DIAL only fills in the dialer and needs no
    // call permission.
    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
    // NEW_TASK lets a non-Activity context, such as the application context, start the dialer.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}
