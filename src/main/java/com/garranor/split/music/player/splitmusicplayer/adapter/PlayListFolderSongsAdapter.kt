/*
 * Shows the songs of one playlist folder in a RecyclerView and sets each row up for one of three
 * player modes, chosen by the from string: the left or right half of the split player, or the
 * simple player. Tapping a row stores the whole list, the tapped index and start flags in shared
 * preferences, starts MusicService and swaps in the matching player fragment. The favourite button
 * keeps a Gson-encoded favourite list in the "my_prefs" preferences through putInSP and getInSP.
 * Each row's more menu acts on the row whose index its more button last wrote to itemPosition:
 * delete removes the file from the playlist folder after a confirm dialog, and the other items set
 * the song as ringtone or share it.
 */
package com.garranor.split.music.player.splitmusicplayer.adapter

import android.app.Dialog
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.garranor.split.music.player.splitmusicplayer.MainActivity
import com.garranor.split.music.player.splitmusicplayer.R
import com.garranor.split.music.player.splitmusicplayer.databinding.PlaylistDeleteDialogBinding
import com.garranor.split.music.player.splitmusicplayer.databinding.SongsRvItemsBinding
import com.garranor.split.music.player.splitmusicplayer.fragments.PlayListFragment
import com.garranor.split.music.player.splitmusicplayer.fragments.SimplePlayerFragment
import com.garranor.split.music.player.splitmusicplayer.fragments.SplitPlayerFragment
import com.garranor.split.music.player.splitmusicplayer.model.AudioModel
import com.garranor.split.music.player.splitmusicplayer.service.MusicService
import com.garranor.split.music.player.splitmusicplayer.utils.SharedPref
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.skydoves.powermenu.MenuAnimation
import com.skydoves.powermenu.OnMenuItemClickListener
import com.skydoves.powermenu.PowerMenu
import com.skydoves.powermenu.PowerMenuItem
import java.io.File

/**
 * Owns playlistFolderSongList and changes it in place when a song is deleted, so getItemCount
 * follows it. folderName names the folder under the app's external files "Playlists" directory
 * that deleteFromPlaylist searches. fragmentManager must host R.id.container, which
 * replaceFragment targets. from is matched against exact strings in onBindViewHolder. For any
 * other value, rows get only title, artist and favourite icon, with no click handlers. from is
 * also passed on to PlayListFragment when the list empties.
 */
class PlayListFolderSongsAdapter(private val context: Context, private var playlistFolderSongList: ArrayList<AudioModel>, private val folderName: String, private val from: String, private val fragmentManager: FragmentManager) :
    RecyclerView.Adapter<PlayListFolderSongsAdapter.ViewHolder>() {
    /**
     * Index of the row whose more button was tapped last. The menu listener and the delete dialog
     * read this field instead of a bind-time position. It is set back to 0 after a successful
     * delete.
     */
    private var itemPosition= 0
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is made once per inflated row view and reused for every later bind of that
         * holder.
         */
        var binding = SongsRvItemsBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed so
        // the root's layout params are resolved against it.
        val view = LayoutInflater.from(context).inflate(R.layout.songs_rv_items,parent,false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each row builds its own menu, so the more button shows the menu of its own row. It is
        // assigned on every API level the app runs on (24, N, and above), as the more button
        // needs.
        lateinit var powerMenu: PowerMenu
        // The click handlers below capture this position at bind time. They stay correct only
        // while rows are rebound after the list changes, which is why deleteFromPlaylist calls
        // notifyItemRangeChanged.
        val model = playlistFolderSongList[position]
        holder.binding.songTitle.text = model.name
        holder.binding.songArtist.text = model.artistName
        // The playing animation is hidden on every bind and nothing in this adapter shows it, so a
        // recycled row never keeps it visible.
        holder.binding.playingGif.visibility = View.GONE

        // Default icon from the model's flag. The left and simple branches set the same pair
        // again, and the right branch replaces it with its own icons.
        if(model.isFavourite){
            holder.binding.favouriteBtn.setImageResource(R.drawable.favorite_fill)
        }else{
            holder.binding.favouriteBtn.setImageResource(R.drawable.favorite_icon)
        }

        // One listener is made per bind and given to whichever menu this branch builds. ind is the
        // item's index in the order the items were added: 0 delete or remove, 1 set as tone,
        // anything else share. itemPosition is read when an item is clicked, not at bind.
        val onMenuItemClick = OnMenuItemClickListener<PowerMenuItem> { ind, item ->
            val currentPosition = itemPosition
            when (ind) {

                0 -> {
                    // The range check keeps a stale index from reaching deleteFromPlaylist. For
                    // example, itemPosition 4 on a list of 4 songs fails 0..<4, so no dialog
                    // opens.
                    if (currentPosition in 0..<playlistFolderSongList.size) {
                        deleteFromPlaylist(currentPosition)
                    }
                }

                1 -> {
                    // setAsRingtone says itself whether the tone was set.
                    setAsRingtone(context, model)
                }

                else -> {
                    // Share and set-as-tone use the model captured by this row's bind, while
                    // delete goes by itemPosition. Both name the same row, because each row's more
                    // button shows that row's menu and sets itemPosition to that row's position.
                    shareAudio(model)
                }
            }
            // The menu closes after any item, even while the delete dialog is still opening.
            powerMenu.dismiss()
        }
        // The three branches differ only in preference keys, icons, menu labels, card colour and
        // target fragment; the favourite logic is repeated in each.
        when(from){
            "from_left_player" -> {
                // Loaded at bind time; the click handler reloads it before using it.
                var favouriteList: ArrayList<AudioModel> = getInSP("favourite_list")
                if (model.isFavourite) {
                    holder.binding.favouriteBtn.setImageResource(R.drawable.favorite_fill)
                } else {
                    holder.binding.favouriteBtn.setImageResource(R.drawable.favorite_icon)
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The order of addItem calls fixes the ind values the listener switches on:
                    // DELETE 0, SET AS TONE 1, SHARE 2.
                    powerMenu = PowerMenu.Builder(context)
                        .addItem(PowerMenuItem("DELETE", false, R.drawable.dell_icon)) // add an item.
                        .addItem(
                            PowerMenuItem(
                                "SET AS TONE",
                                false,
                                R.drawable.settone_icon
                            )
                        )
                        .addItem(PowerMenuItem("SHARE", false, R.drawable.share_icon))
                        .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                        .setMenuRadius(15f) // sets the corner radius.
                        .setMenuShadow(20f) // sets the shadow.
                        .setIconPadding(10)
                        .setIconSize(25)
                        .setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.backgroundCardView
                            )
                        )
                        .setMenuRadius(10f)
                        .setTextColor(ContextCompat.getColor(context, R.color.white))
                        .setTextGravity(Gravity.START)
                        .setTextGravity(Gravity.CENTER)
                        .setSelectedTextColor(Color.WHITE)
                        .setMenuColor(
                            ContextCompat.getColor(
                                context,
                                R.color.backgroundCardView
                            )
                        ) // sets a background color.
                        .setPadding(5)
                        .setSelectedMenuColor(
                            ContextCompat.getColor(
                                context,
                                android.R.color.transparent
                            )
                        )
                        .setOnMenuItemClickListener(onMenuItemClick)
                        .build()
                }
                holder.binding.songLayout.setOnClickListener {
                    SharedPref.put("is_from", "from_left_player")
                    // The whole list is saved under "left_songs_list"; the position stored below
                    // is an index in it.
                    putInSP("left_songs_list", playlistFolderSongList)
                    // Tapping the third row stores 2, an index into the list saved just above. The
                    // stored playback position is reset to 0 for the new pick.
                    SharedPref.put("left_current_playing_position", position)
                    SharedPref.put("left_current_playback_position", 0)
                    SharedPref.put("left_simple_is_playing", true)
                    SharedPref.put("from_simple_player_library", true)
                    // Every key is written before the service is started and before the fragment
                    // is swapped.
                    startService()

                    // The replace is not added to the back stack, so Back does not pop the
                    // container to this list.
                    replaceFragment(SplitPlayerFragment(),false)
                }

                holder.binding.moreBtn.setOnClickListener { v: View ->
                    powerMenu.showAsAnchorRightTop(v)

                    // itemPosition is written after the menu is shown. A menu item can only be
                    // clicked later, so the listener sees this row's index.
                    itemPosition = position

                }

                // model.isFavourite flips at once, so the icon and later taps on this row agree,
                // while the stored add waits 500 ms.
                holder.binding.favouriteBtn.setOnClickListener { v: View? ->
                    if(!model.isFavourite){
                        holder.binding.favouriteBtn.setImageResource(R.drawable.favorite_fill)
                        // Adding checks the loaded list with contains, which relies on AudioModel
                        // equality. Removal below matches by name only.
                        // Re-reads the stored list, so favourites saved since bind are kept.
                        favouriteList = getInSP("favourite_list")
                        // If an equal song is already stored, only the flag and icon change and
                        // nothing is saved.
                        if(!favouriteList.contains(playlistFolderSongList[position])){
                            Handler(Looper.getMainLooper()).postDelayed({
                                // Both branches add the row's song and save the list; the empty
                                // case only swaps in a new list first. Example: with no stored
                                // favourites the key ends up holding a one-song list.
                                if(favouriteList.isEmpty()){
                                    favouriteList = ArrayList()
                                    // playlistFolderSongList[position] is read when the delayed
                                    // block runs, 500 ms after the tap.
                                    favouriteList.add(playlistFolderSongList[position])
                                    putInSP("favourite_list",favouriteList)
                                    Toast.makeText(context, "Add to favourite", Toast.LENGTH_SHORT)
                                        .show()
                                }else{
                                    favouriteList.add(playlistFolderSongList[position])
                                    putInSP("favourite_list",favouriteList)
                                    Toast.makeText(context, "Add to favourite", Toast.LENGTH_SHORT)
                                        .show()
                                }
                            },500)
                        }
                        model.isFavourite = true
                    }else{
                        favouriteList = getInSP("favourite_list")
                        // Removes every stored favourite with this name, so two songs that share a
                        // name are both removed.
                        favouriteList.removeAll { it.name == model.name }
                        putInSP("favourite_list",favouriteList)
                        holder.binding.favouriteBtn.setImageResource(R.drawable.favorite_icon)
                        model.isFavourite = false
                        // Removal is saved at once, with no delay, unlike adding.
                        Toast.makeText(context, "Removed Successfully", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            "from_right_player" -> {
                // Right mode starts with the group icon, then picks right_favorite_fill or group
                // from the flag.
                holder.binding.favouriteBtn.setImageResource(R.drawable.group)
                var favouriteList: ArrayList<AudioModel> = getInSP("favourite_list")
                if (model.isFavourite) {
                    holder.binding.favouriteBtn.setImageResource(R.drawable.right_favorite_fill)
                } else {
                    holder.binding.favouriteBtn.setImageResource(R.drawable.group)
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Same item order, so "Remove " is index 0 and reaches deleteFromPlaylist just
                    // as DELETE does.
                    powerMenu = PowerMenu.Builder(context)
                        .addItem(
                            PowerMenuItem(
                                "Remove ",
                                false,
                                R.drawable.right_dell_icon
                            )
                        ) // add an item.
                        .addItem(
                            PowerMenuItem(
                                "SET AS TONE",
                                false,
                                R.drawable.right_set_tone_icon
                            )
                        )
                        .addItem(
                            PowerMenuItem(
                                "SHARE",
                                false,
                                R.drawable.right_share_icon
                            )
                        )
                        .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                        .setMenuRadius(15f) // sets the corner radius.
                        .setMenuShadow(20f) // sets the shadow.
                        .setIconPadding(10)
                        .setIconSize(25)
                        .setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.backgroundCardView
                            )
                        )
                        .setMenuRadius(10f)
                        .setTextColor(ContextCompat.getColor(context, R.color.white))
                        .setTextGravity(Gravity.START)
                        .setTextGravity(Gravity.CENTER)
                        .setSelectedTextColor(Color.WHITE)
                        .setMenuColor(
                            ContextCompat.getColor(
                                context,
                                R.color.backgroundCardView
                            )
                        ) // sets a background color.
                        .setPadding(5)
                        .setSelectedMenuColor(
                            ContextCompat.getColor(
                                context,
                                android.R.color.transparent
                            )
                        )
                        .setOnMenuItemClickListener(onMenuItemClick)
                        .build()
                }
                // from is fixed per adapter, so every row of a right-mode list gets the orange
                // card. No other branch sets a card colour.
                holder.binding.imageCardView.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.orangeIconColor
                    )
                )
                holder.binding.songLayout.setOnClickListener {
                    SharedPref.put("is_from", "from_right_player")
                    // Same write order as left mode, under the right_ keys.
                    putInSP("right_songs_list", playlistFolderSongList)
                    SharedPref.put("right_current_playing_position", position)
                    SharedPref.put("right_current_playback_position", 0)
                    SharedPref.put("right_simple_is_playing", true)
                    SharedPref.put("from_simple_player_library", true)
                    startService()

                    replaceFragment(SplitPlayerFragment(),false)
                }

                holder.binding.moreBtn.setOnClickListener { v: View ->
                    powerMenu.showAsAnchorRightTop(v)

                    itemPosition = position
                }
                holder.binding.favouriteBtn.setOnClickListener { v: View? ->
                    if(!model.isFavourite){
                        // Same flow as left mode, with the right-side icons.
                        holder.binding.favouriteBtn.setImageResource(R.drawable.right_favorite_fill)
                        // Re-reads the stored list, so favourites saved since bind are kept.
                        favouriteList = getInSP("favourite_list")
                        if(!favouriteList.contains(playlistFolderSongList[position])){
                            Handler(Looper.getMainLooper()).postDelayed({
                                if(favouriteList.isEmpty()){
                                    favouriteList = ArrayList()
                                    favouriteList.add(playlistFolderSongList[position])
                                    putInSP("favourite_list",favouriteList)
                                    Toast.makeText(context, "Add to favourite", Toast.LENGTH_SHORT
                                    ).show()
                                }else{
                                    favouriteList.add(playlistFolderSongList[position])
                                    putInSP("favourite_list",favouriteList)
                                    Toast.makeText(context, "Add to favourite", Toast.LENGTH_SHORT
                                    ).show()
                                }
                            },500)
                        }
                        model.isFavourite = true
                    }else{
                        favouriteList = getInSP("favourite_list")
                        // Matches by name, as in left mode.
                        favouriteList.removeAll { it.name == model.name }
                        putInSP("favourite_list",favouriteList)
                        holder.binding.favouriteBtn.setImageResource(R.drawable.group)
                        model.isFavourite = false
                        Toast.makeText(context, "Removed Successfully", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            "from_simple_player" -> {

                // Simple mode uses the same favourite icons as left mode.
                var favouriteList: ArrayList<AudioModel> = getInSP("favourite_list")
                if (model.isFavourite) {
                    holder.binding.favouriteBtn.setImageResource(R.drawable.favorite_fill)
                } else {
                    holder.binding.favouriteBtn.setImageResource(R.drawable.favorite_icon)
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    powerMenu = PowerMenu.Builder(context)
                        .addItem(PowerMenuItem("DELETE", false, R.drawable.dell_icon)) // add an item.
                        .addItem(
                            PowerMenuItem(
                                "SET AS TONE",
                                false,
                                R.drawable.settone_icon
                            )
                        )
                        .addItem(PowerMenuItem("SHARE", false, R.drawable.share_icon))
                        .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                        .setMenuRadius(15f) // sets the corner radius.
                        .setMenuShadow(20f) // sets the shadow.
                        .setIconPadding(10)
                        .setIconSize(25)
                        .setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.backgroundCardView
                            )
                        )
                        .setMenuRadius(10f)
                        .setTextColor(ContextCompat.getColor(context, R.color.white))
                        .setTextGravity(Gravity.START)
                        .setTextGravity(Gravity.CENTER)
                        .setSelectedTextColor(Color.WHITE)
                        .setMenuColor(
                            ContextCompat.getColor(
                                context,
                                R.color.backgroundCardView
                            )
                        ) // sets a background color.
                        .setPadding(5)
                        .setSelectedMenuColor(
                            ContextCompat.getColor(
                                context,
                                android.R.color.transparent
                            )
                        )
                        .setOnMenuItemClickListener(onMenuItemClick)
                        .build()
                }
                holder.binding.moreBtn.setOnClickListener { v: View ->
                    powerMenu.showAsAnchorRightTop(v)
                    itemPosition = position
                }
                holder.binding.songLayout.setOnClickListener {
                    SharedPref.put("is_from", "from_simple_player")
                    putInSP("simple_songs_list", playlistFolderSongList)
                    // Simple mode stores its row under "SIMPLE_current_playing_position" and
                    // resets the "SIMPLE_current_playback_position" key.
                    SharedPref.put("SIMPLE_current_playing_position", position)
                    SharedPref.put("SIMPLE_current_playback_position", 0)
                    // Unlike the split modes, simple mode writes no is_playing key before starting
                    // the service.
                    SharedPref.put("from_simple_player_library", true)
                    startService()

                    // Opens SimplePlayerFragment instead of SplitPlayerFragment, again without a
                    // back stack entry.
                    replaceFragment(SimplePlayerFragment(),false)
                }

                holder.binding.favouriteBtn.setOnClickListener {
                    if(!model.isFavourite){
                        holder.binding.favouriteBtn.setImageResource(R.drawable.favorite_fill)
                        // Re-reads the stored list, so favourites saved since bind are kept.
                        favouriteList = getInSP("favourite_list")
                        if(!favouriteList.contains(playlistFolderSongList[position])){
                            Handler(Looper.getMainLooper()).postDelayed({
                                // Same delayed add as the split modes: an empty stored list is
                                // replaced by a new one-song list.
                                if(favouriteList.isEmpty()){
                                    favouriteList = ArrayList()
                                    favouriteList.add(playlistFolderSongList[position])
                                    putInSP("favourite_list",favouriteList)
                                    Toast.makeText(context, "Add to favourite", Toast.LENGTH_SHORT).show()
                                }else{
                                    favouriteList.add(playlistFolderSongList[position])
                                    putInSP("favourite_list",favouriteList)
                                    Toast.makeText(context, "Add to favourite", Toast.LENGTH_SHORT).show()
                                }
                            },500)
                        }
                        model.isFavourite = true
                    }else{
                        favouriteList = getInSP("favourite_list")
                        // Removes every stored favourite with the same name.
                        favouriteList.removeAll { it.name == model.name }
                        putInSP("favourite_list",favouriteList)
                        holder.binding.favouriteBtn.setImageResource(R.drawable.favorite_icon)
                        model.isFavourite = false
                        Toast.makeText(context, "Removed Successfully", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Follows the live list, so the count drops by one after each delete.
     */
    override fun getItemCount(): Int {
        return playlistFolderSongList.size
    }
    /**
     * Overwrites the whole key with the list's JSON. Uri fields are written as strings through
     * this file's UriTypeAdapter8D. apply() updates the in-memory preferences at once and writes
     * to disk in the background.
     */
    private fun putInSP(key: String, list: ArrayList<AudioModel>){
        val sharedPreferences = context.getSharedPreferences("my_prefs", Context.MODE_PRIVATE)
        val gson: Gson = GsonBuilder()
            .registerTypeAdapter(Uri::class.java,UriTypeAdapter8D())
            .create()
        val json = gson.toJson(list)
        sharedPreferences.edit().putString(key,json).apply()
    }
    /**
     * Reads with MusicService's UriTypeAdapter8D. A missing key yields the "" default, and an
     * empty string or a JSON null both give a new empty list, so callers can add to the result
     * directly. Example: the first favourite tap on a fresh install gets getString "" and returns
     * ArrayList().
     */
    private fun getInSP(key: String): ArrayList<AudioModel> {
        val sharedPreferences = context.getSharedPreferences("my_prefs", Context.MODE_PRIVATE)
        val gson: Gson = GsonBuilder()
            .registerTypeAdapter(Uri::class.java, MusicService.UriTypeAdapter8D())
            .create()
        val json = sharedPreferences.getString(key, "")
        // The TypeToken keeps the generic element type, so Gson builds AudioModel entries and not
        // plain maps.
        val type = object : TypeToken<ArrayList<AudioModel?>?>() {}.type

        return if (json.isNullOrEmpty()) {
            ArrayList()
        } else {
            gson.fromJson(json, type) ?: ArrayList()
        }
    }

    /**
     * The intent carries no extras; the row handlers store the list and position before calling
     * this.
     */
    private fun startService(){
        val intent = Intent(context, MusicService::class.java)
        context.startService(intent)
    }

    /**
     * The parameter shadows the field. The OK handler reads this.itemPosition, the adapter's
     * field, at the moment OK is pressed.
     */
    private fun deleteFromPlaylist(itemPosition: Int) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.right_player_libray_layout)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog.window!!.setGravity(Gravity.BOTTOM)
        // Needs context to be a MainActivity; any other Context makes this cast throw
        // ClassCastException.
        val binding = PlaylistDeleteDialogBinding.inflate((context as MainActivity).layoutInflater)
        // This second setContentView replaces the layout set above, so the delete dialog binding's
        // views are the ones shown and wired.
        dialog.setContentView(binding.root)
        // Not cancelable, so Back and outside taps do nothing. Only Cancel closes it, or a
        // successful delete after 500 ms.
        dialog.setCancelable(false)
        dialog.show()

        binding.cancelBtn.setOnClickListener {
            dialog.dismiss()
        }

        binding.okBtn.setOnClickListener {
            // The folder is <external files dir>/Playlists/<folderName>. A song is deleted only if
            // its stored path equals a file's absolute path there exactly.
            val appSpecificDir = context.getExternalFilesDir(null)
            val parentDir = File(appSpecificDir, "Playlists")
            val playlistFolder = File(parentDir, folderName)
            Log.d("checkFiles", "deleteFromPlaylist: ${playlistFolder.absolutePath}")

            if (playlistFolder.exists() && playlistFolder.isDirectory) {
                // listFiles returns null on an I/O error; that case falls to the "No files found"
                // toast.
                val files = playlistFolder.listFiles()

                if (files != null) {
                    var isFileDeleted = false

                    for (file in files) {
                        if (playlistFolderSongList[this.itemPosition].path == file.absolutePath) {
                            // The file is deleted first; the list and the RecyclerView change only
                            // when delete returns true.
                            if (file.delete()) {
                                playlistFolderSongList.removeAt(this.itemPosition);
                                // notifyItemRemoved animates the row out, but the remaining rows
                                // still hold handlers with their old positions.
                                notifyItemRemoved(this.itemPosition)

                                Handler(Looper.getMainLooper()).postDelayed({
                                    // Rebinds from the removed index onward, so the captured
                                    // positions shift down. Example: removing index 1 of 4 songs
                                    // moves the song at 2 to index 1, and its rebind captures
                                    // position 1.
                                    notifyItemRangeChanged(this.itemPosition, playlistFolderSongList.size)
                                    this@PlayListFolderSongsAdapter.itemPosition = 0
                                    // The dialog closes only in this delayed block, after the
                                    // rebind has been requested.
                                    dialog.dismiss()
                                }, 500)


                                isFileDeleted = true
                                break
                            } else {
                                // A failed delete shows a toast and the loop goes on.
                                // isFileDeleted stays false, so the not-found toast follows too.
                                Toast.makeText(context, "Failed to delete file", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }

                    // In this case, and in the two error cases below, the dialog stays open until
                    // Cancel is pressed.
                    if (!isFileDeleted) {
                        Toast.makeText(context, "File not found in the directory", Toast.LENGTH_SHORT).show()
                    }
                    // Checked right after removal, before the delayed dismiss runs. An emptied
                    // playlist swaps to PlayListFragment with the same from.
                    if(playlistFolderSongList.isEmpty()){
                        replaceFragment(PlayListFragment(from),false)
                    }
                } else {
                    Toast.makeText(context, "No files found in the directory", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(context, "Directory does not exist", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Replaces whatever fragment is in R.id.container. commit schedules the transaction instead of
     * running it at once. Every call in this adapter passes false, so no back stack entry is made.
     */
    fun replaceFragment(frg: Fragment, addToBackStack: Boolean = false) {
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.container,frg)
        if(addToBackStack){
            // frg.tag names the back stack entry; a fragment not yet added has a null tag.
            transaction.addToBackStack(frg.tag)
        }
        transaction.commit()
    }

    private fun setAsRingtone(context: Context, audios: AudioModel) {
        // Settings.System.canWrite, from API 23, reports whether this app holds the write-settings
        // grant needed to change the default ringtone.
        if (android.provider.Settings.System.canWrite(context)) {
            val uri: Uri =
                ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, audios.id)
            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uri)

            Toast.makeText(context, "Ring set successfully", Toast.LENGTH_SHORT).show()
        } else {
            // Without the grant, this opens the system page for this package and sets nothing, so
            // the user picks SET AS TONE again after granting. FLAG_ACTIVITY_NEW_TASK lets the
            // page start from a non-Activity context.
            val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
            intent.data = Uri.parse("package:" + context.packageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private fun shareAudio(playListAudios: AudioModel) {
        // The copied file lies in app storage, so it is shared as a FileProvider Uri with a grant
        // that lets the receiver read it.
        val songUri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(playListAudios.path))
        val fileShareIntent = Intent(Intent.ACTION_SEND)
        fileShareIntent.type = "audio/*"
        fileShareIntent.putExtra(Intent.EXTRA_STREAM, songUri)
        fileShareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        fileShareIntent.putExtra(Intent.EXTRA_SUBJECT, "Shared Audio File")
        // The chooser lets the user pick the receiving app; the read grant travels with the
        // wrapped intent.
        context.startActivity(Intent.createChooser(fileShareIntent, "Share audio file"))
    }

    /**
     * A Gson adapter that stores a Uri as its string form. write emits JSON null for a null Uri,
     * and read parses the next string token.
     */
    class UriTypeAdapter8D : TypeAdapter<Uri>() {
        override fun write(out: JsonWriter?, value: Uri?) {
            if (value == null) {
                out?.nullValue()
            } else {
                out?.value(value.toString())
            }
        }

        override fun read(`in`: JsonReader?): Uri {
            // Uri.parse on the string from write rebuilds the same Uri, so putInSP's output reads
            // back into equal Uri fields.
            return Uri.parse(`in`?.nextString())
        }
    }

}
