/*
 * Shows the favourite songs read through getInSP under "favourite_list", using FavouriteAdapter,
 * or an empty-state view when there are none. The list is loaded in onCreateView and reloaded in
 * onResume. The back button pops the back stack.
 */
package com.garranor.split.music.player.splitmusicplayer.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.garranor.split.music.player.splitmusicplayer.BaseFragment
import com.garranor.split.music.player.splitmusicplayer.adapter.FavouriteAdapter
import com.garranor.split.music.player.splitmusicplayer.databinding.FragmentFavouriteBinding
import com.garranor.split.music.player.splitmusicplayer.model.AudioModel

class FavouriteFragment : BaseFragment() {

    companion object{
        /**
         * Held in the companion object, so one binding is shared at class level and each
         * onCreateView replaces it.
         */
        lateinit var binding: FragmentFavouriteBinding
    }

    lateinit var favouriteList: ArrayList<AudioModel>
    private var filteredList: ArrayList<AudioModel> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFavouriteBinding.inflate(inflater, container, false)
        // Favourites are read here and again on every resume.
        favouriteList = getInSP("favourite_list")

        binding.backTohome.setOnClickListener(backToHomeListener())

        // An empty list only shows noFavourite; in that case no layout manager or adapter is set.
        if (favouriteList.isNotEmpty()) {
            binding.noFavourite.visibility = View.GONE
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.adapter = FavouriteAdapter(requireContext(),favouriteList,requireActivity().supportFragmentManager)
        } else {
            binding.noFavourite.visibility = View.VISIBLE
        }

        return binding.root
    }

    /**
     * Returns a new listener that pops the back stack on click, the same action the artist screens
     * attach inline.
     */
    private fun backToHomeListener(): View.OnClickListener {
        return View.OnClickListener {
            popBackStack()
        }
    }

    /**
     * Reloads the favourites and repeats the onCreateView setup, so changes saved elsewhere show.
     */
    override fun onResume() {
        super.onResume()
        favouriteList = getInSP("favourite_list")
        if (favouriteList.isNotEmpty()) {
            binding.noFavourite.visibility = View.GONE
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.adapter = FavouriteAdapter(requireContext(),favouriteList,requireActivity().supportFragmentManager)
        } else {
            binding.noFavourite.visibility = View.VISIBLE
        }
    }
}
