/*
 * Keeps string values in one private SharedPreferences file, each saved with a companion key that
 * holds its write time in ms. get returns null for an absent key, which the Async wrapper's Maybe
 * turns into an empty completion.
 */
package app.kit.base.core.kv.store

import android.content.Context
import com.lib.core.base.util.app.MagicCameraApp
import io.reactivex.Maybe

/** A small key-value store over SharedPreferences; `async` reads off the caller's thread as Rx sources. */
object KvLite {
    private fun prefs() = MagicCameraApp.getInstance().getSharedPreferences("kv_lite", Context.MODE_PRIVATE)

    fun put(key: String, value: String) {
        prefs().edit().putString(key, value).putLong("$key#time", System.currentTimeMillis()).apply()
    }

    fun get(key: String): KvEntry? {
        val value = prefs().getString(key, null) ?: return null
        return KvEntry(value, prefs().getLong("$key#time", 0L))
    }

    val async = Async()

    class Async {
        fun getKvRaw(key: String): Maybe<KvEntry> = Maybe.fromCallable { get(key) }
    }
}
