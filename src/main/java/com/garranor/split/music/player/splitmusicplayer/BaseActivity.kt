/*
 * Open base activity whose onCreate only calls the superclass and adds no behaviour.
 */
package com.garranor.split.music.player.splitmusicplayer

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
