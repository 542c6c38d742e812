/*
 * Shows a list of audio rows in a RecyclerView and turns taps into playback, favourite and
 * per-song menu actions for one of three screens, chosen by the from string. Rows come from
 * filterList, which filterList() can swap. Playback instead stores completeSongsList and the
 * tapped song's index in that list into preferences, then starts MusicService. Favourites are kept
 * as a Gson JSON array under "favourite_list" in the "my_prefs" preferences, written by putInSP
 * and read by getFromSP, and favouriteList is reloaded on each bind. The popup menu offers add to
 * playlist, set as ringtone and share, and its listener acts on itemPosition, which a row's more
 * button sets.
 */
package com.garranor.split.music.player.splitmusicplayer.adapter

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garranor.split.music.player.splitmusicplayer.MainActivity
import com.garranor.split.music.player.splitmusicplayer.R
import com.garranor.split.music.player.splitmusicplayer.databinding.PlaylistFolderLayoutBinding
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
 * from should be "from_simple_player", "from_left_player" or "from_right_player". Any other value
 * leaves rows with only title and artist set and no click listeners, because the when in
 * onBindViewHolder has no else branch.
 */
class SongsAdapter(
    private val context: Context,
    private val completeSongsList: ArrayList<AudioModel>,
    private var filterList: ArrayList<AudioModel>,
    private val from: String,
    private val fragmentManager: FragmentManager
) : RecyclerView.Adapter<SongsAdapter.ViewHolder>() {


    /**
     * In-memory copy of the stored favourites. It is reloaded from "favourite_list" on every bind
     * and written back after each add or remove.
     */
    private lateinit var favouriteList: ArrayList<AudioModel>
    /**
     * Rebuilt on every bind, so it holds the menu built for the row bound last. All three variants
     * list their items in the same order, which the listener's positions 0, 1 and 2 rely on.
     */
    private lateinit var powerMenu: PowerMenu
    /**
     * Index into filterList of the row whose more button was pressed last. The menu listener reads
     * it only when an item is picked, so by then the click has already set it.
     */
    private var itemPosition = 0


    /**
     * Using the position as the view type gives every row its own type, so the recycled pool never
     * hands one position's holder to another position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class ViewHolder(element: View) : RecyclerView.ViewHolder(element) {
        var binding = SongsRvItemsBinding.bind(element)
    }

    /**
     * The row is inflated with the parent for layout params but not attached, because RecyclerView
     * attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.songs_rv_items, parent, false)
        )
    }


    /**
     * Each bind resets the gif, reloads favourites and then, by from, sets the favourite icon, the
     * menu and three click listeners. The listeners capture this bind's position and audioModel.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val audioModel = filterList[position]
        holder.binding.songTitle.text = audioModel.name
        holder.binding.songArtist.text = audioModel.artistName

        // Hidden by default. Only the left-player branch shows it again, for a model flagged as
        // playing.
        holder.binding.playingGif.visibility = GONE


        // Read on every bind, so favourites stored by other rows show up. A missing key gives an
        // empty list.
        favouriteList = getFromSP("favourite_list")

        // Menu positions follow the order in which the builders add items: 0 is add to playlist, 1
        // is set as tone, and any other position shares.
        val menuListener =
            OnMenuItemClickListener<PowerMenuItem> { menuPosition, _ ->
                when (menuPosition) {

                    0 -> {

                        val folderPath = context.getExternalFilesDir(null)
                        val playlistFolder = File(folderPath, "Playlists")
                        // A missing Playlists folder is created, so it counts as holding no
                        // playlist yet.
                        playlistFolder.mkdirs()
                        if (playlistFolder.exists() && playlistFolder.isDirectory) {


                            // Only subdirectories count as playlists, so plain files inside
                            // Playlists are ignored.
                            val subdirectories = playlistFolder.listFiles { file ->
                                file.isDirectory
                            }
                            // listFiles gives null if the folder cannot be listed. In that case
                            // the choice does nothing except close the menu.
                            if (subdirectories != null) {
                                if (subdirectories.toList().isEmpty()) {
                                    Toast.makeText(
                                        context,
                                        "No Playlist Found... Please Create New Playlist",
                                        Toast.LENGTH_SHORT
                                    )
                                        .show()


                                    // With no playlist yet, the user is sent to PlayListFragment
                                    // with a back stack entry, so Back returns to this list.
                                    replaceFragment(PlayListFragment(from), true)
                                } else {
                                    // The picker dialog gets itemPosition, an index into
                                    // filterList, not into the full list.
                                    playlistFolder(itemPosition)
                                }
                            }
                        }

                    }

                    // Sets the selected row's song as the default ringtone, or asks for the
                    // permission first.
                    1 -> setAsRingtone(context, itemPosition)
                    else -> {
                        shareAudio(filterList[itemPosition])
                    }
                }
                // Runs after every choice, including those that open another screen or dialog.
                powerMenu.dismiss()
            }

        // from decides the row styling and which preference keys a tap writes: the simple branch
        // uses the "SIMPLE_" prefix, the split branches use "left_" and "right_".
        when (from) {
            "from_simple_player" -> {

                // The icon follows the model's own isFavourite flag, not whether favouriteList
                // holds the song.
                if (audioModel.isFavourite) {
                    holder.binding.favouriteBtn.setImageResource(R.drawable.favorite_fill)
                } else {
                    holder.binding.favouriteBtn.setImageResource(R.drawable.favorite_icon)
                }

                powerMenu = PowerMenu.Builder(context)
                    .addItem(
                        PowerMenuItem(
                            "ADD TO PLAYLIST",
                            false,
                            R.drawable.add_to_playlist_icon
                        )
                    )
                    .addItem(PowerMenuItem("SET AS TONE", false, R.drawable.settone_icon))
                    .addItem(PowerMenuItem("SHARE  ", false, R.drawable.share_icon))
                    .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                    .setMenuRadius(15f)
                    .setMenuShadow(20f)
                    .setIconPadding(3)
                    .setIconSize(20)
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.backgroundCardView
                        )
                    )
                    .setMenuRadius(10f)
                    .setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )
                    .setTextGravity(Gravity.START)
                    .setSelectedTextColor(Color.WHITE)
                    .setMenuColor(
                        ContextCompat.getColor(
                            context,
                            R.color.backgroundCardView
                        )
                    )
                    .setPadding(5)
                    .setSelectedMenuColor(
                        ContextCompat.getColor(
                            context,
                            android.R.color.transparent
                        )
                    )
                    .setOnMenuItemClickListener(menuListener)
                    .build()


                // Shows the menu anchored at the pressed button and records which row it was
                // opened for.
                holder.binding.moreBtn.setOnClickListener {
                    powerMenu.showAsAnchorRightTop(it)
                    itemPosition = position
                }
                // Opens SimplePlayerFragment without a back stack entry. It then records the
                // source, the full list and the song index before the service starts.
                holder.binding.songLayout.setOnClickListener {

                    replaceFragment(SimplePlayerFragment(), false)
                    SharedPref.put("is_from", "from_simple_player")
                    // The list is saved with the index, so the index refers to this list's order.
                    putInSP("simple_songs_list", completeSongsList)
                    // The index is looked up by path in the full list, because a filtered row's
                    // position differs from its place there. For example, filtered row 0 whose
                    // path sits at index 7 of the full list stores 7, and a path not found stores
                    // -1.
                    SharedPref.put(
                        "SIMPLE_current_playing_position",
                        getItemPositionByPath(filterList[position].path, completeSongsList)
                    )
                    // Playback of the newly chosen song starts from 0.
                    SharedPref.put("SIMPLE_current_playback_position", 0)
                    SharedPref.put("from_simple_player_library", true)

                    startService()
                }
                holder.binding.favouriteBtn.setOnClickListener {


                    if (!audioModel.isFavourite) {
                        holder.binding.favouriteBtn.setImageResource(R.drawable.favorite_fill)

                        // When an equal model is already stored, only the icon changes. The flag,
                        // the stored list and the toast are skipped.
                        if (!favouriteList.contains(audioModel)) {


                            audioModel.isFavourite = true
                            favouriteList.add(audioModel)
                            putInSP("favourite_list", favouriteList)
                            Toast.makeText(context, "Added to favourite", Toast.LENGTH_SHORT)
                                .show()
                        }

                    } else {


                        // Reloads before removing, so the removal works on the latest stored list
                        // rather than this bind's copy.
                        favouriteList = getFromSP("favourite_list")
                        audioModel.isFavourite = false

                        // Entries match by name, so every stored song with this title is removed,
                        // even a different file with the same name.
                        favouriteList.removeAll {
                            it.name == audioModel.name
                        }
                        putInSP("favourite_list", favouriteList)
                        holder.binding.favouriteBtn.setImageResource(R.drawable.favorite_icon)
                        audioModel.isFavourite = false

                        Toast.makeText(context, "Removed Successfully", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            "from_left_player" -> {


                // Only this branch shows the animated gif, loaded through Glide, for a model
                // flagged as playing.
                if (audioModel.isPlaying) {
                    holder.binding.playingGif.visibility = VISIBLE
                    Glide.with(context).load(R.drawable.beats).into(holder.binding.playingGif)
                } else {
                    holder.binding.playingGif.visibility = GONE
                }

                if (audioModel.isFavourite) {
                    holder.binding.favouriteBtn.setImageResource(R.drawable.favorite_fill)
                } else {
                    holder.binding.favouriteBtn.setImageResource(R.drawable.favorite_icon)
                }


                powerMenu = PowerMenu.Builder(context)
                    .addItem(
                        PowerMenuItem(
                            "ADD TO PLAYLIST",
                            false,
                            R.drawable.add_to_playlist_icon
                        )
                    )
                    .addItem(PowerMenuItem("SET AS TONE", false, R.drawable.settone_icon))
                    .addItem(PowerMenuItem("SHARE  ", false, R.drawable.share_icon))
                    .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                    .setMenuRadius(15f)
                    .setMenuShadow(20f)
                    .setIconPadding(3)
                    .setIconSize(20)
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.backgroundCardView
                        )
                    )
                    .setMenuRadius(10f)
                    .setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )
                    .setTextGravity(Gravity.START)
                    .setSelectedTextColor(Color.WHITE)
                    .setMenuColor(
                        ContextCompat.getColor(
                            context,
                            R.color.backgroundCardView
                        )
                    )
                    .setPadding(5)
                    .setSelectedMenuColor(
                        ContextCompat.getColor(
                            context,
                            android.R.color.transparent
                        )
                    )
                    .setOnMenuItemClickListener(menuListener)
                    .build()


                holder.binding.moreBtn.setOnClickListener {
                    powerMenu.showAsAnchorRightTop(it)
                    itemPosition = position

                }
                holder.binding.songLayout.setOnClickListener {

                    // Same sequence as the simple branch, but it opens SplitPlayerFragment and
                    // writes the "left_" keys.
                    replaceFragment(SplitPlayerFragment(), false)
                    SharedPref.put("is_from", "from_left_player")
                    putInSP("left_songs_list", completeSongsList)

                    SharedPref.put(
                        "left_current_playing_position",
                        getItemPositionByPath(filterList[position].path, completeSongsList)
                    )
                    SharedPref.put("left_current_playback_position", 0)
                    // The gif shows on the tapped row right away. The isPlaying flag makes later
                    // binds of this model show it too.
                    holder.binding.playingGif.visibility = VISIBLE
                    Log.d("ListPosition", "onBindViewHolder: $position")

                    audioModel.isPlaying = true
                    // Only the left branch writes this flag; the right branch has no equivalent
                    // key.
                    SharedPref.put("left_simple_is_playing", true)
                    SharedPref.put("from_simple_player_library", true)

                    startService()
                }
                holder.binding.favouriteBtn.setOnClickListener {


                    if (!audioModel.isFavourite) {
                        holder.binding.favouriteBtn.setImageResource(R.drawable.favorite_fill)

                        // A left-branch add checks for an equal model in favouriteList, while the
                        // right branch checks by name.
                        if (!favouriteList.contains(filterList[position])) {
                            // The add runs 500 ms later on the main thread, while the flag and the
                            // filled icon change at once. The posted block reads favouriteList and
                            // position when it runs.
                            Handler(Looper.getMainLooper()).postDelayed({
                                // Both branches end the same way: one item is added to the list
                                // and the list is stored.
                                if (favouriteList.isEmpty()) {
                                    favouriteList = ArrayList()
                                    favouriteList.add(filterList[position])
                                    putInSP("favourite_list", favouriteList)
                                    Toast.makeText(
                                        context,
                                        "Add to favourite",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } else {
                                    favouriteList.add(filterList[position])
                                    putInSP("favourite_list", favouriteList)
                                    Toast.makeText(
                                        context,
                                        "Add to favourite",
                                        Toast.LENGTH_SHORT
                                    ).show()

                                }
                            }, 500)
                        }
                        audioModel.isFavourite = true


                    } else {

                        // Same reload, remove-by-name and store sequence as in the simple branch.
                        favouriteList = getFromSP("favourite_list")
                        favouriteList.removeAll { audioModel1 ->
                            audioModel1.name == audioModel.name
                        }
                        putInSP("favourite_list", favouriteList)

                        holder.binding.favouriteBtn.setImageResource(R.drawable.favorite_icon)

                        audioModel.isFavourite = false

                        Toast.makeText(context, "Removed Successfully", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            "from_right_player" -> {

                // The right branch uses the group icon, its own filled favourite icon and an
                // orange card background.
                holder.binding.favouriteBtn.setImageResource(R.drawable.group)

                if (audioModel.isFavourite) {
                    holder.binding.favouriteBtn.setImageResource(R.drawable.right_favorite_fill)
                } else {
                    holder.binding.favouriteBtn.setImageResource(R.drawable.group)
                }


                holder.binding.imageCardView.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.orangeIconColor
                    )
                )
                // Same three items in the same order, so the shared listener's positions still
                // match. Only the icons differ.
                powerMenu = PowerMenu.Builder(context)
                    .addItem(
                        PowerMenuItem(
                            "ADD TO PLAYLIST",
                            false,
                            R.drawable.left_add_to_playlist_icon
                        )
                    )
                    .addItem(PowerMenuItem("SET AS TONE", false, R.drawable.left_settone_icon))
                    .addItem(PowerMenuItem("SHARE  ", false, R.drawable.left_share_icon))
                    .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                    .setMenuRadius(15f)
                    .setMenuShadow(20f)
                    .setIconPadding(3)
                    .setIconSize(20)
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.backgroundCardView
                        )
                    )
                    .setMenuRadius(10f)
                    .setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )
                    .setTextGravity(Gravity.START)
                    .setSelectedTextColor(Color.WHITE)
                    .setMenuColor(
                        ContextCompat.getColor(
                            context,
                            R.color.backgroundCardView
                        )
                    )
                    .setPadding(5)
                    .setSelectedMenuColor(
                        ContextCompat.getColor(
                            context,
                            android.R.color.transparent
                        )
                    )
                    .setOnMenuItemClickListener(menuListener)
                    .build()

                holder.binding.moreBtn.setOnClickListener {
                    powerMenu.showAsAnchorRightTop(it)
                    itemPosition = position

                }


                // Writes the "right_" keys and opens the split player. Unlike the left branch, it
                // stores no playing flag.
                holder.binding.songLayout.setOnClickListener {
                    replaceFragment(SplitPlayerFragment(), false)
                    SharedPref.put("is_from", "from_right_player")
                    putInSP("right_songs_list", completeSongsList)

                    SharedPref.put(
                        "right_current_playing_position",
                        getItemPositionByPath(filterList[position].path, completeSongsList)
                    )
                    SharedPref.put("right_current_playback_position", 0)
                    holder.binding.playingGif.visibility = VISIBLE
                    Log.d("ListPosition", "onBindViewHolder: $position")

                    audioModel.isPlaying = true
                    SharedPref.put("from_simple_player_library", true)

                    startService()
                }
                holder.binding.favouriteBtn.setOnClickListener {


                    if (!audioModel.isFavourite) {
                        holder.binding.favouriteBtn.setImageResource(R.drawable.right_favorite_fill)

                        // Checks by name, so a stored song with the same title blocks the add.
                        if (!favouriteList.any {
                                it.name == audioModel.name
                            }) {
                            Handler(Looper.getMainLooper()).postDelayed({
                                if (favouriteList.isEmpty()) {
                                    favouriteList = ArrayList()
                                    favouriteList.add(filterList[position])
                                    putInSP("favourite_list", favouriteList)
                                    Toast.makeText(
                                        context,
                                        "Add to favourite",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } else {
                                    favouriteList.add(filterList[position])
                                    putInSP("favourite_list", favouriteList)
                                    Toast.makeText(
                                        context,
                                        "Add to favourite",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }, 500)

                        }
                        audioModel.isFavourite = true


                    } else {
                        favouriteList = getFromSP("favourite_list")

                        favouriteList.removeAll {
                            it.name == audioModel.name
                        }
                        putInSP("favourite_list", favouriteList)
                        holder.binding.favouriteBtn.setImageResource(R.drawable.group)

                        audioModel.isFavourite = false
                        Toast.makeText(context, "Removed Successfully", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }


    }

    @SuppressLint("NotifyDataSetChanged")
    fun filterList(filterdNames: ArrayList<AudioModel>) {
        // The given list is kept by reference and every row redraws. completeSongsList is
        // unchanged, so taps still store the full list.
        filterList = filterdNames
        notifyDataSetChanged()
    }


    /**
     * Returns the first match, or -1 when the list is empty or nothing matches.
     */
    private fun getItemPositionByPath(
        targetPath: String, songsList: ArrayList<AudioModel>
    ): Int {
        // Linear scan by path. With paths [a, b, c] and target b, it returns 1.
        for (i in 0 until songsList.size) {
            if (songsList[i].path == targetPath) {
                return i
            }
        }
        return -1
    }

    override fun getItemCount(): Int {
        // The count comes from the filtered list, so positions passed to bind and to the listeners
        // index filterList.
        return filterList.size
    }

    override fun getItemId(position: Int): Long {
        // Ids equal positions, so an id names a slot rather than a song.
        return position.toLong()
    }

    /**
     * Lets Gson write a Uri as its string form, so AudioModel lists round-trip through JSON. A
     * null Uri is written as JSON null.
     */
    class UriTypeAdapter8D : TypeAdapter<Uri>() {
        override fun write(out: JsonWriter?, value: Uri?) {
            if (value == null) {
                out?.nullValue()
            } else {
                out?.value(value.toString())
            }
        }

        /**
         * Parses the next string token back into a Uri.
         */
        override fun read(reader: JsonReader?): Uri {
            return Uri.parse(reader?.nextString())
        }
    }

    /**
     * The whole list is serialized and replaces the key's previous value. apply updates the
     * in-memory preferences at once, so a getFromSP right after sees the new list while the disk
     * write happens later.
     */
    private fun putInSP(keyName: String, songsList: ArrayList<AudioModel>) {
        val sharedPref: SharedPreferences =
            context.getSharedPreferences("my_prefs", Context.MODE_PRIVATE)
        val gson: Gson = GsonBuilder().registerTypeAdapter(Uri::class.java, UriTypeAdapter8D())
            .create()
        val jsonString = gson.toJson(songsList)
        sharedPref.edit().putString(keyName, jsonString).apply()
    }

    /**
     * Uses the same Gson setup as putInSP, so the Uri fields read back as written.
     */
    private fun getFromSP(keyName: String): ArrayList<AudioModel> {
        val sharedPref: SharedPreferences = context.getSharedPreferences(
            "my_prefs", Context.MODE_PRIVATE
        )

        val gson: Gson = GsonBuilder().registerTypeAdapter(Uri::class.java, UriTypeAdapter8D())
            .create()

        val jsonString = sharedPref.getString(keyName, null)
        return if (jsonString != null) {

            // The TypeToken keeps the generic element type, so Gson builds AudioModel items rather
            // than maps.
            val listType = object : TypeToken<ArrayList<AudioModel?>?>() {}.type
            // A stored JSON null parses to null, which is replaced by an empty list.
            gson.fromJson<ArrayList<AudioModel>>(jsonString, listType) ?: ArrayList()
        } else {
            ArrayList()
        }
    }

    /**
     * Each tap handler calls this only after its preference writes.
     */
    private fun startService() {
        val intent = Intent(context, MusicService::class.java)
        context.startService(intent);
    }

    /**
     * Opens a bottom-aligned dialog that lists the playlist folders and hands the selected song's
     * filterList index to PlayListAdapter.
     */
    private fun playlistFolder(position: Int) {
        val dialog = Dialog(context)
        // requestFeature has to run before any setContentView call, or the window throws.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.right_player_libray_layout)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val win: Window = dialog.window!!
        win.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
        )
        // The window takes the full width, wraps its height and sits at the bottom of the screen.
        win.setGravity(Gravity.BOTTOM)
        // Requires context to be a MainActivity. Any other Context makes this cast throw a
        // ClassCastException.
        val layoutBinding = PlaylistFolderLayoutBinding.inflate((context as MainActivity).layoutInflater)
        // The binding's root is the content the dialog shows and wires.
        dialog.setContentView(layoutBinding.root)
        // Back and outside touches do not close the dialog. It closes through the cancel button or
        // through PlayListAdapter, which receives the dialog.
        dialog.setCancelable(false)
        dialog.show()

        val folderPath = context.getExternalFilesDir(null)
        val playlistFolder = File(folderPath, "Playlists")



        // The "no playlist" view shows when the folder is missing or has no subfolders.
        if (playlistFolder.exists() && playlistFolder.isDirectory) {

            layoutBinding.noPlaylist.visibility = GONE
            val subdirectories = playlistFolder.listFiles { file ->
                file.isDirectory
            }
            if (subdirectories != null) {
                if (subdirectories.toList().isEmpty()) {
                    layoutBinding.noPlaylist.visibility = VISIBLE
                } else {
                    val list = subdirectories.toList()

                    // The "dialog" mode string, filterList and position tell PlayListAdapter which
                    // song to add when a folder is picked. supportFragmentManager is reachable
                    // because the cast above narrowed context.
                    val bottomSheetDialogAdapter =
                        PlayListAdapter(
                            context,
                            list,
                            (context).supportFragmentManager,
                            "dialog",
                            filterList,
                            position,
                            dialog
                        )
                    layoutBinding.recyclerView.adapter = bottomSheetDialogAdapter
                    layoutBinding.recyclerView.layoutManager = LinearLayoutManager(context)
                }
            }

        } else {
            layoutBinding.noPlaylist.visibility = VISIBLE
        }


        layoutBinding.cancelLeftDialog.setOnClickListener {
            dialog.dismiss()
        }


    }

    private fun setAsRingtone(context: Context, position: Int) {
        // Changing the default ringtone needs the WRITE_SETTINGS grant, which the user gives on a
        // system screen.
        if (Settings.System.canWrite(context)) {
            // Builds the content Uri from the model's id under the external audio collection, so
            // id has to be that collection's id.
            val ringtoneUri: Uri = ContentUris.withAppendedId(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                filterList[position].id
            )
            RingtoneManager.setActualDefaultRingtoneUri(
                context, RingtoneManager.TYPE_RINGTONE, ringtoneUri
            )
            Toast.makeText(context, "Ring set successfully", Toast.LENGTH_SHORT).show()
        } else {
            // Without the grant, this opens the system screen for this package and leaves the
            // ringtone unchanged. The user has to pick the menu item again after granting.
            val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
            intent.data = Uri.parse("package:" + context.packageName)
            // NEW_TASK lets the settings screen start even when context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private fun shareAudio(audios: AudioModel) {

        // The song's media store Uri is shared, with a grant so the receiver may read it.
        val audioUri: Uri = audios.contentUri
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "audio/*" // Set the data type to audio
        shareIntent.putExtra(Intent.EXTRA_STREAM, audioUri)
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Shared Audio File")
        // The chooser lets the user pick the receiving app each time.
        context.startActivity(Intent.createChooser(shareIntent, "Share audio file"))

    }

    /**
     * Replaces whatever fragment is in R.id.container. With addToBackStack, the entry is named
     * after the fragment's tag, which is null for a fragment not yet added.
     */
    fun replaceFragment(frg: Fragment, addToBackStack: Boolean = false) {
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.container, frg)
        if (addToBackStack) {
            transaction.addToBackStack(frg.tag)
        }
        transaction.commit()
    }


}
