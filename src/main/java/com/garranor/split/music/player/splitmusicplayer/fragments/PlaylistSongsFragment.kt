/*
 * Shows the .mp3 files stored in one playlist folder, Playlists/<title>, and opens
 * AddSongsFragment to add more. getSongsFromFolder scans the folder into AudioModel entries,
 * marking each favourite when its name matches an entry saved under "favourite_list". onCreateView
 * and onResume both rescan the folder and rebuild the adapter, or show the empty view when nothing
 * is found.
 */
package com.garranor.split.music.player.splitmusicplayer.fragments

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.garranor.split.music.player.splitmusicplayer.BaseFragment
import com.garranor.split.music.player.splitmusicplayer.adapter.PlayListFolderSongsAdapter
import com.garranor.split.music.player.splitmusicplayer.databinding.FragmentPlaylistSongsBinding
import com.garranor.split.music.player.splitmusicplayer.model.AudioModel

import java.io.File
import java.util.Locale

class PlaylistSongsFragment(title: String, from: String) : BaseFragment() {
    // Android recreates fragments through a no-argument constructor; title and from are kept in
    // the arguments, which it hands back to the new instance.
    constructor() : this("", "default_value")
    init { arguments = Bundle().apply { putString("title", title); putString("from", from) } }
    /**
     * title is both the playlist folder name under Playlists and the text shown in the header.
     */
    private val title: String get() = requireArguments().getString("title")!!
    private val from: String get() = requireArguments().getString("from")!!

    lateinit var binding: FragmentPlaylistSongsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPlaylistSongsBinding.inflate(inflater, container, false)

        // Upper-cased with the device locale, e.g. "rock" shows as "ROCK".
        binding.title.text = title.uppercase(Locale.getDefault())
        binding.addSongs.setOnClickListener(addSongsListener())

        val context = requireContext()

        val folderSongs = getSongsFromFolder(context, title)
        if (folderSongs.isNotEmpty()) {
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.recyclerView.adapter = PlayListFolderSongsAdapter(
                requireContext(),
                getSongsFromFolder(requireContext(), title),
                title,
                from,requireActivity().supportFragmentManager
            )
        } else {
            // Reached when the folder is missing or holds no .mp3 files.
            binding.noPlaylist.visibility = View.VISIBLE
        }
        binding.backTohome.setOnClickListener {
            popBackStack()
        }
        return binding.root
    }

    private fun addSongsListener(): View.OnClickListener {
        return View.OnClickListener {
            // The new fragment gets the same title and from, so it works on this playlist.
            replaceFragment(AddSongsFragment(title, from), true)
        }
    }

    /**
     * Rescans on return, e.g. after AddSongsFragment, so newly added songs appear.
     */
    override fun onResume() {
        super.onResume()
        val context = requireContext()
        val folderSongs = getSongsFromFolder(context, title)
        if (folderSongs.isNotEmpty()) {
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.recyclerView.adapter = PlayListFolderSongsAdapter(
                requireContext(),
                getSongsFromFolder(requireContext(), title),
                title,
                from,requireActivity().supportFragmentManager
            )
        } else {
            binding.noPlaylist.visibility = View.VISIBLE
        }

    }

    /**
     * Only files directly inside the folder are read; subdirectories are not searched. The suffix
     * match is case-sensitive, so "song.MP3" is skipped.
     */
    private fun getSongsFromFolder(context: Context, folderName: String): ArrayList<AudioModel> {
        val audioFiles = ArrayList<AudioModel>()
        val externalFilesDir = context.getExternalFilesDir(null)
        val folder = File(externalFilesDir, "Playlists/$folderName")
        if (!folder.exists()) {
            // A missing folder gives an empty list rather than an error.
            return audioFiles
        }
        val files = folder.listFiles()!!
        for (file in files) {
            if ((file.isFile && file.name.endsWith(".mp3"))) {
                val uri = Uri.fromFile(file)
                // The name is the file name without extension, e.g. Playlists/Rock/track1.mp3
                // gives "track1"; the remaining fields are passed as zero or empty.
                val audioModel = AudioModel(uri, 0, file.nameWithoutExtension, file.absolutePath, "", "", "", 0)
                // The saved favourites list is read once per matching file, and a song counts as
                // favourite if any entry has the same name.
                val isInFavourite = getInSP("favourite_list").any { it.name == audioModel.name }
                audioModel.isFavourite = isInFavourite
                audioFiles.add(audioModel)
            }
        }
        return audioFiles
    }

}
