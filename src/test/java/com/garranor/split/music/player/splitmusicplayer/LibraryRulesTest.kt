/*
 * Robolectric tests that drive the app's screens through helpers inherited from AppTest. They
 * assert on stored preferences, list rows, heart icons, toasts, dialogs, started intents, playlist
 * folders on disk and requested permissions. Every test but the permission one starts from home()
 * and reaches its screen through ordered click and tapRow steps, so that order is the navigation
 * path each assertion depends on. Shadows stand in for the package manager, started activities and
 * permission state.
 */
package com.garranor.split.music.player.splitmusicplayer

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.EditText
import com.garranor.split.music.player.splitmusicplayer.fragments.AddSongsFragment
import com.garranor.split.music.player.splitmusicplayer.fragments.HomeFragment
import com.garranor.split.music.player.splitmusicplayer.fragments.PlayListFragment
import com.garranor.split.music.player.splitmusicplayer.model.AudioModel
import com.garranor.split.music.player.splitmusicplayer.utils.SharedPref
import com.garranor.split.music.player.splitmusicplayer.utils.permissionClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** The rules the song lists, favourites, playlists, stored lists and permissions rest on. */
class LibraryRulesTest : AppTest() {

    /**
     * Opens the playlist screen from Home and creates a playlist with this name; the name test
     * shows that an empty name leaves the dialog open with a toast.
     */
    private fun openPlaylists(name: String) {
        click(R.id.playListCardView)
        createPlaylist(name)
    }

    @Test
    fun sharedPrefKeepsEachTypeAndGivesDefaults() {
        SharedPref.put("s", "text")
        SharedPref.put("i", 7)
        SharedPref.put("l", 8L)
        SharedPref.put("f", 1.5f)
        SharedPref.put("b", true)
        // Each value is read back with a default of its own type, so a match proves the typed
        // getter returned the stored value and not the default.
        assertEquals(listOf("text", 7, 8L, 1.5f, true), listOf(SharedPref["s", ""], SharedPref["i", 0], SharedPref["l", 0L], SharedPref["f", 0f], SharedPref["b", false]))
        // Keys never written give back whichever default is passed, for strings, ints and booleans
        // alike.
        assertEquals(listOf("none", -1, false), listOf(SharedPref["missing", "none"], SharedPref["missing", -1], SharedPref["missing", false]))
        SharedPref.put("list", arrayListOf(1, 2))
        // 1 + 2 = 3 proves both stored elements came back; the empty default would sum to 0.
        assertEquals(3, SharedPref["list", arrayListOf<Int>()].sum())
    }

    @Test
    fun storedSongListsKeepTheirUris() {
        home()
        val home = screen() as HomeFragment
        // The round trip compares whole objects, so every field, the content Uri included, must
        // survive being stored.
        val song = AudioModel(Uri.parse("content://media/external/audio/media/2"), 2, "Bravo", "/music/bravo.wav", "Artist Two", "Second Album", "1700000000", 11000, isFavourite = true)
        home.putInSP("songs", arrayListOf(song))
        assertEquals(arrayListOf(song), home.getInSP("songs"))
        // A key never stored yields an empty list rather than null or an error.
        assertEquals(emptyList<AudioModel>(), home.getInSP("never stored"))
    }

    @Test
    fun favouritesAreMatchedByName() {
        home()
        click(R.id.librayCardView)
        // The favourite is set from the library list, not from the playlist.
        tapRow(0, R.id.favouriteBtn)
        back()
        openPlaylists("Gym")
        tapRow(0)
        click(R.id.addSongs)
        tapRow(0)
        back()
        // The same song added to Gym shows the filled heart both in the playlist row and in the
        // player opened from that row.
        assertEquals(R.drawable.favorite_fill, icon(R.id.favouriteBtn, rows()[0]))
        tapRow(0, ms = 500)
        assertEquals(R.drawable.favorite_fill, icon(R.id.simplePlayerFavouriteIcon))
    }

    @Test
    fun eachRowsMenuActsOnItsOwnRow() {
        home()
        listOf("A", "B", "C").forEach { openPlaylists(it); back() }
        click(R.id.playListCardView)
        // The first row's title is read from the screen, so the assertion holds whatever order the
        // list shows.
        val first = rowTitles()[0]
        tapRow(0, R.id.moreBtn)
        menu("REMOVE PLAYLIST")
        dialogView<View>(R.id.okBtn).performClick()
        // Only the tapped row's folder is gone: if the first row is B, then only A and C remain on
        // disk.
        assertEquals(listOf("A", "B", "C") - first, listOf("A", "B", "C").filter { playlistFolder(it).exists() })
        back()
        click(R.id.folderCardView)
        tapRow(rowTitles().indexOf("Second Album"))
        tapRow(0, R.id.moreBtn)
        menu("SHARE")
        // The share intent is wrapped in a chooser, so the stream Uri is read from the inner
        // EXTRA_INTENT.
        val share = shadowOf(host.app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The first row of Second Album is Bravo, whose content Uri ends in 2, so the menu shared
        // its own row's song.
        assertEquals("2", share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.lastPathSegment)
    }

    @Test
    fun heartsUseTheColoursOfTheirSide() {
        home()
        click(R.id.splitMediaPlayerCard)
        openLibrary(R.id.rightLibraryIcon, R.id.rightAllMusicBtn)
        tapRow(0, R.id.favouriteBtn, ms = 600)
        // The right half uses its own filled drawable for the heart.
        assertEquals(R.drawable.right_favorite_fill, icon(R.id.favouriteBtn, rows()[0]))
        tapRow(0, R.id.favouriteBtn)
        // A second tap clears the favourite, and the unfilled heart is R.drawable.group.
        assertEquals(R.drawable.group, icon(R.id.favouriteBtn, rows()[0]))
        back()
        openLibrary(R.id.leftPlayerLibraryBtn, R.id.leftViewArtistCardView)
        tapRow(rowTitles().indexOf("Artist One"))
        tapRow(0, R.id.favouriteBtn)
        // From the left half, reached through Artist One, the filled heart is the plain
        // favorite_fill.
        assertEquals(R.drawable.favorite_fill, icon(R.id.favouriteBtn, rows()[0]))
    }

    @Test
    fun aPlaylistNeedsANameAndNoTwoShareOne() {
        home()
        openPlaylists("")
        assertEquals("Please Enter playlist Name", toast())
        // An empty name keeps the dialog open instead of closing it.
        assertTrue(dialog().isShowing)
        dialogView<EditText>(R.id.AddFolderET).setText("Gym")
        dialogView<View>(R.id.okBtn).performClick()
        assertTrue(playlistFolder("Gym").isDirectory)
        // addBTn reopens the name dialog on the playlist screen.
        click(R.id.addBTn)
        dialogView<EditText>(R.id.AddFolderET).setText("Gym")
        dialogView<View>(R.id.okBtn).performClick()
        assertEquals("Already found playlist on this name", toast())
        assertTrue(dialog().isShowing)
        // The rejected duplicate adds no row, so Gym is listed once.
        assertEquals(listOf("Gym"), rowTitles())
    }

    @Test
    fun songListsShowEachSongOnceAfterReturning() {
        home()
        click(R.id.folderCardView)
        tapRow(rowTitles().indexOf("Second Album"))
        tapRow(0, R.id.moreBtn)
        menu("ADD TO PLAYLIST")
        // The menu moves to the playlist screen.
        assertTrue(screen() is PlayListFragment)
        back()
        // Returning shows Bravo and Charlie once each; a reload that appended to the old rows
        // would list four.
        assertEquals(listOf("Bravo", "Charlie"), rowTitles())
    }

    @Test
    fun aSearchWithNoMatchEmptiesEachList() {
        home()
        click(R.id.splitMediaPlayerCard)
        // Each entry button is paired with the group row it opens, one artist list and one album
        // list.
        mapOf(R.id.leftViewArtistCardView to "Artist One", R.id.leftViewAlbumBtn to "Second Album").forEach { (entry, group) ->
            openLibrary(R.id.leftPlayerLibraryBtn, entry)
            tapRow(rowTitles().indexOf(group))
            view<EditText>(R.id.searchET).setText("zzz")
            assertEquals(emptyList<String>(), rowTitles())
            back()
            // Two backs leave the group list and then the library, back to the split player.
            back()
        }
        openLibrary(R.id.leftPlayerLibraryBtn, R.id.leftViewPlayListBtn)
        createPlaylist("Gym")
        tapRow(0)
        click(R.id.addSongs)
        assertTrue(screen() is AddSongsFragment)
        // "lph" matches Alpha as a substring, so the search filters on part of the title.
        view<EditText>(R.id.searchET).setText("lph")
        assertEquals(listOf("Alpha"), rowTitles())
        view<EditText>(R.id.searchET).setText("zzz")
        assertEquals(emptyList<String>(), rowTitles())
    }

    @Test
    fun theRatePopupStaysOffOnceAnswered() {
        home()
        // Ten seconds on Home lets the dialog with cancelBtn appear, so it can be dismissed.
        host.idle(10000)
        dialogView<View>(R.id.cancelBtn).performClick()
        click(R.id.simpleMediaPlayerCard)
        // The wait after returning Home is longer than the first one, so a dialog rescheduled on
        // Home would be showing by the check.
        click(R.id.backTohome, 10500)
        assertTrue(screen() is HomeFragment)
        assertFalse(dialog().isShowing)
    }

    @Test
    fun rateFallsBackToTheWebStoreWithoutAStoreApp() {
        home()
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}"))
        shadowOf(activity.packageManager).addResolveInfoForIntent(web, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" }
        })
        // With checkActivities on, Robolectric throws when no activity resolves an intent, so only
        // the web URL registered above can be started.
        shadowOf(host.app).checkActivities(true)
        click(R.id.feedbackImg)
        dialogView<View>(R.id.feedbackBtn).performClick()
        assertEquals(web.data, shadowOf(host.app).nextStartedActivity.data)
    }

    @Test
    fun mediaPermissionIsAskedAsEachSdkNeedsIt() {
        shadowOf(host.app).denyPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        assertFalse(permissionClass.getMediaPermission(activity))
        // On the test's own SDK, only READ_MEDIA_AUDIO is requested.
        assertEquals(listOf(Manifest.permission.READ_MEDIA_AUDIO), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())

        val sdk = Build.VERSION.SDK_INT
        // At SDK 32 the read and write storage pair is asked for; read alone gives false, and read
        // plus write gives true.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 32)
        try {
            shadowOf(host.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
            assertFalse(permissionClass.getMediaPermission(activity))
            assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
            shadowOf(host.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            assertTrue(permissionClass.getMediaPermission(activity))
            shadowOf(host.app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
            // Notification permission is denied yet reported as granted at this SDK.
            assertTrue(permissionClass.getPostPermission(activity))
        } finally {
            // SDK_INT is a static field, so it is restored in finally to keep it from leaking into
            // later tests.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }
}
