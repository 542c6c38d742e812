/*
 * Robolectric tests of playback in the simple player and in the left and right halves of the split
 * player, all reached from Home through the AppTest helpers. Assertions read MusicService's static
 * MediaPlayer fields, their shadow channel volumes, private shuffle flags through reflection,
 * on-screen titles and times, and the actions of the service's foreground notification. The wait
 * times passed to click, tapRow and host.idle set how far playback has moved when a check runs.
 * The library lists Alpha, Bravo and Charlie in that order, and one test writes more songs.
 */
package com.garranor.split.music.player.splitmusicplayer

import android.view.View
import com.garranor.split.music.player.splitmusicplayer.fragments.SplitPlayerFragment
import com.garranor.split.music.player.splitmusicplayer.service.MusicService
import com.garranor.split.music.player.splitmusicplayer.utils.SharedPref
import me.tankery.lib.circularseekbar.CircularSeekBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The rules the players follow: which song comes next, in which ear, and who plays at once. */
class PlayerRulesTest : AppTest() {

    /** From Home, the split player with the songs at leftRow and rightRow playing in its halves. */
    private fun playInSplitPlayer(leftRow: Int, rightRow: Int) {
        click(R.id.splitMediaPlayerCard)
        // The left half is given its song first, then the right half.
        openLibrary(R.id.leftPlayerLibraryBtn, R.id.leftAllMusicBtn)
        tapRow(leftRow, ms = 500)
        openLibrary(R.id.rightLibraryIcon, R.id.rightAllMusicBtn)
        tapRow(rightRow, ms = 500)
    }

    private fun serviceFlag(name: String) =
        MusicService::class.java.getDeclaredField(name).apply { isAccessible = true }.getBoolean(host.service.get())

    /**
     * Shadow left and right channel volumes: [1, 0] plays in the left ear only.
     */
    private fun volumes(side: android.media.MediaPlayer?) = shadowOf(side!!).let { listOf(it.leftVolume, it.rightVolume) }

    @Test
    fun eachPlayerResumesFromItsOwnPoint() {
        home()
        click(R.id.splitMediaPlayerCard)
        openLibrary(R.id.rightLibraryIcon, R.id.rightAllMusicBtn)
        tapRow(1, ms = 2500)
        click(R.id.rightPlayerPlayPauseBtn)
        click(R.id.backTohome)
        click(R.id.librayCardView)
        tapRow(0, ms = 4500)
        click(R.id.simplePlayerPlayPauseBtn)
        click(R.id.backTohome)
        click(R.id.splitMediaPlayerCard)
        // The right half paused after about 2.5 s keeps 00:02, even though the simple player
        // played in between.
        assertEquals("00:02", text(R.id.rightSongRunningDuration))
        click(R.id.backTohome)
        click(R.id.simpleMediaPlayerCard)
        // The simple player keeps its own point, about 4.5 s.
        assertEquals("00:04", text(R.id.simpleSongRunningDuration))
    }

    @Test
    fun aSavedLeftSongPastTheListStillOpensTheSplitPlayer() {
        home()
        click(R.id.splitMediaPlayerCard)
        openLibrary(R.id.leftPlayerLibraryBtn, R.id.leftAllMusicBtn)
        tapRow(0, ms = 1500)
        click(R.id.leftPlayerPlayPauseBtn)
        click(R.id.backTohome)
        // Position 3 is past index 2, the last of the three songs.
        SharedPref.put("left_current_playing_position", 3)
        click(R.id.splitMediaPlayerCard)
        assertTrue(screen() is SplitPlayerFragment)
    }

    @Test
    fun nextAndPreviousWrapAroundForEachPlayer() {
        playInSimplePlayer(2)
        click(R.id.simplePlayerNextBtn, 500)
        // Next from Charlie, the last row, wraps to Alpha, and Previous wraps back.
        assertEquals("Alpha", text(R.id.simplePlayerSongTitle))
        click(R.id.simplePlayerPreviousBtn, 500)
        assertEquals("Charlie", text(R.id.simplePlayerSongTitle))

        click(R.id.backTohome)
        playInSplitPlayer(2, 0)
        click(R.id.leftPlayerNextBtn, 500)
        click(R.id.rightPlayerPreviousBtn, 500)
        assertEquals("Alpha", text(R.id.leftPlayerSongName))
        // The left half starts on Charlie and the right on Alpha, so each half wraps in its own
        // direction.
        assertEquals("Charlie", text(R.id.rightPlayerSongName))
    }

    @Test
    fun repeatReplaysTheSongElseTheNextOneFollows() {
        playInSimplePlayer(0)
        click(R.id.simplePlayerRepeatBtn)
        host.idle(10500)
        // The wait is long enough for Alpha to end, as the second half shows by moving on to
        // Bravo, so repeat restarted it.
        assertEquals("Alpha", text(R.id.simplePlayerSongTitle))
        assertTrue(MusicService.simpleMediaPlayer!!.isPlaying)
        click(R.id.simplePlayerRepeatBtn)
        host.idle(10500)
        assertEquals("Bravo", text(R.id.simplePlayerSongTitle))
    }

    @Test
    fun shuffleIsEachPlayersOwnAndNextPicksARandomSong() {
        (1..17).forEach { writeSong("extra$it.wav", "Extra %02d".format(it), "Artist Three", "Third Album", 10) }
        playInSimplePlayer(0)
        click(R.id.simplePlayerShuffleBtn)
        assertTrue(serviceFlag("simpleShuffle"))
        val played = (1..8).map {
            click(R.id.simplePlayerNextBtn, 300)
            text(R.id.simplePlayerSongTitle)
        }
        val titles = rowTitlesOfLibrary()
        // Each step is how far the next title sits after the previous one in the library. Alpha at
        // 0 to Bravo at 1 gives 1, and Charlie at 2 to Alpha at 0 gives (0 - 2 + 20) % 20 = 18;
        // adding 20 keeps the value non-negative.
        val steps = (listOf("Alpha") + played).zipWithNext { a, b -> (titles.indexOf(b) - titles.indexOf(a) + 20) % 20 }
        // Eight steps of 1 would be plain sequential order, so shuffle must break it at least
        // once.
        assertNotEquals(List(8) { 1 }, steps)

        click(R.id.backTohome)
        click(R.id.splitMediaPlayerCard)
        click(R.id.rightPlayerShuffleBtn)
        assertTrue(serviceFlag("rightShuffle"))
        // The right half's shuffle leaves the left half's flag off.
        assertFalse(serviceFlag("leftShuffle"))
    }

    private fun rowTitlesOfLibrary(): List<String> {
        // The library is opened from the player, and back returns to the player.
        click(R.id.simplePlayerAllMusicBtn)
        val titles = rowTitles()
        back()
        return titles
    }

    @Test
    fun onlyOneModePlaysAtATime() {
        home()
        playInSplitPlayer(0, 1)
        click(R.id.backTohome)
        click(R.id.librayCardView)
        tapRow(2, ms = 500)
        assertTrue(MusicService.simpleMediaPlayer!!.isPlaying)
        assertNull(MusicService.leftMediaPlayer)
        // Starting the simple player releases both split halves.
        assertNull(MusicService.rightMediaPlayer)

        click(R.id.backTohome)
        click(R.id.splitMediaPlayerCard)
        click(R.id.leftPlayerPlayPauseBtn, 500)
        assertNull(MusicService.simpleMediaPlayer)
        // Resuming the left half in turn releases the simple player.
        assertTrue(MusicService.leftMediaPlayer!!.isPlaying)
    }

    @Test
    fun previousOnAPausedHalfKeepsItsEar() {
        home()
        playInSplitPlayer(1, 1)
        click(R.id.leftPlayerPlayPauseBtn)
        click(R.id.rightPlayerPlayPauseBtn)
        click(R.id.leftPlayerPreviousBtn, 500)
        click(R.id.rightPlayerPreviousBtn, 500)
        assertEquals("Alpha", text(R.id.leftPlayerSongName))
        // Both halves went back from Bravo to Alpha while paused, yet each kept its own ear and
        // started playing.
        assertEquals(listOf(1f, 0f), volumes(MusicService.leftMediaPlayer))
        assertEquals(listOf(0f, 1f), volumes(MusicService.rightMediaPlayer))
        assertEquals(R.drawable.group, icon(R.id.rightPlayerFavouriteIcon))
        assertTrue(MusicService.leftMediaPlayer!!.isPlaying && MusicService.rightMediaPlayer!!.isPlaying)
    }

    @Test
    fun nextFromTheNotificationWhilePausedPlaysTheNextSong() {
        playInSimplePlayer(0)
        // Sends the PendingIntent of the notification action at this index.
        fun action(index: Int) = shadowOf(host.service.get()).lastForegroundNotification.actions[index].actionIntent.send()
        action(1)
        host.idle()
        // Action 1 leaves no simple player.
        assertNull(MusicService.simpleMediaPlayer)
        action(2)
        host.idle(500)
        // Action 2 then starts the next song, Bravo, and plays it.
        assertEquals("Bravo", text(R.id.simplePlayerSongTitle))
        assertTrue(MusicService.simpleMediaPlayer!!.isPlaying)
    }

    @Test
    fun progressBarCountsMilliseconds() {
        playInSimplePlayer(1)
        host.idle(2000)
        val bar = view<CircularSeekBar>(R.id.circularSeekBar)
        // Bravo lasts 11000 ms, so the bar's maximum is counted in milliseconds.
        assertEquals(11000f, bar.max)
        // The range allows for the wait in tapRow before the 2000 ms idle.
        assertTrue(bar.progress in 2000f..3000f)
    }

    @Test
    fun browsingAnotherListKeepsThePlayingOne() {
        playInSimplePlayer(1)
        click(R.id.backTohome)
        click(R.id.folderCardView)
        tapRow(rowTitles().indexOf("First Album"))
        // First Album holds only Alpha.
        assertEquals(listOf("Alpha"), rowTitles())
        back()
        back()
        click(R.id.simpleMediaPlayerCard)
        click(R.id.simplePlayerNextBtn, 500)
        // Next from Bravo gives Charlie, so the queue is still the full library and not the
        // one-song album that was only browsed.
        assertEquals("Charlie", text(R.id.simplePlayerSongTitle))
    }
}
