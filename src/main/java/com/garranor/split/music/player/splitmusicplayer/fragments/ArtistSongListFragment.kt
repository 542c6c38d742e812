/*
 * Shows one artist's songs under a title, with a search box that filters them by title as the user
 * types. searchSongs first fills filteredList with every song and installs ArtistSongListAdapter.
 * After that, each text change runs filter, which hands the matching songs to the adapter's
 * filterList and toggles the noSongs view. from picks the header image and is passed on to the
 * adapter.
 */
package com.garranor.split.music.player.splitmusicplayer.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.garranor.split.music.player.splitmusicplayer.BaseFragment
import com.garranor.split.music.player.splitmusicplayer.R
import com.garranor.split.music.player.splitmusicplayer.adapter.ArtistSongListAdapter
import com.garranor.split.music.player.splitmusicplayer.databinding.FragmentAlbumSongListBinding
import com.garranor.split.music.player.splitmusicplayer.model.AudioModel
import java.util.Locale

class ArtistSongListFragment(private val songs: ArrayList<AudioModel>?, private val title : String,private val from : String) :
    BaseFragment() {
    // Android recreates fragments through a no-argument constructor, with no songs.
    constructor() : this(arrayListOf(), "", "default_value")

    /**
     * Shared with the adapters built here, and setList refills it with the full song list.
     */
    private val filteredList = ArrayList<AudioModel>()
    lateinit var binding: FragmentAlbumSongListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAlbumSongListBinding.inflate(inflater,container,false)

        searchSongs()

        binding.albumTitle.text = title
        // Only this exact value selects the right-player image; any other value selects the
        // default one.
        if(from == "from_right_player"){
            binding.imageView.setImageResource(R.drawable.right_group_151)
        }else{
            binding.imageView.setImageResource(R.drawable.group_151)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = songs?.let { ArtistSongListAdapter(requireContext(), it,filteredList,from,requireActivity().supportFragmentManager) }

        binding.backTohome.setOnClickListener { popBackStack() }

        return binding.root
    }

    /**
     * Keeps the songs whose lowercased title contains text, in their original order. Example:
     * titles Hello, Yellow and Blue with text "ell" give [Hello, Yellow] and hide noSongs, while
     * "zz" gives an empty list and shows it. Empty text matches every song.
     */
    private fun filter(text: String) {
        val newList = ArrayList<AudioModel>()
        val old = ArrayList(songs!!)
        val size = old.size
        for(x in 0 until size) {
            if(old[x].name.toLowerCase().contains(text.lowercase(Locale.getDefault()))) {
                binding.noSongs.visibility = View.GONE
                newList.add(old[x])
            } else {
                binding.noSongs.visibility = View.VISIBLE
            }
        }

        // This overrides the per-song visibility changes above, so the final state depends only on
        // whether anything matched. With no songs at all, the adapter is left untouched.
        if(old.isNotEmpty()) {
            binding.noSongs.visibility = if (newList.isEmpty()) View.VISIBLE else View.GONE
            (binding.recyclerView.adapter as ArtistSongListAdapter).filterList(newList)
        } else {
            binding.noSongs.visibility = View.VISIBLE
        }
    }
    private fun setList() {
        filteredList.clear()
        if (songs != null) {
            filteredList.addAll(songs)
        }
        binding.recyclerView.adapter = ArtistSongListAdapter(requireActivity(), songs!!,filteredList,from,requireActivity().supportFragmentManager)
    }

    private fun searchSongs() {
        setList()
        binding.searchET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The query is lowercased and trimmed first, so surrounding spaces do not block
                // matches.
                filter(s.toString().lowercase().trim())
            }
            override fun afterTextChanged(s: Editable?) { }
        })
    }
}
