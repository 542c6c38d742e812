/*
 * Lists the device's songs grouped by artist. A MediaStore query builds a map from each artist to
 * that artist's songs, and the map goes to ArtistAdapter together with the fragment manager and
 * from. The list is built in onCreateView and rebuilt in onResume whenever permissionClass reports
 * media permission. It is also built in onRequestPermissionsResult once the media request is
 * granted. Each song's favourite flag is set by matching its title against the saved favourites,
 * so the flags reflect the favourites at the last build.
 */
package com.garranor.split.music.player.splitmusicplayer.fragments

import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.garranor.split.music.player.splitmusicplayer.BaseFragment
import com.garranor.split.music.player.splitmusicplayer.adapter.ArtistAdapter
import com.garranor.split.music.player.splitmusicplayer.databinding.FragmentArtistBinding
import com.garranor.split.music.player.splitmusicplayer.model.AudioModel
import com.garranor.split.music.player.splitmusicplayer.utils.Constants
import com.garranor.split.music.player.splitmusicplayer.utils.permissionClass

class ArtistFragment(from: String) :BaseFragment() {
    // Android recreates fragments through a no-argument constructor; from is kept in the
    // arguments, which it hands back to the new instance.
    constructor() : this("default_value")
    init { arguments = Bundle().apply { putString("from", from) } }
    /**
     * This is a getter rather than a stored value, so it reads whatever arguments the instance
     * holds when called. The init block puts the key before any read.
     */
    private val from: String get() = requireArguments().getString("from")!!

    private lateinit var audioMap: ArrayList<AudioModel>
    private lateinit var binding: FragmentArtistBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentArtistBinding.inflate(inflater, container, false)

        if (permissionClass.getMediaPermission(requireActivity())) {
            // The query runs each time the view is created, and its result goes straight to a new
            // adapter without being kept.
            val audioMap = getAudioFromStorage8DCube(requireContext())
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.adapter = ArtistAdapter(requireContext(),audioMap,requireActivity().supportFragmentManager,from)
        }

        binding.backTohome.setOnClickListener { popBackStack() }

        return binding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the media permission request is handled. An empty grantResults array, which means
        // a cancelled request, is treated as a denial.
        if (requestCode == Constants.READ_EXTERNAL_STORAGE_PERMISSION_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
                binding.recyclerView.adapter = ArtistAdapter(requireContext(),getAudioFromStorage8DCube(requireContext()),requireActivity().supportFragmentManager,from)
            } else {
                // Permission denied
                Toast.makeText(requireContext(), "Permission denied", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Reads every external MediaStore audio row, sorted by title ascending, and groups the rows by
     * artist. Rows keep query order inside each artist's list, so each list is title-sorted, while
     * the HashMap gives no order among artists. Example: rows (Alpha, X), (Beta, Y), (Gamma, X)
     * give X → [Alpha, Gamma] and Y → [Beta]. A null cursor yields an empty map.
     */
    private fun getAudioFromStorage8DCube(context: Context): HashMap<String, ArrayList<AudioModel>> {
        val audioMap = HashMap<String, ArrayList<AudioModel>>()

        val contentResolver = context.contentResolver
        val audioUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DATE_MODIFIED
        )

        val sortOrder = MediaStore.Audio.Media.TITLE + " ASC"

        val cursor = contentResolver.query(audioUri, projection, null, null, sortOrder)

        cursor?.use {
            // The artist index is looked up once, but the other indexes are looked up again for
            // every row. getColumnIndexOrThrow throws if a column is absent.
            val artistColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)
            while (it.moveToNext()) {
                // A null artist is replaced, so all untagged songs share one key.
                val artist = it.getString(artistColumn) ?: ""
                val id = it.getLong(it.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
                val name = it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)) ?: ""
                val album = it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)) ?: ""
                val duration = it.getLong(it.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION))
                val path = it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)) ?: ""
                val dateModified = it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED)) ?: ""
                val uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)

                val audio = AudioModel(uri, id, name, path, artist, album, dateModified, duration)

                // getInSP is called once per row, and matching is by title alone, so any song
                // sharing a favourite's title is flagged.
                audio.isFavourite = getInSP("favourite_list").any { it.name == audio.name }

                // getOrPut creates the list on an artist's first song and appends to it on later
                // ones.
                audioMap.getOrPut(artist) { arrayListOf() }.add(audio)
            }
        }

        return audioMap
    }

    /**
     * Rebuilds the whole list on each resume, so favourite flags changed on other screens show on
     * return. As in onCreateView, the query needs media permission.
     */
    override fun onResume() {
        super.onResume()
        if (permissionClass.getMediaPermission(requireActivity())) {
            val audioMap = getAudioFromStorage8DCube(requireContext())
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.adapter = ArtistAdapter(requireContext(),audioMap,requireActivity().supportFragmentManager,from)
        }
    }
}
