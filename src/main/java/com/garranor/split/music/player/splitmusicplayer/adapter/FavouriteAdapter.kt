/*
 * Shows the saved favourite songs, with a pop-up menu on each row to remove it and a tap action
 * that starts playback in the simple player. Removing a song deletes it, writes the whole list
 * back as JSON under "favourite_list" in "my_prefs", and updates the rows. A tap stores the list
 * and the tapped index as the simple player queue, sets playback flags, starts MusicService and
 * swaps in SimplePlayerFragment. The more button click records which row opened the menu in
 * itemPosition, and the menu listener reads it.
 */
package com.garranor.split.music.player.splitmusicplayer.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.garranor.split.music.player.splitmusicplayer.R
import com.garranor.split.music.player.splitmusicplayer.databinding.SongsRvItemsBinding
import com.garranor.split.music.player.splitmusicplayer.fragments.FavouriteFragment
import com.garranor.split.music.player.splitmusicplayer.fragments.SimplePlayerFragment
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

import java.util.ArrayList

class FavouriteAdapter(
    private val context: Context,
    private val favouriteList: ArrayList<AudioModel>,
    private val fragmentManager: FragmentManager,
) : RecyclerView.Adapter<FavouriteAdapter.ViewHolder>() {

    /**
     * This is rebuilt on each bind. Any row's more button shows whichever menu was built last, and
     * that menu's listener acts on itemPosition, not on a row of its own.
     */
    private lateinit var powerMenu : PowerMenu
    /**
     * Holds the index of the row whose menu was last opened, and -1 after a menu item is handled.
     */
    var itemPosition = 0


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: SongsRvItemsBinding = SongsRvItemsBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.songs_rv_items, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val audioInfo = favouriteList[position]

        holder.binding.songTitle.text = audioInfo.name
        holder.binding.songArtist.text = audioInfo.artistName
        holder.binding.playingGif.visibility = View.GONE
        holder.binding.favouriteBtn.visibility = View.GONE

        val onMenuItemClickListener = OnMenuItemClickListener<PowerMenuItem> { _, _ ->
            val currentPosition = itemPosition
            // The range check skips removal when itemPosition is -1 or past the end of the list,
            // for instance after earlier removals shrank it.
            if (currentPosition in 0 until favouriteList.size) {
                favouriteList.removeAt(currentPosition)
                Toast.makeText(context, "Removed from Favourite", Toast.LENGTH_SHORT).show()
                // The updated list is saved before the views are notified, so the stored
                // favourites match what the screen shows.
                putInSP("favourite_list", favouriteList)
                notifyItemRemoved(currentPosition)
                if (favouriteList.isEmpty()) {
                    // When the last favourite is removed, the empty-state view is shown through
                    // FavouriteFragment's shared binding.
                    FavouriteFragment.binding.noFavourite.visibility = View.VISIBLE
                } else {
                    // Rows after the removed one are rebound so their click handlers capture their
                    // new positions. For example, removing index 0 of three songs leaves two,
                    // which are rebound from index 0 with count 2.
                    notifyItemRangeChanged(currentPosition, favouriteList.size)
                }
            }
            powerMenu.dismiss()
            Log.d("onBindViewHolder", "Resetting itemPosition")
            itemPosition = -1 // Reset to an invalid position after use
        }

        // The menu is built on every API level the app runs on (24, N, and above), and each bind
        // replaces the shared powerMenu.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            powerMenu = PowerMenu.Builder(context)
                .addItem(PowerMenuItem("Remove From Favourite", false, R.drawable.dell_icon))
                .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                .setMenuRadius(15f)
                .setMenuShadow(20f)
                .setIconPadding(3)
                .setIconSize(20)
                .setBackgroundColor(ContextCompat.getColor(context, R.color.backgroundCardView))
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
                .setOnMenuItemClickListener(onMenuItemClickListener)
                .build()
        }

        holder.binding.moreBtn.setOnClickListener {
            // The menu shows without blocking, so itemPosition is set before the user can pick an
            // item.
            powerMenu.showAsAnchorRightTop(it)
            itemPosition = position // Set current button's position
            Log.d("onBindViewHolder", "AdapterPosition: $position")
        }

        holder.binding.songLayout.setOnClickListener {
            // The whole favourites list becomes the simple player queue, and the tapped index
            // becomes its starting song.
            putInSP("simple_songs_list", favouriteList)

            SharedPref.put("SIMPLE_current_playing_position", position)
            SharedPref.put("is_from", "from_simple_player")
            SharedPref.put("simple_is_playing", true)
            SharedPref.put("from_simple_player_library", true)

            // MusicService is started before the player fragment is shown, and the swap adds no
            // back stack entry.
            startService()
            replaceFragment(SimplePlayerFragment())
        }
    }

    override fun getItemCount(): Int {
        return favouriteList.size
    }

    /**
     * Uri fields go through the Uri adapter, which writes each one as its string. apply saves the
     * preference asynchronously.
     */
    private fun putInSP(key: String, list: java.util.ArrayList<AudioModel>) {
        val sharedPreferences = context.getSharedPreferences("my_prefs", Context.MODE_PRIVATE)
        val gson = GsonBuilder()
            .registerTypeAdapter(Uri::class.java, UriTypeAdapter8D())
            .create()
        val jsonString = gson.toJson(list)

        sharedPreferences.edit().putString(key, jsonString).apply()

    }

    /**
     * Reads a list back using MusicService's Uri adapter. A missing or empty string, or a parse
     * that yields null, gives an empty list. The TypeToken keeps AudioModel as the element type.
     */
    private fun getInSP(
        key: String
    ): ArrayList<AudioModel> {

        val sharedPreferences = context.getSharedPreferences("my_prefs", Context.MODE_PRIVATE)
        val gson = GsonBuilder()
            .registerTypeAdapter(Uri::class.java, MusicService.UriTypeAdapter8D())
            .create()
        val jsonString = sharedPreferences.getString(key, "")
        val type = object : TypeToken<ArrayList<AudioModel>>() {}.type

        return if (jsonString.isNullOrEmpty().not()) {
            gson.fromJson(jsonString, type) ?: arrayListOf()
        } else {
            arrayListOf()
        }
    }

    /**
     * Writes a Uri as its string form and a null Uri as JSON null. read parses the next string
     * back into a Uri.
     */
    class UriTypeAdapter8D : TypeAdapter<Uri>() {
        override fun write(out: JsonWriter?, value: Uri?) {
            if (value == null) {
                out?.nullValue()
            } else {
                out?.value(value.toString())
            }
        }

        override fun read(`in`: JsonReader?): Uri? {
            return Uri.parse(`in`?.nextString())
        }
    }

    private fun startService() {
        val serviceIntent = Intent(context, MusicService::class.java)
        context.startService(serviceIntent)
    }

    /**
     * This method is public and adds no back stack entry by default, so the tap handler's call
     * replaces the container without one.
     */
    fun replaceFragment(frg: Fragment, addToBackStack: Boolean = false){
        val ft = fragmentManager.beginTransaction()
        ft.replace(R.id.container, frg)
        if (addToBackStack){
            ft.addToBackStack(frg.tag)
        }
        ft.commit()
    }


}
