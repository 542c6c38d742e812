/*
 * Shows song rows from a filtered list, and when a row is tapped it hands playback to one of three
 * players. Which player depends on the `from` value ("from_simple_player", "from_right_player" or
 * "from_left_player"). A tap saves the full unfiltered list as JSON, the row's index in that full
 * list and a playback position of zero into SharedPreferences under keys for that player. It then
 * swaps in the player fragment and starts MusicService. The heart button adds the song to a JSON
 * list stored under "favourite_list", or removes it from that list. The overflow menu adds the
 * song to a playlist folder, sets it as the ringtone or shares it. Lists are stored by putInSP and
 * getInSP, which convert Uri fields with a Gson type adapter.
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
import java.io.IOException
import java.lang.reflect.Type

/**
 * filteredList drives what is shown and which row was tapped. allSongList is what gets saved for
 * playback, and a tapped row is mapped back into it by path. fragmentManager must own the view
 * with id R.id.container, because replaceFragment swaps fragments into that view.
 */
class AlbumSongsListAdapter(
    private val context: Context,
    private var allSongList: ArrayList<AudioModel>,
    private var filteredList:ArrayList<AudioModel>,
    private val from: String,
    private val fragmentManager: FragmentManager,
) :
    RecyclerView.Adapter<AlbumSongsListAdapter.ViewHolder>() {
    /**
     * One list is shared by every row. It is reloaded from preferences on each bind, so it holds
     * whatever was saved when the last row was bound.
     */
    private lateinit var favouriteList:ArrayList<AudioModel>
    /**
     * Index into filteredList of the row whose more button was tapped last. The "SET AS TONE" menu
     * item reads it.
     */
    private var itemPosition: Int =0
    class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        var binding = SongsRvItemsBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val view = LayoutInflater.from(context).inflate(R.layout.songs_rv_items,parent,false)
        return ViewHolder(view)
    }
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // Each row builds its own menu, so the more button shows the menu of its own row. It is
        // assigned on every API level the app runs on (24, N, and above).
        lateinit var powerMenu: PowerMenu
        // position indexes filteredList, not allSongList, so after a filter row 0 may be any song
        // of the full list.
        val model = filteredList[position]
        // Selecting the TextView lets a marquee ellipsize scroll, if the layout sets one.
        holder.binding.songTitle.isSelected = true
        holder.binding.songTitle.text = model.name
        holder.binding.songArtist.text = model.artistName
        // Holders are reused, so the playing indicator is hidden on every bind and never left over
        // from a previous song.
        holder.binding.playingGif.visibility =View.GONE
        // A favourite added later appends to this copy, which is read at bind time, rather than to
        // a fresh read of preferences.
        favouriteList = getInSP("favourite_list")
        // The icon comes from the model's own flag, not from the stored favourite list. The player
        // branches below set it again with their own drawables.
        if (model.isFavourite){
            holder.binding.favouriteBtn.setImageResource(R.drawable.favorite_fill)
        }else{
            holder.binding.favouriteBtn.setImageResource(R.drawable.favorite_icon)
        }

        // menuPosition follows the order in which the three items are added: 0 is playlist, 1 is
        // tone, and any other index (2) is share.
        val listener = OnMenuItemClickListener<PowerMenuItem> { menuPosition, item ->
            when (menuPosition) {

                0 -> {
                    // Playlists are the subfolders of <external files dir>/Playlists. A missing
                    // folder is created, so it counts as holding no playlist yet.
                    val parentFolder = context.getExternalFilesDir(null)
                    val directory = File(parentFolder, "Playlists")
                    directory.mkdirs()
                    // mkdirs just ran, so this only fails when the folder cannot be created or a
                    // plain file has that name. In that case the tap does nothing.
                    if (directory.exists() && directory.isDirectory) {

                        val subFolders =
                            directory.listFiles { file -> file.isDirectory } // Get list of subfolders
                        // listFiles returns null on an I/O error, and then nothing happens.
                        subFolders?.let {
                            if (subFolders.toList().isEmpty()){
                                Toast.makeText(
                                    context,
                                    "No Playlist Found... Please Create New Playlist",
                                    Toast.LENGTH_SHORT
                                ).show()
                                // Added to the back stack so that Back returns from the playlist
                                // screen to this list.
                                replaceFragment(PlayListFragment(from), true)
                            }else{
                                // position here is the bound row's index in filteredList, captured
                                // when this listener was built.
                                playlistFolder(position)
                            }
                        }


                    }


                }

                1 -> {

                    // itemPosition was set by the more button's click handler just before this
                    // menu opened.
                    setAsRingtone(context, itemPosition)
                }

                else -> {
                    shareAudio(model)
                }
            }
            // Each choice closes the menu, including the share and settings screens that open over
            // it.
            powerMenu.dismiss()
        }

        Log.d("from", "Value: $from")
        // Any other value of from sets no click listeners on the row, so its buttons do nothing.
        when(from){
            "from_simple_player"->{
                if (model.isFavourite){
                    holder.binding.favouriteBtn.setImageResource(R.drawable.favorite_fill)
                }else{
                    holder.binding.favouriteBtn.setImageResource(R.drawable.favorite_icon)
                }
                // The menu is built only on API 24 and above. The show calls below rely on it
                // being assigned.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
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
                        .setIconPadding(10)
                        .setIconSize(20)
                        .setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.backgroundCardView
                            )
                        )
                        .setMenuRadius(10f)
                        .setTextColor(ContextCompat.getColor(context, R.color.white))
                        .setTextGravity(Gravity.START)
                        .setSelectedTextColor(Color.WHITE)
                        .setMenuColor(ContextCompat.getColor(context, R.color.backgroundCardView))
                        .setPadding(5)
                        .setSelectedMenuColor(
                            ContextCompat.getColor(
                                context,
                                android.R.color.transparent
                            )
                        )
                        .setOnMenuItemClickListener(listener).build()
                }
                // The menu is anchored to the tapped button, and the row index is recorded for the
                // tone action.
                holder.binding.moreBtn.setOnClickListener {
                    powerMenu.showAsAnchorRightTop(it)
                    itemPosition = position
                }

                holder.binding.songLayout.setOnClickListener {

                    // "is_from" records which player started playback, so the same prefix picks
                    // the keys written below.
                    SharedPref.put("is_from","from_simple_player")
                    // The whole unfiltered list is saved under this player's key, and the play
                    // position below indexes into it.
                    putInSP("simple_songs_list",allSongList)
                    // The row is mapped to its index in the full list by path. For example, a
                    // filtered row whose song is the third entry of allSongList stores 2. No match
                    // stores -1, and a null path throws before anything is stored.
                    SharedPref.put("SIMPLE_current_playing_position", getItemPositionByPath(filteredList[position].path!!,allSongList))
                    // Zero makes the new song start from its beginning.
                    SharedPref.put("SIMPLE_current_playback_position", 0)
                    Log.d("ListPosition", "onBindViewHolder: $position")
                    model.isPlaying=true
                    SharedPref.put("simple_is_playing",true)
                    SharedPref.put("from_simple_player_library",true)
                    // No back stack entry is added, so Back does not return to this list.
                    replaceFragment(SimplePlayerFragment(),false)
                    // The service is started only after every key above is written.
                    startService()

                }

                holder.binding.favouriteBtn.setOnClickListener {

                    if (!model.isFavourite){
                        holder.binding.favouriteBtn.setImageResource(R.drawable.favorite_fill)
                        // contains compares by AudioModel equality against the list read at bind
                        // time.
                        if (!favouriteList.contains(filteredList[position])){
                            // The save and toast run 500 ms later on the main thread, while the
                            // icon and flag change at once.
                            Handler(Looper.getMainLooper()).postDelayed(
                                {
                                    // Both branches append this row's song and save the whole
                                    // list. The empty branch first swaps in a new list.
                                    if (favouriteList.isEmpty()){
                                        favouriteList =  ArrayList()
                                        favouriteList.add(filteredList[position])
                                        putInSP("favourite_list",favouriteList)
                                        Toast.makeText(context, "Add to favourite", Toast.LENGTH_SHORT).show()
                                    }else{
                                        favouriteList.add(filteredList[position])
                                        putInSP("favourite_list",favouriteList)
                                        Toast.makeText(context, "Add to favourite", Toast.LENGTH_SHORT).show()
                                    }

                                },500
                            )
                        }
                        // The flag lives on the in-memory model, so the icon stays filled on
                        // rebind even before the delayed save runs.
                        model.isFavourite = true
                    }else{
                        // Removal re-reads preferences, so it works on the saved list and not on
                        // the bind-time copy.
                        favouriteList=getInSP("favourite_list")
                        // Entries are matched by name only. For example, two songs titled "Intro"
                        // from different albums are both removed.
                        favouriteList.removeAll { it.name == model.name }
                        putInSP("favourite_list",favouriteList)
                        holder.binding.favouriteBtn.setImageResource(R.drawable.favorite_icon)
                        model.isFavourite=false
                        Toast.makeText(context, "Removed Successfully", Toast.LENGTH_SHORT).show()
                    }

                }



            }

            "from_right_player"->{
                // The right player uses its own drawables. "group" is its empty heart and
                // right_favorite_fill its filled one.
                holder.binding.favouriteBtn.setImageResource(R.drawable.group)
                if (model.isFavourite){
                    holder.binding.favouriteBtn.setImageResource(R.drawable.right_favorite_fill)
                }else{
                    holder.binding.favouriteBtn.setImageResource(R.drawable.group)
                }
                // The orange card background marks rows shown for the right player.
                holder.binding. imageCardView.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,R.color.orangeIconColor));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Same items in the same order as the simple player, so the listener's
                    // positions still match.
                    powerMenu = PowerMenu.Builder(context)

                        .addItem(
                            PowerMenuItem(
                                "ADD TO PLAYLIST",
                                false,
                                R.drawable.right_add_playlist_icon
                            )
                        )
                        .addItem(PowerMenuItem("SET AS TONE", false, R.drawable.right_set_tone_icon))
                        .addItem(PowerMenuItem("SHARE  ", false, R.drawable.right_share_icon))
                        .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                        .setMenuRadius(15f)
                        .setMenuShadow(20f)
                        .setIconPadding(10)
                        .setIconSize(20)
                        .setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.backgroundCardView
                            )
                        )
                        .setMenuRadius(10f)
                        .setTextColor(ContextCompat.getColor(context, R.color.white))
                        .setTextGravity(Gravity.START)
                        .setSelectedTextColor(Color.WHITE)
                        .setMenuColor(ContextCompat.getColor(context, R.color.backgroundCardView))
                        .setPadding(5)
                        .setSelectedMenuColor(
                            ContextCompat.getColor(
                                context,
                                android.R.color.transparent
                            )
                        )
                        .setOnMenuItemClickListener(listener).build()
                }


                // Same as the simple player: the menu opens on the button and the row index is
                // saved for the tone item.
                holder.binding.moreBtn.setOnClickListener {
                    powerMenu.showAsAnchorRightTop(it)
                    itemPosition = position
                }


                holder.binding.songLayout.setOnClickListener {
                    // The same steps as the simple player under the "right_" keys. This player
                    // writes the index before the list.
                    SharedPref.put("right_current_playing_position", getItemPositionByPath(filteredList[position].path!!,allSongList))
                    SharedPref.put("is_from","from_right_player")
                    putInSP("right_songs_list",allSongList)
                    SharedPref.put("right_current_playback_position", 0)
                    Log.d("ListPosition", "onBindViewHolder: $position")
                    model.isPlaying=true
                    SharedPref.put("right_simple_is_playing",true)
                    SharedPref.put("from_simple_player_library",true)
                    // The right and left players both open SplitPlayerFragment. Only "is_from" and
                    // the key prefixes tell them apart.
                    replaceFragment(SplitPlayerFragment(),false)
                    startService()

                }

                // Same add and remove logic as the simple player, with the right player's
                // drawables.
                holder.binding.favouriteBtn.setOnClickListener {
                    if (!model.isFavourite){
                        holder.binding.favouriteBtn.setImageResource(R.drawable.right_favorite_fill)
                        if (!favouriteList.contains(filteredList[position])){
                            Handler(Looper.getMainLooper()).postDelayed(
                                {
                                    if (favouriteList.isEmpty()){
                                        favouriteList =  ArrayList()
                                        favouriteList.add(filteredList[position])
                                        putInSP("favourite_list",favouriteList)
                                        Toast.makeText(context, "Add to favourite", Toast.LENGTH_SHORT).show()
                                    }else{
                                        favouriteList.add(filteredList[position])
                                        putInSP("favourite_list",favouriteList)
                                        Toast.makeText(context, "Add to favourite", Toast.LENGTH_SHORT).show()
                                    }

                                },500
                            )
                        }
                        model.isFavourite = true
                    }else{
                        favouriteList=getInSP("favourite_list")
                        favouriteList.removeAll { it.name == model.name }
                        putInSP("favourite_list",favouriteList)
                        // "group" is the right player's empty heart, as in the initial icon choice
                        // above.
                        holder.binding.favouriteBtn.setImageResource(R.drawable.group)
                        model.isFavourite=false
                        Toast.makeText(context, "Removed Successfully", Toast.LENGTH_SHORT).show()
                    }

                }



            }

            "from_left_player"->{
                // The left player uses the same drawables as the simple player.
                if (model.isFavourite){
                    holder.binding.favouriteBtn.setImageResource(R.drawable.favorite_fill)
                }else{
                    holder.binding.favouriteBtn.setImageResource(R.drawable.favorite_icon)
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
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
                        .setIconPadding(10)
                        .setIconSize(20)
                        .setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.backgroundCardView
                            )
                        )
                        .setMenuRadius(10f)
                        .setTextColor(ContextCompat.getColor(context, R.color.white))
                        .setTextGravity(Gravity.START)
                        .setSelectedTextColor(Color.WHITE)
                        .setMenuColor(ContextCompat.getColor(context, R.color.backgroundCardView))
                        .setPadding(5)
                        .setSelectedMenuColor(
                            ContextCompat.getColor(
                                context,
                                android.R.color.transparent
                            )
                        )
                        .setOnMenuItemClickListener(listener).build()
                }
                // The menu anchors to the button and records this row for the tone action.
                holder.binding.moreBtn.setOnClickListener {
                    powerMenu.showAsAnchorRightTop(it)
                    itemPosition = position



                }



                // The same steps as the simple player under the "left_" keys, ending in
                // SplitPlayerFragment.
                holder.binding.songLayout.setOnClickListener {
                    SharedPref.put("is_from","from_left_player")
                    putInSP("left_songs_list",allSongList)
                    SharedPref.put("left_current_playing_position", getItemPositionByPath(filteredList[position].path!!,allSongList))
                    SharedPref.put("left_current_playback_position", 0)
                    Log.d("ListPosition", "onBindViewHolder: $position")
                    model.isPlaying=true
                    SharedPref.put("left_simple_is_playing",true)
                    SharedPref.put("from_simple_player_library",true)
                    replaceFragment(SplitPlayerFragment(),false)
                    startService()

                }
                // Same add and remove logic as the simple player.
                holder.binding.favouriteBtn.setOnClickListener {
                    if (!model.isFavourite){
                        holder.binding.favouriteBtn.setImageResource(R.drawable.favorite_fill)
                        if (!favouriteList.contains(filteredList[position])){
                            Handler(Looper.getMainLooper()).postDelayed(
                                {
                                    if (favouriteList.isEmpty()){
                                        favouriteList =  ArrayList()
                                        favouriteList.add(filteredList[position])
                                        putInSP("favourite_list",favouriteList)
                                        Toast.makeText(context, "Add to favourite", Toast.LENGTH_SHORT).show()
                                    }else{
                                        favouriteList.add(filteredList[position])
                                        putInSP("favourite_list",favouriteList)
                                        Toast.makeText(context, "Add to favourite", Toast.LENGTH_SHORT).show()
                                    }

                                },500
                            )
                        }
                        model.isFavourite = true
                    }else{
                        favouriteList=getInSP("favourite_list")
                        favouriteList.removeAll { it.name == model.name }
                        putInSP("favourite_list",favouriteList)
                        holder.binding.favouriteBtn.setImageResource(R.drawable.favorite_icon)
                        model.isFavourite=false
                        Toast.makeText(context, "Removed Successfully", Toast.LENGTH_SHORT).show()
                    }

                }



            }

        }

    }
    /**
     * The displayed list is replaced by reference and every row is redrawn. allSongList is
     * untouched, so playback still saves and indexes the full list.
     */
    fun filterList(filterdNames: java.util.ArrayList<AudioModel?>){

        filteredList = filterdNames as ArrayList<AudioModel>
        notifyDataSetChanged()


    }

    /**
     * Returns the first index whose path matches, or -1 when nothing matches or the list is
     * empty.
     */
    fun getItemPositionByPath(path: String,list: ArrayList<AudioModel>):Int{
        // A linear scan, so each tap costs time in proportion to the size of the full list.
        for (i in list.indices) {
            if (list[i].path ==path) {
                return i
            }
        }
        return -1
    }

    /**
     * The count follows the filtered list, so an empty filter shows no rows.
     */
    override fun getItemCount(): Int = filteredList.size

    /**
     * The whole list is written as one JSON string under key in the "my_prefs" file. apply()
     * writes to disk in the background, and a later read in this process sees the new value.
     */
    private fun putInSP(key:String,list:ArrayList<AudioModel>){
        val sp:SharedPreferences = context.getSharedPreferences("my_prefs", Context.MODE_PRIVATE)
        val editor = sp.edit()
        // The registered adapter writes each Uri field as its string form.
        val gson = GsonBuilder()
            .registerTypeAdapter(Uri::class.java, UriTypeAdapter8D())
            .create()
        val jsonList = gson.toJson(list)
        editor.putString(key,jsonList).apply()
    }

    /**
     * A missing or empty value gives a new empty list, and so does a JSON literal null that Gson
     * turns into null.
     */
    private fun getInSP(key: String):ArrayList<AudioModel>{
        val sp:SharedPreferences = context.getSharedPreferences("my_prefs", Context.MODE_PRIVATE)
        // Reading registers MusicService's adapter class of the same name, not the one declared in
        // this adapter.
        val gson:Gson = GsonBuilder()
                .registerTypeAdapter(Uri::class.java, MusicService.UriTypeAdapter8D())
                .create()
        val jsonList = sp.getString(key,"")
        // The TypeToken subclass keeps the element type AudioModel, which erasure would otherwise
        // drop from ArrayList.
        val type: Type = object : TypeToken<ArrayList<AudioModel>>() {}.type
        return if (jsonList.isNullOrEmpty()){
            ArrayList()
        }else{
            gson.fromJson(jsonList,type) ?: ArrayList()
        }
    }

    /**
     * A Uri is written as its toString() text, and null is written as JSON null.
     */
    class UriTypeAdapter8D: TypeAdapter<Uri>() {
        @Throws(IOException::class)
        override fun write(out: JsonWriter?, value: Uri?) {
            if (value == null) {
                out?.nullValue()
                return
            }
            out?.value(value.toString())
        }

        @Throws(IOException::class)
        override fun read(`in`: JsonReader?): Uri? {
            // nextString expects a string or number token. A JSON null makes JsonReader throw
            // IllegalStateException rather than return null.
            return Uri.parse(`in`?.nextString())
        }
    }


    private fun startService(){
        val i:Intent = Intent(context, MusicService::class.java)
        // A plain start request with no extras, so the service gets nothing but the intent itself.
        context.startService(i)
    }



    /**
     * itemPosition is an index into filteredList. The dialog and playlist adapter receive it
     * together with filteredList.
     */
    private fun playlistFolder(itemPosition:Int){

        val playlistDialog= Dialog(context)
        // requestFeature must come before any setContentView, or the window throws.
        playlistDialog.window!!.requestFeature(Window.FEATURE_NO_TITLE);
        playlistDialog.window!!.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        playlistDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        playlistDialog.setContentView(R.layout.right_player_libray_layout)
        playlistDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Full width and wrap height, pinned to the bottom by the gravity below, make the dialog a
        // bottom sheet.
        playlistDialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        playlistDialog.window!!.setGravity(Gravity.BOTTOM)
        // Requires the context to be MainActivity, or the cast throws ClassCastException. The
        // binding's root replaces the layout set just above.
        val dialogLayoutBinding = PlaylistFolderLayoutBinding.inflate((context as MainActivity).layoutInflater)
        playlistDialog.setContentView(dialogLayoutBinding.root)
        // Back and outside taps do not close the dialog. The cancel button, or the playlist
        // adapter that receives it, must dismiss it.
        playlistDialog.setCancelable(false)
        playlistDialog.show()
        val parentFolder = context.getExternalFilesDir(null)
        val directory = File(parentFolder, "Playlists")
        if (directory.exists() && directory.isDirectory) {

            dialogLayoutBinding.noPlaylist.visibility = View.GONE
            val subFolders = directory.listFiles { file -> file.isDirectory } // Get list of subfolders
            subFolders?.let {
                // An empty Playlists folder shows the no-playlist view instead of a list.
                if (subFolders.toList().isEmpty()){
                    dialogLayoutBinding.noPlaylist.visibility =View.VISIBLE
                }else{
                    val folderNames = subFolders.toList()

                    // "dialog" mode, the filtered list, the index and the dialog itself go to the
                    // playlist adapter, so it can add the chosen song and close the dialog.
                    val playlistAdapter = PlayListAdapter(context,folderNames,(context as MainActivity).supportFragmentManager,"dialog",filteredList,itemPosition,playlistDialog)
                    dialogLayoutBinding.recyclerView.adapter =playlistAdapter
                    dialogLayoutBinding.recyclerView.layoutManager =  LinearLayoutManager(context)
                }

            }
        }else{

            dialogLayoutBinding.noPlaylist.visibility = View.VISIBLE

        }


        dialogLayoutBinding.cancelLeftDialog.setOnClickListener {
            playlistDialog.dismiss()
        }


    }

    /**
     * Writing the default ringtone needs the WRITE_SETTINGS special access. Without it, the
     * settings screen opens and no tone is set, so the user must choose the item again after
     * granting access.
     */
    private fun setAsRingtone(context: Context, position: Int) {
        if (Settings.System.canWrite(context)) {

            val uri: Uri = ContentUris.withAppendedId(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                filteredList[position].id
            )
            RingtoneManager.setActualDefaultRingtoneUri(
                context,
                RingtoneManager.TYPE_RINGTONE,
                uri
            )

            Toast.makeText(context, "Ring set successfully", Toast.LENGTH_SHORT).show()

        } else {
            val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
            // The "package:" Uri opens the settings page for this app only.
            intent.data = Uri.parse("package:" + context.packageName)
            // NEW_TASK lets the screen start even when the context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)

        }

    }

    private fun shareAudio(artistSongs: AudioModel){
        // The song's media store Uri is shared, with a grant so the receiver may read it.
        val audioUri = artistSongs.contentUri
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "audio/*"
        shareIntent.putExtra(Intent.EXTRA_STREAM,audioUri)
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Shared Audio File")

        // The chooser makes the user pick a target every time, instead of a stored default.
        context.startActivity(Intent.createChooser(shareIntent, "Share audio file"))
    }

    /**
     * The fragment replaces whatever is in R.id.container of the given fragmentManager.
     */
    fun replaceFragment(frg: Fragment, addToBackStack: Boolean = false) {
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.container, frg)
        if (addToBackStack) {
            // The entry name is frg.tag, which is null for a fragment not yet added, so the entry
            // is unnamed.
            transaction.addToBackStack(frg.tag)
        }
        // commit() is asynchronous, so the new fragment appears on a later main-thread pass.
        transaction.commit()
    }

}
