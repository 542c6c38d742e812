package com.garranor.split.music.player.splitmusicplayer

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garranor.split.music.player.splitmusicplayer.service.MusicService
import org.junit.Before
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Starts the app as a user does, over a media store holding three short songs made here; home()
 * lets the splash pass. Helpers tap what a user taps.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @get:Rule
    val temporaryFolder = TemporaryFolder()
    lateinit var host: AppHost
    lateinit var songs: File
    val activity get() = host.activity

    @Before
    fun startApp() {
        // the players are static, so none may be left over from an earlier test
        MusicService.leftMediaPlayer = null
        MusicService.rightMediaPlayer = null
        MusicService.simpleMediaPlayer = null
        songs = temporaryFolder.newFolder("Music")
        writeSong("alpha.wav", "Alpha", "Artist One", "First Album", 10)
        writeSong("bravo.wav", "Bravo", "Artist Two", "Second Album", 11)
        writeSong("charlie.wav", "Charlie", "Artist One", "Second Album", 12)
        host = AppHost(songs)
        host.launch()
    }

    /** Lets the 3 s splash pass, onto Home. */
    fun home() = host.idle(3500)

    /** Home, then the library, then a tap on a song: it plays in the simple player. */
    fun playInSimplePlayer(row: Int) {
        home()
        click(R.id.librayCardView)
        tapRow(row, ms = 500)
    }

    /** Opens a split half's library popup with its button and picks the entry. */
    fun openLibrary(button: Int, entry: Int) {
        click(button)
        dialogView<View>(entry).performClick()
        host.idle()
    }

    /** On the playlists screen: the add button, a name, OK. */
    fun createPlaylist(name: String) {
        click(R.id.addBTn)
        dialogView<EditText>(R.id.AddFolderET).setText(name)
        dialogView<View>(R.id.okBtn).performClick()
        host.idle()
    }

    /** A silent WAV file with INFO tags, seconds long (1000 one-byte samples a second). */
    fun writeSong(name: String, title: String, artist: String, album: String, seconds: Int) {
        fun chunk(id: String, body: ByteArray): ByteArray {
            val padded = body.size + body.size % 2
            return ByteBuffer.allocate(8 + padded).order(ByteOrder.LITTLE_ENDIAN)
                .put(id.toByteArray()).putInt(body.size).put(body).array()
        }
        val info = "INFO".toByteArray() + listOf("INAM" to title, "IART" to artist, "IPRD" to album)
            .map { (id, text) -> chunk(id, text.toByteArray() + 0) }.reduce(ByteArray::plus)
        val format = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
            .putShort(1).putShort(1).putInt(1000).putInt(1000).putShort(1).putShort(8).array()
        val body = "WAVE".toByteArray() + chunk("fmt ", format) + chunk("LIST", info) +
            chunk("data", ByteArray(1000 * seconds) { 128.toByte() })
        File(songs, name).writeBytes(chunk("RIFF", body))
    }

    fun screen(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.container)

    fun <T : View> view(id: Int): T = activity.findViewById(id)!!

    fun text(id: Int): String = view<TextView>(id).text.toString()

    fun click(id: Int, ms: Long = 0) {
        view<View>(id).performClick()
        host.idle(ms)
    }

    fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        host.idle()
    }

    fun rows(list: RecyclerView = view(R.id.recyclerView)): List<View> {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    fun rowTitles(list: RecyclerView = view(R.id.recyclerView)) =
        rows(list).map { it.findViewById<TextView>(R.id.songTitle)!!.text.toString() }

    /** Taps the view id in the row at position (the whole row by default). */
    fun tapRow(position: Int, id: Int = R.id.songLayout, list: RecyclerView = view(R.id.recyclerView), ms: Long = 0) {
        rows(list)[position].findViewById<View>(id)!!.performClick()
        host.idle(ms)
    }

    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    fun <T : View> dialogView(id: Int): T = dialog().findViewById(id)!!

    /** Taps the entry of the open popup menu whose title starts with item. */
    fun menu(item: String) {
        val entries = shadowOf(host.app).latestPopupWindow.contentView as android.view.ViewGroup
        (0 until entries.childCount).map { entries.getChildAt(it) as TextView }
            .first { it.text.startsWith(item) }.performClick()
        host.idle()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun icon(id: Int, root: View = activity.window.decorView): Int =
        shadowOf(root.findViewById<ImageView>(id)!!.drawable).createdFromResId

    /** How many receivers are registered for the broadcast action. */
    fun receivers(action: String) = shadowOf(host.app).registeredReceivers.count { it.intentFilter.hasAction(action) }

    fun playlistFolder(name: String) = File(activity.getExternalFilesDir(null), "Playlists/$name")
}
