/*
 * Lists one row per artist from a map of artist name to that artist's songs. Each row reuses the
 * song row layout, hides the favourite and more buttons, and shows the song count as its subtitle.
 * Rows follow the map's key iteration order. Tapping a row replaces the container with
 * ArtistSongListFragment for that artist, passes the from value on, and adds a back stack entry so
 * back returns here.
 */
package com.garranor.split.music.player.splitmusicplayer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.garranor.split.music.player.splitmusicplayer.R
import com.garranor.split.music.player.splitmusicplayer.databinding.SongsRvItemsBinding
import com.garranor.split.music.player.splitmusicplayer.fragments.ArtistSongListFragment
import com.garranor.split.music.player.splitmusicplayer.model.AudioModel

import java.util.ArrayList
import java.util.HashMap

/**
 * The from value picks the row style. Only "from_left_player" and "from_right_player" set text and
 * click handling, and the right one also tints the image card orange.
 */
class ArtistAdapter(
    private val context: Context,
    private val audioMap: HashMap<String, ArrayList<AudioModel>>,
    private val fragmentManager: FragmentManager,
    private val from:String
) : RecyclerView.Adapter<ArtistAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: SongsRvItemsBinding = SongsRvItemsBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArtistAdapter.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.songs_rv_items, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ArtistAdapter.ViewHolder, position: Int) {
        // elementAt walks the key set on each bind. A position therefore maps to the same artist
        // only while the map is unchanged, and the lookup takes time in proportion to the
        // position.
        val artistName = audioMap.keys.elementAt(position)
        val songsList = audioMap[artistName]

        holder.binding.playingGif.visibility = View.GONE

        if(from == "from_left_player") {
            holder.binding.songTitle.text = artistName
            holder.binding.favouriteBtn.visibility = View.GONE
            holder.binding.moreBtn.visibility = View.GONE
            // An artist with three songs shows "3 songs". A key with no list falls back to "0
            // songs".
            holder.binding.songArtist.text = "${songsList?.size ?: 0} songs"

            holder.binding.songLayout.setOnClickListener {
                replaceFragment(ArtistSongListFragment(
                    songsList, artistName,from
                ), addToBackStack = true)
            }
        }

        else if (from == "from_right_player") {
            holder.binding.imageCardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.orangeIconColor
                )
            )
            holder.binding.songTitle.text = artistName
            holder.binding.favouriteBtn.visibility = View.GONE
            holder.binding.moreBtn.visibility = View.GONE
            holder.binding.songArtist.text = "${songsList?.size ?: 0} songs"

            holder.binding.songLayout.setOnClickListener {
                replaceFragment(ArtistSongListFragment(
                    songsList, artistName,from
                ), addToBackStack = true)
            }
        }

    }

    override fun getItemCount(): Int {
        return audioMap.size
    }

    private fun replaceFragment(frg: Fragment, addToBackStack: Boolean){
        val ft = fragmentManager.beginTransaction()
        // Whatever fragment sits in R.id.container is swapped out, and the back stack entry lets
        // the back button restore it.
        ft.replace(R.id.container, frg)
        if (addToBackStack){
            ft.addToBackStack(frg.tag)
        }
        ft.commit()
    }

}
