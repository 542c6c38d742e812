package com.garranor.split.music.player.splitmusicplayer

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.garranor.split.music.player.splitmusicplayer.service.MusicService
import mediastore.MediaStoreProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

/**
 * What the device does for the app, as Robolectric hosts it: the user allows the media and
 * notification permissions, the media store lists a folder of audio files, the media player knows
 * each file's length, and the app's own MusicService runs when the app starts or binds it.
 */
class AppHost(songs: File) {
    val app = RuntimeEnvironment.getApplication()
    val mediaStore: MediaStoreProvider = Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
    private lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()
    lateinit var service: ServiceController<MusicService>
    private var startId = 0

    init {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        mediaStore.folder = songs
        val path = DataSource::class.java.getDeclaredField("dataSource").apply { isAccessible = true }
        ShadowMediaPlayer.setMediaInfoProvider { source ->
            ShadowMediaPlayer.MediaInfo(MediaStoreProvider.durationOf(File(path.get(source) as String)).toInt(), 0)
        }
    }

    /** Starts the app as its launcher icon does, then creates MusicService for the app to bind. */
    fun launch(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        service = Robolectric.buildService(MusicService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MusicService::class.java), service.get().onBind(Intent())
        )
        idle()
        return activity
    }

    /** Recreates the activity as a device rotation does. */
    fun rotate() {
        controller.recreate()
        idle()
    }

    /** Lets ms of time pass on the main thread, handing each service start to MusicService. */
    fun idle(ms: Long = 0) {
        var left = ms
        do {
            val step = minOf(left, 100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            left -= step
            while (true) {
                val intent = shadowOf(app).nextStartedService ?: break
                if (intent.component?.className == MusicService::class.java.name) {
                    service.withIntent(intent).startCommand(0, ++startId)
                    shadowOf(Looper.getMainLooper()).idle()
                }
            }
        } while (left > 0)
    }
}
