/*
 * Keeps one private preferences file in a process-wide singleton. init must run first, because it
 * sets the lateinit prefs and Gson. After that, put stores primitives natively and anything else
 * as JSON, and get chooses its read method from the runtime type of the default value.
 */
package com.garranor.split.music.player.splitmusicplayer.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object SharedPref {
    private const val PREFS_NAME = "MyPrefs"

    @PublishedApi internal lateinit var prefs: SharedPreferences
    @PublishedApi internal lateinit var gson: Gson

    // Must be called before any other method
    fun init(context: Context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        gson = Gson()
    }

    fun <T> put(key: String, o: T) {
        val editor = prefs.edit()
        when (o) {
            is String -> editor.putString(key, o)
            is Int -> editor.putInt(key, o)
            is Long -> editor.putLong(key, o)
            is Float -> editor.putFloat(key, o)
            is Boolean -> editor.putBoolean(key, o)
            else -> {
                // Any custom object or list → Serialize as JSON
                editor.putString(key, gson.toJson(o))
            }
        }
        // apply updates the in-memory values at once and writes them to disk in the background.
        editor.apply()
    }

    // T is reified so that a list or object default reads back with its full generic type.
    @Suppress("UNCHECKED_CAST")
    inline operator fun <reified T> get(key: String, defaultValue: T): T {
        // A null default falls through to the JSON branch. A primitive default for a key stored as
        // another type makes the typed getter throw ClassCastException.
        return when (defaultValue) {
            is String -> prefs.getString(key, defaultValue) as T? ?: defaultValue
            is Int -> prefs.getInt(key, defaultValue) as T? ?: defaultValue
            is Long -> prefs.getLong(key, defaultValue) as T? ?: defaultValue
            is Float -> prefs.getFloat(key, defaultValue) as T? ?: defaultValue
            is Boolean -> prefs.getBoolean(key, defaultValue) as T? ?: defaultValue
            else -> {
                // Example: get("favs", arrayListOf<AudioModel>()) returns the default when the key
                // is absent or empty; otherwise Gson rebuilds the list through the reified
                // TypeToken.
                val json = prefs.getString(key, "")
                if (json.isNullOrEmpty()) defaultValue
                else gson.fromJson(json, object : TypeToken<T>() {}.type) as T? ?: defaultValue
            }
        }
    }

    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    fun clear() {
        prefs.edit().clear().apply()
    }
}
