/*
 * Checks runtime permissions for an Activity and starts the system request dialog when they are
 * missing. Each method returns true only if access is already granted. A false result means the
 * user's answer arrives later through the Activity's onRequestPermissionsResult. The media check
 * chooses between READ_MEDIA_AUDIO on Android 13 (TIRAMISU) and later, and the read and write
 * external storage pair on earlier versions.
 */
package com.garranor.split.music.player.splitmusicplayer.utils

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class permissionClass {

    companion object{

        fun getMediaPermission(ctx: Activity):Boolean{

            // From API 33, audio access is one granular permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                if (ContextCompat.checkSelfPermission(
                        ctx,
                        android.Manifest.permission.READ_MEDIA_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
                ) {

                    return true
                } else {

                    // The request code comes from Constants, so the result callback can match this
                    // request.
                    ActivityCompat.requestPermissions(
                        ctx,
                        arrayOf(android.Manifest.permission.READ_MEDIA_AUDIO),
                        Constants.READ_EXTERNAL_STORAGE_PERMISSION_CODE
                    )

                    return false
                }
            } else {

                // Both older permissions must be granted; if either one is missing, both are
                // requested together.
                if (ContextCompat.checkSelfPermission(
                        ctx,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        ctx,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {

                    return true
                } else {

                    ActivityCompat.requestPermissions(
                        ctx,
                        arrayOf(
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ),
                        Constants.READ_EXTERNAL_STORAGE_PERMISSION_CODE
                    )

                    return false
                }
            }
        }

        fun getPostPermission(ctx: Activity):Boolean{

            // Before API 33, notifications need no runtime grant, so the else branch returns true
            // without asking.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(
                        ctx,
                        android.Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    return true
                } else {
                    // 1212 is a literal request code, different from the media code, so the result
                    // callback can tell the two requests apart.
                    ActivityCompat.requestPermissions(
                        ctx,
                        arrayOf(android.Manifest.permission.POST_NOTIFICATIONS),
                        1212
                    )
                    return false
                }
            } else return true
        }
    }
}
