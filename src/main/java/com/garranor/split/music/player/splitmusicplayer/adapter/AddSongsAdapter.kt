package com.garranor.split.music.player.splitmusicplayer.adapter

import android.content.Context
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garranor.split.music.player.splitmusicplayer.R
import com.garranor.split.music.player.splitmusicplayer.databinding.AddSongsRvItemsBinding
import com.garranor.split.music.player.splitmusicplayer.model.AudioModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class AddSongsAdapter(
    private val context: Context,
    private var audioList: ArrayList<AudioModel>,
    private val folderName: String,
    private val from: String
) : RecyclerView.Adapter<AddSongsAdapter.ViewHolder>() {
    private var mediaPlayer: MediaPlayer? = null
    private var playList: ArrayList<AudioModel>? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.add_songs_rv_items, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = audioList[position]
        holder.binding.songTitle.text = model.name
        holder.binding.songArtist.text = model.artistName
        // Lists opened from the right player get the orange thumbnail background.
        if (from == "from_right_player") {
            holder.binding.musicImageCard.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.orangeIconColor
                )
            )
        }

        // A recycled row may come from a song that was added, so the add icon shows again.
        holder.binding.add.visibility = View.VISIBLE
        // Copies the song into the playlist folder and, once copied, hides this row's add icon.
        holder.binding.songLayout.setOnClickListener {
            if (addSelectedSongToPlaylistFolder(context, folderName, model)) {
                Toast.makeText(context, "Added Successfully", Toast.LENGTH_SHORT).show()
                holder.binding.add.visibility = View.GONE
            }
        }

    }

    fun filterList(filterdNames: ArrayList<AudioModel>) {
        audioList = filterdNames
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return audioList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: AddSongsRvItemsBinding = AddSongsRvItemsBinding.bind(itemView)
    }


    /** Returns true only when the song was copied. */
    private fun addSelectedSongToPlaylistFolder(
        context: Context,
        folderName: String,
        audioModel: AudioModel
    ): Boolean {
        // Get the external directory for the application
        val externalDir = context.getExternalFilesDir(null)
        // The file name comes from the song name, e.g. "Intro" gives "Intro.mp3". Two songs with
        // the same name map to one file, so the second one is reported as already added.
        val filename = audioModel.name + ".mp3"
        // Playlist folder inside the external files directory
        val directory: File = File(externalDir, "Playlists/" + folderName)
        // Target file for the copied song in the playlist folder
        val outputFile = File(directory, filename)
        // The existing file acts as the duplicate guard.
        if (outputFile.exists()) {
            Toast.makeText(context, "Already added", Toast.LENGTH_SHORT).show()
            return false
        } else {
            try {
                // Copy the song from the content URI to the new file; use closes both streams
                // whether or not the copy fails.
                FileOutputStream(outputFile).use { outputStream ->
                    context.contentResolver.openInputStream(audioModel.contentUri).use { inputStream ->
                        val buffer = ByteArray(1024)
                        var read: Int
                        // Copies in 1 KB chunks until read returns -1. A null input stream is
                        // treated as -1, so the loop ends at once.
                        while ((inputStream?.read(buffer) ?: -1).also { read = it } != -1) {
                            outputStream.write(buffer, 0, read)
                        }
                    }
                }
                return true
            } catch (e: IOException) {
                // A failed copy leaves no partial file, so a later tap can try again.
                outputFile.delete()
                Toast.makeText(context, "Could not add the song", Toast.LENGTH_SHORT).show()
                return false
            }
        }
    }

}
