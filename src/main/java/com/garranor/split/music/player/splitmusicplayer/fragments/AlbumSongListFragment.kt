/*
 * Lists the songs of one album handed in through the constructor, under the album title and an
 * image chosen by the from tag, with a search box that narrows the list as the user types.
 * onCreateView calls searchSongs first, which copies every song into filteredList and attaches the
 * text watcher, and then installs an adapter that shares that filteredList. Each text change runs
 * filter, which hands the adapter a new list of matches through filterList.
 */
package com.garranor.split.music.player.splitmusicplayer.fragments

import android.text.Editable
import android.text.TextWatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.garranor.split.music.player.splitmusicplayer.BaseFragment
import com.garranor.split.music.player.splitmusicplayer.R
import com.garranor.split.music.player.splitmusicplayer.adapter.AlbumSongsListAdapter
import com.garranor.split.music.player.splitmusicplayer.databinding.FragmentAlbumSongListBinding
import com.garranor.split.music.player.splitmusicplayer.model.AudioModel
import java.util.Locale

class AlbumSongListFragment(
    private val songs: ArrayList<AudioModel>?,
    private val title: String,
    from: String,
) : BaseFragment() {
    // Android recreates fragments through a no-argument constructor, with no songs.
    constructor() : this(arrayListOf(), "", "default_value")

    lateinit var binding: FragmentAlbumSongListBinding
    /**
     * Shared with both adapters built here; setList refills it with every song before the watcher
     * is attached.
     */
    private var filteredList: ArrayList<AudioModel> = arrayListOf()
    private val from: String = from
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAlbumSongListBinding.inflate(inflater, container, false)
        searchSongs()
        binding.albumTitle.text = title
// The right player gets its own header drawable; every other from value, including the default,
// uses component_1.
if(from=="from_right_player"){
    binding.imageView.setImageResource(R.drawable.right_component_1)
}else{
    binding.imageView.setImageResource(R.drawable.component_1)
}
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Replaces the adapter that setList just installed with one taking the same songs and
        // filteredList; it is left null only if songs is null.
        binding.recyclerView.adapter = songs?.let {
            AlbumSongsListAdapter(
                requireContext(),
                it,
                filteredList,
                from,
            requireActivity().supportFragmentManager
            )
        }
        binding.backTohome.setOnClickListener {
            popBackStack()
        }
        return binding.root
    }

    /**
     * The caller already lowercases and trims text, so an empty query matches every name and
     * restores the full list; for example, "lo" matches a song named "Hello".
     */
    private fun filter(text: String) {
        val filteredList = arrayListOf<AudioModel>()
        // Works on a copy, so songs itself is never changed; with no songs the loop does not run
        // and the no-songs view keeps its current state.
        val songsList = ArrayList(songs!!)
        for (i in songsList.indices) {
            if (songsList[i].name.lowercase(Locale.ROOT)
                    .contains(text.lowercase(Locale.getDefault()))
            ) {
                binding.noSongs.visibility = View.GONE
                filteredList.add(songsList[i])
            } else {
                binding.noSongs.visibility = View.VISIBLE
            }
            // filterList runs after each song, so the adapter sees a growing partial result. After
            // the last song it holds all the matches, and noSongs shows only when none matched.
            if (songsList.isNotEmpty()) {
                binding.noSongs.visibility = if (filteredList.isEmpty()) View.VISIBLE else View.GONE
                (binding.recyclerView.adapter as AlbumSongsListAdapter).filterList(ArrayList<AudioModel?>(filteredList))
            } else {
                binding.noSongs.visibility = View.VISIBLE
            }
        }
    }
    private fun setList() {
        this.filteredList.clear()
        this.filteredList.addAll(this.songs!!)
        binding.recyclerView.adapter = songs.let {
            AlbumSongsListAdapter(
                requireActivity(),
                it,
                filteredList,
                from,
                requireActivity().supportFragmentManager
            )
        }
    }
    private fun searchSongs() {
        setList()
        binding.searchET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every text change, so the list narrows keystroke by keystroke.
                filter(s.toString().lowercase(Locale.ROOT).trim())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

    }
}
