/*
 * Stores key-value data in one SharedPreferences file named after the app's package, which opens
 * on first access. init must run before any other call, because opening the file needs the
 * Application. Primitives and strings go straight to the file. Lists are kept as JSON and single
 * objects as Base64-encoded JSON, both through MoshiFactory. Every write uses apply, so it returns
 * before the change reaches disk.
 */
package com.bralevex.library.util.storage

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Base64

import com.squareup.moshi.Types
import com.bralevex.library.util.json.MoshiFactory

object SPUtil {
    private var sharedPreferences: SharedPreferences? = null
    private lateinit var application: Application

    /**
     * Caches the SharedPreferences on first use; reading it before init throws because application
     * is still uninitialized.
     */
    private val sp: SharedPreferences
        get() {
            if (sharedPreferences == null) {
                sharedPreferences =
                    application.getSharedPreferences(
                        application.packageName,
                        Context.MODE_PRIVATE
                    )
            }
            return sharedPreferences!!
        }

    fun clear() {
        sp.edit().clear().apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return sp.getBoolean(key, defaultValue)
    }

    fun getInt(key: String, defaultValue: Int = 0): Int {
        return sp.getInt(key, defaultValue)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getList(key: String, clazz: Class<T>): List<T>? {
        var ret: List<T>? = null
        val str = sp.getString(key, "")
        // A missing key reads as the empty default, so absent and empty entries both give null; a
        // parse failure is printed and also gives null.
        if (str.isNullOrEmpty()) return null
        try {
            val moshi = MoshiFactory.build()
            val listType = Types.newParameterizedType(MutableList::class.java, clazz)
            val jsonAdapter = moshi.adapter<List<T>>(listType)
            ret = jsonAdapter.fromJson(str)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ret
    }

    fun getLong(key: String, defaultValue: Long = 0): Long {
        return sp.getLong(key, defaultValue)
    }

    /**
     * Reads only values written by saveObject, since the stored text must be decoded from Base64
     * before it is parsed as JSON. An absent key returns null.
     */
    fun <T> getObject(key: String, clazz: Class<T>): T? {
        var ret: T? = null
        val str = sp.getString(key, "")
        if (str == "") return null
        try {
            //存储的是Base64编码后的json，先解码再解析
            ret = MoshiFactory.build().adapter<T>(clazz)
                .fromJson(Base64.decode(str!!.toByteArray(), Base64.DEFAULT).toString(charset("UTF-8"))
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ret
    }

    /**
     * Returns null when the key is absent.
     */
    fun getString(key: String): String? {
        return sp.getString(key, null)
    }

    fun init(application: Application) {
        this.application = application
    }

    fun putBoolean(key: String, value: Boolean) {
        sp.edit().putBoolean(key, value).apply()
    }

    /**
     * Always returns true; apply reports no failure to the caller.
     */
    fun putInt(key: String, value: Int): Boolean {
        sp.edit().putInt(key, value).apply()
        return true
    }

    fun putLong(key: String, value: Long): Boolean {
        sp.edit().putLong(key, value).apply()
        return true
    }

    fun putString(key: String, value: String): Boolean {
        sp.edit().putString(key, value).apply()
        return true
    }

    fun remove(key: String) {
        sp.edit().remove(key).apply()
    }

    fun <T> saveList(key: String, list: List<T>?): Boolean {
        var result = false
        try {
            // A null or empty list removes the key, so a later getList returns null, not an empty
            // list.
            if (list.isNullOrEmpty()) {
                sp.edit().remove(key).apply()
            } else {
                val p = MoshiFactory.build()
                    .adapter(List::class.java)
                    .toJson(list)
                sp.edit().putString(key, p).apply()
            }
            result = true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    /**
     * Returns false if Moshi cannot build an adapter for the object's runtime class or if
     * serializing throws; nothing is written in that case.
     */
    fun <T : Any> saveObject(key: String, `object`: T): Boolean {
        var result = false
        try {
            val adapter = MoshiFactory.build().adapter(`object`.javaClass)
            //json经Base64编码后保存
            val jsonString = adapter.toJson(`object`)
            val enc =
                Base64.encode(jsonString.toByteArray(), Base64.DEFAULT).toString(charset("UTF-8"))
            sp.edit().putString(key, enc).apply()
            result = true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

}
