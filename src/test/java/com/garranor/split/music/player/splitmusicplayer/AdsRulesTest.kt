/*
 * Runs the Ads helpers and AppOpenAdManager inside the app that AppTest launches. When
 * showAdmobAds is false, showInter starts the given intent at once and finishes the caller only
 * when its last argument is true. Both fragment variants also commit their transactions without
 * waiting for an ad. With no app open ad, each call completes immediately.
 */
package com.garranor.split.music.player.splitmusicplayer

import android.content.Intent
import com.garranor.split.music.player.splitmusicplayer.AllAds.Ads
import com.garranor.split.music.player.splitmusicplayer.AllAds.AppOpenAdManager
import com.garranor.split.music.player.splitmusicplayer.AllAds.SharedPrefUtils
import com.garranor.split.music.player.splitmusicplayer.fragments.FavouriteFragment
import com.garranor.split.music.player.splitmusicplayer.fragments.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The ad calls' rules: with ads off navigation happens at once, and no app open ad holds the app up. */
class AdsRulesTest : AppTest() {

    @Test
    fun withAdsOffTheNavigationHappensAtOnce() {
        home()
        // The setting that Ads reads; false turns ads off.
        SharedPrefUtils.saveData(activity, "showAdmobAds", false)
        val intent = Intent(activity, MainActivity::class.java)
        // false means the activity stays open after the intent starts.
        Ads.showInter(activity, activity, intent, false)
        assertEquals(intent, shadowOf(host.app).nextStartedActivity)
        assertFalse(activity.isFinishing)

        Ads.showFragmentInterWithCommit(activity, activity,
            activity.supportFragmentManager.beginTransaction().replace(R.id.container, FavouriteFragment()))
        // The transaction is committed asynchronously, so the looper must run before the container
        // shows the new fragment.
        host.idle()
        assertTrue(screen() is FavouriteFragment)
        Ads.showFragmentInterWithCommitStateloss(activity, activity,
            activity.supportFragmentManager.beginTransaction().replace(R.id.container, HomeFragment()))
        host.idle()
        assertTrue(screen() is HomeFragment)

        // true finishes the calling activity after it starts the intent.
        Ads.showInter(activity, activity, intent, true)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun noAppOpenAdReleasesTheCallerAtOnceEachTime() {
        val manager = AppOpenAdManager()
        var released = 0
        manager.showAdIfAvailable(activity) { released++ }
        manager.showAdIfAvailable(activity) { released++ }
        // Two calls give two callbacks, each run at once because no ad was there to show.
        assertEquals(2, released)
        assertFalse(manager.isShowingAd)
    }
}
