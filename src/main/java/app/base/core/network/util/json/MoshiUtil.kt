package app.base.core.network.util.json

import com.bralevex.library.util.json.MoshiFactory
import com.squareup.moshi.Moshi

/**
 * The app's one shared Moshi (with the BigDecimal adapter), used by the HTTP client and for
 * local JSON.
 */
object MoshiUtil {

    /**
     * Built on first use and then shared by every caller.
     */
    private val sharedMoshi: Moshi by lazy { MoshiFactory.build() }

    @JvmStatic
    fun getMoshi(): Moshi = sharedMoshi
}
