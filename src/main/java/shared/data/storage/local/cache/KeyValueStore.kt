package shared.data.storage.local.cache

import android.content.Context
import android.content.SharedPreferences
import com.dorrenor.module.basecommon.base.BaseApplication
import com.google.gson.Gson

/**
 * Local key-value cache: objects are stored as JSON in the app's SharedPreferences.
 */
object KeyValueStore {
    private val gson = Gson()

    /**
     * Looked up on every access instead of held, so the application context must be set before
     * first use.
     */
    private val sp: SharedPreferences
        get() = BaseApplication.getAppContext().getSharedPreferences("key_value_store", Context.MODE_PRIVATE)

    /**
     * Null when nothing is stored under the key or the stored text does not parse.
     */
    @JvmStatic
    fun <T> get(key: String, clazz: Class<T>): T? {
        val json = sp.getString(key, null) ?: return null
        return try {
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun put(key: String, value: Any?) {
        // apply() writes asynchronously. A null value is stored as the JSON text "null", which
        // get() reads back as null.
        sp.edit().putString(key, gson.toJson(value)).apply()
    }
}
