/*
 * Lists albums, one row per key of the album-to-songs map, with the song count as the subtitle.
 * Tapping a row replaces the container with AlbumSongListFragment for that album and adds it to
 * the back stack. The `from` value passes through to that fragment, and "from_right_player" also
 * tints each row's image card orange.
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
import com.garranor.split.music.player.splitmusicplayer.fragments.AlbumSongListFragment
import com.garranor.split.music.player.splitmusicplayer.model.AudioModel

class AlbumAdapter(
    private val context: Context,
    private val audioMap: HashMap<String, ArrayList<AudioModel>>,
    private val fragmentManager: FragmentManager,
    private val from: String
) : RecyclerView.Adapter<AlbumAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.songs_rv_items, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A position maps to a key by the map's iteration order, not by name. With three albums,
        // position 2 is the third key that HashMap yields, and that order holds only while the map
        // is unchanged.
        val album = audioMap.keys.elementAt(position)
        // The key comes from the map itself, so this is null only when the stored value is null;
        // the subtitle then reads "0 songs".
        val list = audioMap[album]
        // All three branches set the same text and hide the same views. Only the right-player
        // branch also changes the card colour.
        if (from == "from_left_player") {
            holder.binding.playingGif.visibility = View.GONE
            holder.binding.songTitle.text = album
            holder.binding.favouriteBtn.visibility = View.GONE
            holder.binding.moreBtn.visibility = View.GONE
            holder.binding.songArtist.text = "${list?.size ?: 0} songs"

        } else if (from == "from_right_player") {
            holder.binding.imageCardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.orangeIconColor))
            holder.binding.playingGif.visibility = View.GONE
            holder.binding.songTitle.text = album
            holder.binding.favouriteBtn.visibility = View.GONE
            holder.binding.moreBtn.visibility = View.GONE
            holder.binding.songArtist.text = "${list?.size ?: 0} songs"
        } else {
            holder.binding.playingGif.visibility = View.GONE
            holder.binding.songTitle.text = album
            holder.binding.favouriteBtn.visibility = View.GONE
            holder.binding.moreBtn.visibility = View.GONE
            holder.binding.songArtist.text = "${list?.size ?: 0} songs"
        }
        holder.binding.songLayout.setOnClickListener {
            // Passes the possibly null list and the `from` value, so the song list screen keeps
            // the same player side.
            replaceFragment(AlbumSongListFragment(list, album, from), true)
        }


    }

    /**
     * One row per album key.
     */
    override fun getItemCount(): Int {
        return audioMap.size
    }

    private fun replaceFragment(frg: Fragment, addToBackStack: Boolean) {
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.container, frg)
        if (addToBackStack)
            fragmentTransaction.addToBackStack(frg.tag)
        // Plain commit() throws IllegalStateException if the activity has already saved its state,
        // unlike the commitAllowingStateLoss used in the base classes.
        fragmentTransaction.commit()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: SongsRvItemsBinding = SongsRvItemsBinding.bind(itemView)

    }


}
