package com.garranor.split.music.player.splitmusicplayer

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.garranor.split.music.player.splitmusicplayer.fragments.SplashFragment
import com.garranor.split.music.player.splitmusicplayer.service.MusicService
import com.garranor.split.music.player.splitmusicplayer.utils.SharedPref

class MainActivity : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // SharedPref must be initialised before the put calls below use it.
        SharedPref.init(this)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.backgroundColor)
        // Resets all playing flags at launch so values left from a previous run never show as
        // playing.
        SharedPref.put("left_simple_is_playing", false)
        SharedPref.put("right_simple_is_playing", false)
        SharedPref.put("simple_is_playing", false)


        // Skips adding the splash when the activity is already finishing, or is being recreated
        // with the fragments it had restored.
        if (!isFinishing && savedInstanceState == null)
            replaceFragment(SplashFragment(), addToBackStack = false)
    }

    private fun replaceFragment(frg: Fragment, addToBackStack: Boolean = false) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.container, frg)
        if (addToBackStack)
            fragmentTransaction.addToBackStack(frg.tag)
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Stops MusicService together with the activity so playback does not outlive it, unless the
     * activity is only being recreated for a configuration change.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isChangingConfigurations) return
        SharedPref.put("simple_is_playing", false)
        stopService()
    }

    private fun stopService() {
        val intent = Intent(this, MusicService::class.java)
        stopService(intent)
    }
}
