/*
 * Shows the device's audio files from MediaStore in a RecyclerView, lets the user narrow them by
 * title, and shows a banner unless ads are hidden. Each load rebuilds audioList from a MediaStore
 * query and marks favourites by matching titles against the stored "favourite_list". Each adapter
 * gets the fresh list plus the shared filteredList, which setList clears and refills. Loading
 * happens only when media permission is held, and the launcher's callback repeats the setup once a
 * request is granted. Typing in the search field filters audioList in memory without querying
 * again.
 */
package com.garranor.split.music.player.splitmusicplayer.fragments

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager

import com.garranor.split.music.player.splitmusicplayer.BaseFragment
import com.garranor.split.music.player.splitmusicplayer.adapter.SongsAdapter
import com.garranor.split.music.player.splitmusicplayer.databinding.FragmentSongsBinding
import com.garranor.split.music.player.splitmusicplayer.model.AudioModel
import com.garranor.split.music.player.splitmusicplayer.utils.permissionClass

import java.util.Locale

/**
 * Android recreates fragments through the no-argument constructor and then hands back the
 * arguments, which keep the caller's `from`.
 */
class SongsFragment(from: String) : BaseFragment() {
    /**
     * A caller using this constructor directly ends up with "default_value" as from.
     */
    constructor() : this("default_value")
    init { arguments = Bundle().apply { putString("from", from) } }
    /**
     * Read from the arguments on every access; requireArguments throws when no bundle is set, and
     * !! throws when the "from" key is absent.
     */
    private val from: String get() = requireArguments().getString("from")!!

    /**
     * Assigned in onCreateView; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSongsBinding
    /**
     * Replaced by a new list on every query and null only before the first one; filter
     * dereferences it with !!, and setList fills it before the search watcher is attached.
     */
    private var audioList: ArrayList<AudioModel>? = null
    /**
     * The same instance is passed to every adapter built here, so setList clears and refills it in
     * place rather than replacing it.
     */
    private var filteredList: ArrayList<AudioModel> = ArrayList()
    /**
     * Registered in a field initializer because registerForActivityResult must be called while the
     * fragment is being created, before it starts.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.adapter = SongsAdapter(
                requireContext(),
                getAudioFromStorage8DCube(requireContext()),
                filteredList,
                from,
                requireActivity().supportFragmentManager
            )

        } else {
            Toast.makeText(requireContext(), "Permission denied", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSongsBinding.inflate(inflater, container, false)
        //show the banner unless ads are hidden
        if (!checkHideAds()) {
            binding.appbrainBanner.setVisibility(View.VISIBLE)
        }

        binding.backTohome.setOnClickListener(backToHomeListener())

        if (permissionClass.getMediaPermission(requireActivity())) {
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.adapter = SongsAdapter(
                requireContext(),
                getAudioFromStorage8DCube(requireContext()),
                filteredList,
                from,
                requireActivity().supportFragmentManager
            )

        }
        // setList must run before searchSongs attaches the text watcher so audioList is non-null
        // when filter first runs; searchSongs calls setList again itself.
        if (permissionClass.getMediaPermission(requireActivity())) {
            setList()
            searchSongs()
        }

        return binding.root
    }

    private fun backToHomeListener(): View.OnClickListener {
        return View.OnClickListener {
            popBackStack()
        }
    }

    /**
     * Resets audioList, queries every external audio row sorted by title, and turns each row into
     * an AudioModel. Without permission, or when the query returns null, the result is an empty
     * list. A row that throws while being read is logged and skipped, so three rows with one
     * failure yield two models. Favourites are matched by title, so two songs with the same title
     * are marked together.
     */
    private fun getAudioFromStorage8DCube(context: Context): ArrayList<AudioModel> {
        audioList = arrayListOf()
        if (permissionClass.getMediaPermission(requireActivity())) {

            val collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

            val projection = arrayOf(
                MediaStore.Audio.AudioColumns._ID,
                MediaStore.Audio.AudioColumns.TITLE,
                MediaStore.Audio.AudioColumns.ARTIST,
                MediaStore.Audio.AudioColumns.ALBUM,
                MediaStore.Audio.AudioColumns.DURATION,
                MediaStore.Audio.AudioColumns.DATA,
                MediaStore.MediaColumns.DATE_MODIFIED
            )
            // No filter: every row in the audio collection is returned.
            val selection = null
            val selectionArgs = null
            // Ascending by title, so the list and any filtered view of it stay in alphabetical
            // order.
            val sortOrder = "${MediaStore.Audio.AudioColumns.TITLE} ASC"

            // use closes the cursor even if the loop throws; a null cursor skips the block and
            // leaves audioList empty.
            context.contentResolver.query(
                collection,
                projection,
                selection,
                selectionArgs,
                sortOrder
            )?.use { cursor ->
                // Cache column indices.
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns._ID)
                val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.TITLE)
                val artistColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ARTIST)
                val albumColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ALBUM)
                val durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DURATION)
                val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA)
                // The model's "date" is filled from DATE_MODIFIED, which is seconds since the
                // epoch.
                val dateModifiedColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_MODIFIED)


                while (cursor.moveToNext()) {
                    try {
                        // Get values of columns for a given audio file.
                        val _id = cursor.getLong(idColumn)
                        val name = cursor.getString(nameColumn)
                        val artist = cursor.getString(artistColumn)
                        val album = cursor.getString(albumColumn)
                        val duration = cursor.getLong(durationColumn)
                        val path = cursor.getString(dataColumn)
                        // Read as a string, so the model holds the text of a seconds count rather
                        // than a number.
                        val dateModified = cursor.getString(dateModifiedColumn)

                        // Appends the row id to the collection URI, e.g. id 42 becomes
                        // EXTERNAL_CONTENT_URI/42, which addresses that single track.
                        val contentUri: Uri = ContentUris.withAppendedId(
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                            _id
                        )

                        // Stores column values and the contentUri in a local object
                        // that represents the media file.
                        val model = AudioModel(
                            contentUri = contentUri,
                            id = _id,
                            name = name,
                            path = path,
                            artistName = artist,
                            albumName = album,
                            date = dateModified,
                            duration = duration
                        )
                        //check if that model is in favourite or not
                        model.isFavourite = getInSP("favourite_list").any { it.name == model.name }


                        audioList?.add(model)
                    } catch (e: Exception) {
                        Log.d("Exception", e.toString())

                    }
                }
            }

        }
        // Safe to force-unwrap because audioList was assigned a new list at the top of this
        // method.
        return audioList!!
    }

    /**
     * Reloads on every return to the screen so added, removed or newly favourited songs show up;
     * the adapter built in the permission block replaces the one setList installed.
     */
    override fun onResume() {
        super.onResume()
        // Runs even without permission; the query then returns nothing and filteredList is
        // emptied.
        setList()

        if (permissionClass.getMediaPermission(requireActivity())) {
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.adapter = SongsAdapter(
                requireContext(),
                getAudioFromStorage8DCube(requireContext()),
                filteredList,
                from,
                requireActivity().supportFragmentManager
            )

        }
    }


    /**
     * Keeps titles containing the text, ignoring case: "love" matches "Lovely Day", and empty text
     * matches everything. It works on a copy of audioList and passes the result to the current
     * adapter, showing the noSongs view when nothing matches.
     */
    private fun filter(text: String) {
        val temp = ArrayList<AudioModel>()
        val tempList = ArrayList(audioList!!)
        for (d in tempList.indices) {
            // The text has already been lowercased with Locale.ROOT by the watcher, so lowercasing
            // it again here changes nothing for most input.
            if (tempList[d].name.lowercase(Locale.ROOT)
                    .contains(text.lowercase(Locale.getDefault()))
            ) {
                temp.add(tempList[d])
            }
        }
        // The empty-state view depends only on the filtered result, not on whether the library
        // itself is empty.
        binding.noSongs.visibility = if (temp.isEmpty()) View.VISIBLE else View.GONE

        //update recyclerview
        (binding.recyclerView.adapter as SongsAdapter).filterList(temp)

    }

    /**
     * Queries again, refills filteredList with the same entries, and installs a new adapter built
     * with the activity as its context.
     */
    private fun setList() {

        val list = getAudioFromStorage8DCube(requireContext())
        filteredList.clear()
        filteredList.addAll(list)

        binding.recyclerView.adapter =
            SongsAdapter(
                requireActivity(),
                list,
                filteredList,
                from,
                requireActivity().supportFragmentManager
            )
    }

    /**
     * Attaches a watcher that filters on every keystroke; the earlier setList call guarantees
     * audioList is set when it first fires.
     */
    private fun searchSongs() {
        setList()
        binding.searchET.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(cs: CharSequence?, start: Int, before: Int, count: Int) {

                // Lowercases then trims, so "  Rock " is searched as "rock".
                filter(cs.toString().lowercase(Locale.ROOT).trim())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }


}
