/*
 * Gives fragments shared helpers: swapping fragments into R.id.container, saving and loading
 * AudioModel lists as JSON in the "my_prefs" preferences, showing banner and AppBrain interstitial
 * ads, and reading the VIP flag. The ad flow depends on call order. loadAppbrainAds must run
 * first, because emptyAppbrainAds and replaceWithAppbrainAds dereference the builder with !!.
 * replaceWithAppbrainAds stores a pending transaction, and the interstitial's done callback
 * commits it unless isEmptyAd is true.
 */
package com.garranor.split.music.player.splitmusicplayer

import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.appbrain.AdId
import com.appbrain.InterstitialBuilder
import com.garranor.split.music.player.splitmusicplayer.AllAds.Ads
import com.garranor.split.music.player.splitmusicplayer.adapter.SongsAdapter
import com.garranor.split.music.player.splitmusicplayer.model.AudioModel
import com.garranor.split.music.player.splitmusicplayer.utils.Constants
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.lang.reflect.Type

open class BaseFragment : Fragment() {
    var isEmptyAd: Boolean? = false

    /**
     * commitAllowingStateLoss does not throw if the activity has already saved its state; a back
     * stack entry, named by frg.tag, is added only on request.
     */
    open fun replaceFragment(frg: Fragment, addToBackStack: Boolean = false) {
        val fragmentManager = requireActivity().supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.container, frg)
        if (addToBackStack)
            fragmentTransaction.addToBackStack(frg.tag)
        fragmentTransaction.commitAllowingStateLoss()
    }

    fun popBackStack() {
        requireActivity().supportFragmentManager.popBackStack()
    }

    /**
     * Overwrites any earlier list under the key; apply writes to disk asynchronously.
     */
    fun putInSP(key: String, list: ArrayList<AudioModel>) {
        val shared = requireContext().getSharedPreferences("my_prefs", AppCompatActivity.MODE_PRIVATE)
        val gson =
            GsonBuilder().registerTypeAdapter(Uri::class.java, SongsAdapter.UriTypeAdapter8D())
                .create()
        val json = gson.toJson(list)
        shared.edit().putString(key, json).apply()
    }

    fun getInSP(key: String): ArrayList<AudioModel> {
        val audioList: ArrayList<AudioModel>
        val shared = requireContext().getSharedPreferences("my_prefs", AppCompatActivity.MODE_PRIVATE)
        val gson =
            GsonBuilder().registerTypeAdapter(Uri::class.java, UriTypeAdapter8D()).create()
        // A missing key falls back to "", which takes the same empty-list branch as a stored empty
        // string.
        val json = shared.getString(key, "")
        val type: Type = object : TypeToken<ArrayList<AudioModel?>?>() {}.type
        if (json.isNullOrEmpty()) {
            audioList = ArrayList()
        } else {
            // A stored JSON null makes fromJson return null, so the elvis operator still yields an
            // empty list.
            audioList = gson.fromJson(json, type) ?: ArrayList()
        }
        return audioList
    }


    /**
     * Any exception from Ads is printed and swallowed, so a failed banner never crashes the
     * fragment.
     */
    protected open fun showBanner(view: View?) {
        try {
            Ads.showFragmentBanner(requireContext(), view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Null until loadAppbrainAds runs.
     */
    private var appbrainInterstitialBuilder: InterstitialBuilder? = null
    /**
     * Set by replaceWithAppbrainAds and committed later from the interstitial's done callback.
     */
    private var fragmentTransaction: FragmentTransaction? = null

    fun loadAppbrainAds() {
        appbrainInterstitialBuilder =
            InterstitialBuilder.create().setAdId(AdId.DEFAULT).setOnDoneCallback {
                // When isEmptyAd is false, the callback preloads the next ad and commits the
                // pending transaction, so a transaction must already be stored. isEmptyAd must be
                // non-null here.
                if (!isEmptyAd!!) {
                    appbrainInterstitialBuilder!!.preload(requireContext())
                    fragmentTransaction!!.commitAllowingStateLoss()
                }
            }.preload(requireContext())
    }

    /**
     * Shows the interstitial without queuing a transaction.
     */
    open fun emptyAppbrainAds() {
        appbrainInterstitialBuilder!!.show(requireContext())
    }

    /**
     * Builds the same transaction as replaceFragment but defers its commit until the interstitial
     * is done.
     */
    open fun replaceWithAppbrainAds(frg: Fragment, addToBackStack: Boolean = false) {
        val fragmentManager = requireActivity().supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.container, frg)
        if (addToBackStack)
            fragmentTransaction.addToBackStack(frg.tag)
        this.fragmentTransaction = fragmentTransaction
        appbrainInterstitialBuilder!!.show(requireContext())
    }

    open fun checkHideAds(): Boolean {
        val sharedPreferences: SharedPreferences? = requireContext().getSharedPreferences(
            Constants.SHAREDPREFCONST, AppCompatActivity.MODE_PRIVATE
        )
        // Returns false when the VIP flag was never stored.
        return sharedPreferences!!.getBoolean(Constants.VIPUPGRADE, false)
    }

    /**
     * Gson has no built-in mapping for Uri, so it is written as its string form (or JSON null) and
     * read back with Uri.parse.
     */
    class UriTypeAdapter8D : TypeAdapter<Uri>() {
        override fun write(out: JsonWriter?, value: Uri?) {
            if (value == null) {
                out?.nullValue()
            } else {
                out?.value(value.toString())
            }
        }

        override fun read(reader: JsonReader?): Uri? {
            return Uri.parse(reader?.nextString())
        }
    }

}
