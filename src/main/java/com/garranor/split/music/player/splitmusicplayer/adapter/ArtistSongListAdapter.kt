/*
 * Binds an artist's songs into rows styled for either the left or the right half of the split
 * player, chosen by the from string. Tapping a row saves the full song list, the tapped song's
 * index in it and a zero playback position under left_ or right_ prefixed preference keys. It then
 * starts MusicService and swaps in SplitPlayerFragment. Favourites live as a Gson JSON array under
 * favourite_list in the my_prefs preferences, read and written through getFromSP and putInSP, and
 * each row's menu adds the song to a playlist folder, sets it as ringtone or shares it.
 */
package com.garranor.split.music.player.splitmusicplayer.adapter

import android.app.Dialog
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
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
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garranor.split.music.player.splitmusicplayer.MainActivity
import com.garranor.split.music.player.splitmusicplayer.R
import com.garranor.split.music.player.splitmusicplayer.databinding.PlaylistFolderLayoutBinding
import com.garranor.split.music.player.splitmusicplayer.databinding.SongsRvItemsBinding
import com.garranor.split.music.player.splitmusicplayer.fragments.PlayListFragment
import com.garranor.split.music.player.splitmusicplayer.fragments.SplitPlayerFragment
import com.garranor.split.music.player.splitmusicplayer.model.AudioModel
import com.garranor.split.music.player.splitmusicplayer.service.MusicService
import com.garranor.split.music.player.splitmusicplayer.utils.SharedPref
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
 * filterList is what the rows show and can be swapped by filterList(), while Allsongs is the full
 * list saved as the player queue, so a row's index can differ from the stored playing position.
 * from selects the styling and the preference prefix, and fragmentManager is used by
 * replaceFragment on R.id.container.
 */
class ArtistSongListAdapter(
    private val context: Context,
    private var filterList: ArrayList<AudioModel>,
    private val Allsongs: ArrayList<AudioModel>,
    private val from: String,
    private val fragmentManager: FragmentManager
) : RecyclerView.Adapter<ArtistSongListAdapter.ViewHolder>() {
    /**
     * Cached copy of the stored favourites, reloaded from preferences on every bind, so it holds
     * whatever the latest bind read rather than per-row state; being lateinit, it is only readable
     * after a bind or a getFromSP call has set it.
     */
    private lateinit var favouriteList: ArrayList<AudioModel>

    /**
     * Binds the row layout once per inflated view, and the binding is reused each time the
     * RecyclerView recycles that row.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: SongsRvItemsBinding = SongsRvItemsBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.songs_rv_items, parent, false)
        )
    }

    /**
     * Sets text and favourite icon for every row, but click handlers are set only when from is one
     * of the two known side values; any other value gets no listeners from this call.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each row builds its own menu, so the more button shows the menu of its own row.
        lateinit var powerMenu: PowerMenu
        val artistSongs = filterList[position]
        holder.binding.songTitle.text = artistSongs.name
        holder.binding.songArtist.text = artistSongs.artistName
        // Hidden on every bind so that a recycled row never carries the playing indicator over to
        // another song.
        holder.binding.playingGif.visibility = View.GONE
        favouriteList = getFromSP("favourite_list")
        // The icon follows the isFavourite flag on the model itself, not a lookup in the stored
        // favourite list.
        if (artistSongs.isFavourite) {
            holder.binding.favouriteBtn.setImageResource(R.drawable.favorite_fill)
        } else {
            holder.binding.favouriteBtn.setImageResource(R.drawable.favorite_icon)
        }


        // menuPosition is the menu index and must follow the order of addItem calls: 0 add to
        // playlist, 1 set as tone, anything else share. The menu is dismissed after any choice.
        val menuListener = OnMenuItemClickListener<PowerMenuItem> { menuPosition, item ->
            if (menuPosition == 0) {
                val mainFol = context.getExternalFilesDir(null)
                val dir = File(mainFol, "Playlists")
                // A missing Playlists folder is created, so it counts as holding no playlist yet.
                dir.mkdirs()
                if (dir.exists() && dir.isDirectory) {
                    val folders = dir.listFiles { file -> file.isDirectory }
                    // File.listFiles returns null when the folder cannot be listed, and in that
                    // case nothing is shown and only the menu is dismissed.
                    folders?.let {
                        if (folders.toList().isEmpty())
                        {
                            Toast.makeText(context, "No Playlist Found... Please Create New Playlist", Toast.LENGTH_SHORT).show()
                            // The user is sent to PlayListFragment to make a playlist, with from
                            // passed along to it.
                            replaceFragment(PlayListFragment(from))

                        }
                        else{
                            // position is the row index in filterList, and playlistFolder forwards
                            // it with filterList to PlayListAdapter.
                            playlistFolder(position)
                        }
                    }
                }
            } else if(menuPosition==1) {
                // setAsRingtone says itself whether the tone was set.
                setAsRingtone(context, artistSongs)


            }
            else{
                shareAudio(artistSongs)
            }
            powerMenu.dismiss()
        }


        Log.d("from","Value: ${from}")

        // The two branches differ in icons, card colour and which preference key prefix the row
        // tap writes.
        if (from == "from_left_player")
        {
            favouriteList = getFromSP("favourite_list")

            if (artistSongs.isFavourite) {
                holder.binding.favouriteBtn.setImageResource(R.drawable.favorite_fill)
            } else {
                holder.binding.favouriteBtn.setImageResource(R.drawable.favorite_icon)
            }



            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                // Item order here fixes the indices that menuListener checks.
                powerMenu = PowerMenu.Builder(context)
                    .addItem(PowerMenuItem("ADD TO PLAYLIST",false, R.drawable.add_to_playlist_icon))
                    .addItem(PowerMenuItem("SET AS TONE",false,R.drawable.settone_icon))
                    .addItem(PowerMenuItem("SHARE  ",false,R.drawable.share_icon))
                    .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                    .setMenuRadius(15f)
                    .setMenuShadow(20f)
                    .setIconPadding(10)
                    .setIconSize(20)
                    .setBackgroundColor(ContextCompat.getColor(context, R.color.backgroundCardView))
                    .setMenuRadius(10f)
                    .setTextColor(ContextCompat.getColor(context, R.color.white))
                    .setTextGravity(Gravity.START)
                    .setSelectedTextColor(Color.WHITE)
                    .setMenuColor(ContextCompat.getColor(context, R.color.backgroundCardView))
                    .setPadding(5)
                    .setSelectedMenuColor(ContextCompat.getColor(context, android.R.color.transparent))
                    .setOnMenuItemClickListener(menuListener)

                    .build()
            }


            // powerMenu is read when the button is tapped, not at bind time, and shown anchored at
            // the button's top right.
            holder.binding.moreBtn.setOnClickListener { item ->
                powerMenu.showAsAnchorRightTop(item)
            }


            holder.binding.songLayout.setOnClickListener {
                // Marks the left side as the source; the right branch writes from_right_player
                // under the same key.
                SharedPref.put("is_from", "from_left_player")
                // Saved with "left_current_playing_position", which is an index into this exact
                // list; keep the two in step if either changes.
                putInSP("left_songs_list", Allsongs)
                // The index is looked up by path in Allsongs instead of using position, because
                // the rows may be a filtered subset. Example: if filterList holds only Allsongs[3]
                // and Allsongs[7], tapping row 1 stores 7; a path not found stores -1.
                SharedPref.put("left_current_playing_position",
                    getItemPositionByPath(filterList[position].path, Allsongs))
                // Playback starts at 0 for the new song, and left_simple_is_playing is set to true
                // before the service is started.
                SharedPref.put("left_current_playback_position", 0)
                SharedPref.put("left_simple_is_playing", true)
                SharedPref.put("from_simple_player_library", true)
                // Preferences are written first, then the service is started, then the player
                // fragment replaces this screen with no back stack entry, since addToBackStack
                // defaults to false.
                startService()
                replaceFragment(SplitPlayerFragment())

            }

            // Removal reloads the stored list, drops entries whose name matches this song and
            // rewrites the whole list.
            holder.binding.favouriteBtn.setOnClickListener {
                if (artistSongs.isFavourite) {
                    favouriteList = getFromSP("favourite_list")
                    favouriteList.removeAll { it.name == artistSongs.name }
                    putInSP("favourite_list", favouriteList)
                    holder.binding.favouriteBtn.setImageResource(R.drawable.favorite_icon)
                    artistSongs.isFavourite = false
                    Toast.makeText(context, "Removed Successfully", Toast.LENGTH_SHORT).show()
                } else {
                    holder.binding.favouriteBtn.setImageResource(R.drawable.favorite_fill)
                    // Adding relies on AudioModel equality for contains, and the write is deferred
                    // 500 ms on the main looper, so the icon and isFavourite change at once while
                    // the stored list changes only when the delayed block runs.
                    if (!favouriteList.contains(filterList[position])) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            // An empty cached list is replaced by a new one before the add; both
                            // paths rewrite the full list under favourite_list.
                            if (favouriteList.isNullOrEmpty()) {
                                favouriteList = ArrayList()
                                favouriteList.add(filterList[position])
                                putInSP("favourite_list", favouriteList)
                                Toast.makeText(context, "Add to favourite", Toast.LENGTH_SHORT).show()
                            } else {
                                favouriteList.add(filterList[position])
                                putInSP("favourite_list", favouriteList)
                                Toast.makeText(context, "Add to favourite", Toast.LENGTH_SHORT).show()
                            }
                        }, 500)
                    }
                    artistSongs.isFavourite = true
                }
            }
        }





        else if (from == "from_right_player")
        {
            holder.binding.favouriteBtn.setImageResource(R.drawable.group)
            favouriteList = getFromSP("favourite_list")

            if ( artistSongs.isFavourite) {
                holder.binding.favouriteBtn.setImageResource(R.drawable.right_favorite_fill)
            } else {
                holder.binding.favouriteBtn.setImageResource(R.drawable.group)
            }



            // Right side rows get the orange card background.
            holder.binding.imageCardView.setCardBackgroundColor(ContextCompat.getColor(context,R.color.orangeIconColor))


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Item order must match the left menu, since both use menuListener.
                powerMenu = PowerMenu.Builder(context)
                .addItem(PowerMenuItem("ADD TO PLAYLIST",false,R.drawable.right_add_playlist_icon))
                .addItem(PowerMenuItem("SET AS TONE",false,R.drawable.right_set_tone_icon))
                .addItem(PowerMenuItem("SHARE  ",false,R.drawable.right_share_icon))
                .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                .setMenuRadius(15f)
                .setMenuShadow(20f)
                .setIconPadding(10)
                .setIconSize(20)
                .setBackgroundColor(ContextCompat.getColor(context, R.color.backgroundCardView))
                .setMenuRadius(10f)
                .setTextColor(ContextCompat.getColor(context, R.color.white))
                .setTextGravity(Gravity.START)
                .setSelectedTextColor(Color.WHITE)
                .setMenuColor(ContextCompat.getColor(context, R.color.backgroundCardView))
                .setPadding(5)
                .setSelectedMenuColor(ContextCompat.getColor(context, android.R.color.transparent))
                .setOnMenuItemClickListener(menuListener)
                .build()

            }

            holder.binding.moreBtn.setOnClickListener { item ->
                powerMenu.showAsAnchorRightTop(item)
            }

            holder.binding.songLayout.setOnClickListener {
                // Same queue hand-off as the left side but under right_ keys, with is_from written
                // after the list and index and no is-playing flag written.
                putInSP("right_songs_list", Allsongs)
                SharedPref.put(
                    "right_current_playing_position",
                    getItemPositionByPath(filterList[position].path, Allsongs)
                )

                SharedPref.put("right_current_playback_position", 0)
                SharedPref.put("is_from", "from_right_player")
                SharedPref.put("from_simple_player_library", true)
                startService()
                replaceFragment(SplitPlayerFragment())
            }

            // Same toggle as the left side, using the right side's icons.
            holder.binding.favouriteBtn.setOnClickListener {
                if (artistSongs.isFavourite) {
                    favouriteList = getFromSP("favourite_list")
                    favouriteList.removeAll { it.name == artistSongs.name }
                    putInSP("favourite_list", favouriteList)
                    holder.binding.favouriteBtn.setImageResource(R.drawable.group)
                    artistSongs.isFavourite = false
                    Toast.makeText(context, "Removed Successfully", Toast.LENGTH_SHORT).show()
                } else {
                    holder.binding.favouriteBtn.setImageResource(R.drawable.right_favorite_fill)
                    if (!favouriteList.contains(filterList[position])) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            if (favouriteList.isNullOrEmpty()) {
                                favouriteList = ArrayList()
                                favouriteList.add(filterList[position])
                                putInSP("favourite_list", favouriteList)
                                Toast.makeText(context, "Add to favourite", Toast.LENGTH_SHORT).show()
                            } else {
                                favouriteList.add(filterList[position])
                                putInSP("favourite_list", favouriteList)
                                Toast.makeText(context, "Add to favourite", Toast.LENGTH_SHORT).show()
                            }
                        }, 500)
                    }
                    artistSongs.isFavourite = true
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return filterList.size
    }

    /**
     * Swaps the shown list for a filtered result and redraws every row; Allsongs is left
     * unchanged, so a tapped song still resolves to its index in the full list.
     */
    fun filterList(filterdNames: ArrayList<AudioModel>) {
        this.filterList = filterdNames
        notifyDataSetChanged()

    }

    /**
     * Returns the first match or -1.
     */
    private fun getItemPositionByPath(path: String, audioList: ArrayList<AudioModel>): Int {
        // Linear scan comparing paths, run once per row tap.
        for (i in audioList.indices) {
            if (audioList[i].path == path) {
                return i
            }
        }
        return -1
    }
    /**
     * Serialises the whole list to JSON with Gson, writing Uri fields as strings through
     * UriTypeAdapter8D, and stores it with apply(), which writes asynchronously and replaces any
     * earlier value under the key.
     */
    private fun putInSP(key: String, list: ArrayList<AudioModel>) {
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences("my_prefs", Context.MODE_PRIVATE)
        val gson = GsonBuilder()
            .registerTypeAdapter(Uri::class.java, UriTypeAdapter8D())
            .create()
        val json = gson.toJson(list)
        sharedPreferences.edit().putString(key, json).apply()
    }
    /**
     * Reads back a list written by putInSP, parsing Uri fields with MusicService's
     * UriTypeAdapter8D. A missing or empty value, or JSON that parses to null, gives a new empty
     * list, and the TypeToken keeps the element type so Gson builds AudioModel items rather than
     * maps.
     */
    private fun getFromSP(key: String): ArrayList<AudioModel> {
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences("my_prefs", Context.MODE_PRIVATE)
        val gson = GsonBuilder()
            .registerTypeAdapter(Uri::class.java, MusicService.UriTypeAdapter8D())
            .create()
        val json = sharedPreferences.getString(key, "")
        val type = object : TypeToken<ArrayList<AudioModel>>() {}.type
        return if (json.isNullOrEmpty()) {
            ArrayList()
        } else {
            gson.fromJson(json, type) ?: ArrayList()
        }
    }
    /**
     * Starts MusicService with an intent that carries no extras.
     */
    private fun startService() {
        val serviceIntent = Intent(context, MusicService::class.java)
        context.startService(serviceIntent)

    }

    /**
     * Stores a Uri as its toString() text, and null as JSON null, so Gson does not reflect into
     * Uri; read turns the next string token back into a Uri with Uri.parse.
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

    /**
     * Shows a full-width, bottom-anchored, non-cancelable dialog listing the playlist folders, so
     * Back does not close it; the cancel button does. It casts context to MainActivity unchecked,
     * so the adapter must be built with that activity.
     */
    private fun playlistFolder(position: Int) {
        val dialog = Dialog(context)
        // requestFeature has to run before setContentView, or the window rejects it.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.right_player_libray_layout)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.window!!.setGravity(Gravity.BOTTOM)
        val binding = PlaylistFolderLayoutBinding.inflate((context as MainActivity).layoutInflater)
        // This second setContentView replaces the layout set above with the binding's root, while
        // the window settings made earlier stay in force.
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        dialog.show()

        val mainFol = context.getExternalFilesDir(null)
        val dir = File(mainFol, "Playlists")

        // Each subfolder of Playlists counts as one playlist, and plain files in it are skipped by
        // the filter.
        if (dir.exists() && dir.isDirectory) {
            binding.noPlaylist.visibility = View.GONE
            val folders = dir.listFiles { file -> file.isDirectory }

            folders?.let {
                if (folders.toList().isEmpty()) {
                    binding.noPlaylist.visibility = View.VISIBLE
                } else {
                    val playlistNames = folders.toList()
                    // PlayListAdapter receives the row list, the tapped row index and the dialog
                    // itself, with "dialog" as its mode string.
                    val adapter = PlayListAdapter(context, playlistNames, (context as MainActivity).supportFragmentManager, "dialog",filterList,position,dialog)
                    binding.recyclerView.adapter = adapter
                    binding.recyclerView.layoutManager = LinearLayoutManager(context)
                }
            }
        } else {
            binding.noPlaylist.visibility = View.VISIBLE
        }

        binding.cancelLeftDialog.setOnClickListener {
            dialog.dismiss()
        }
    }
    /**
     * Needs the write-settings permission. Without it, the user is sent to this app's page in
     * system settings, no tone is set, and the tap has to be repeated after granting.
     */
    private fun setAsRingtone(context: Context, audios: AudioModel) {
        if (Settings.System.canWrite(context)) {
            // The Uri is built from the song's id appended to the external audio table, so id must
            // be the song's MediaStore row id; for example, id 42 gives that table's Uri ending in
            // /42.
            val contentUri =
                ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, audios.id)
            RingtoneManager.setActualDefaultRingtoneUri(
                context,
                RingtoneManager.TYPE_RINGTONE,
                contentUri
            )
            Toast.makeText(context, "Ring set successfully", Toast.LENGTH_SHORT).show()

        } else {
            val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
            intent.data = Uri.parse("package:" + context.packageName)
            // NEW_TASK lets the settings screen start from a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
    private fun shareAudio(artistSongs: AudioModel) {
        // The song's media store Uri is shared, with a grant so the receiver may read it.
        val audioUri = artistSongs.contentUri
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "audio/*"
            putExtra(Intent.EXTRA_STREAM, audioUri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            putExtra(Intent.EXTRA_SUBJECT, "Shared Audio File")
        }
        // createChooser shows the target picker on every share instead of reusing a default app.
        this.context.startActivity(Intent.createChooser(shareIntent, "Share audio file"))
    }
    /**
     * Replaces whatever is in R.id.container. Every call in this class leaves addToBackStack
     * false, so no back stack entry is made.
     */
    fun replaceFragment(frg: Fragment,addToBackStack:Boolean= false) {
        val fm: FragmentTransaction = fragmentManager.beginTransaction()
        fm.replace(R.id.container, frg)
        if (addToBackStack)
        {
            fm.addToBackStack(frg.tag)
        }
        fm.commit()
    }
}
