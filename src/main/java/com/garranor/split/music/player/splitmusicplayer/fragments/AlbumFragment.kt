/*
 * Shows the device's audio files grouped by album, and fills the list only while media permission
 * is held. The list is built in three places (onCreateView, onResume and the permission callback).
 * Each time, a fresh query feeds a new AlbumAdapter along with the activity's fragment manager and
 * the from tag. The from value lives in the arguments bundle, so it survives recreation, and it
 * also changes the heading to FOLDERS for the simple player. The back button pops the activity's
 * back stack.
 */
package com.garranor.split.music.player.splitmusicplayer.fragments

import android.annotation.SuppressLint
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
import com.garranor.split.music.player.splitmusicplayer.adapter.AlbumAdapter
import com.garranor.split.music.player.splitmusicplayer.databinding.FragmentAlbumBinding
import com.garranor.split.music.player.splitmusicplayer.model.AudioModel
import com.garranor.split.music.player.splitmusicplayer.utils.Constants
import com.garranor.split.music.player.splitmusicplayer.utils.permissionClass

class AlbumFragment(from: String) : BaseFragment() {
    // Android recreates fragments through a no-argument constructor; from is kept in the
    // arguments, which it hands back to the new instance.
    constructor() : this("default_value")
    init { arguments = Bundle().apply { putString("from", from) } }
    /**
     * Reads the value back from the arguments on every access; the init block always stores it, so
     * the non-null assertion holds unless the arguments are replaced later.
     */
    val from: String get() = requireArguments().getString("from")!!

    private lateinit var binding: FragmentAlbumBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAlbumBinding.inflate(inflater, container, false)
        // checkHideAds comes from BaseFragment; the banner is made visible only when it returns
        // false, otherwise it keeps the visibility set in the layout.
        if (!checkHideAds()) {
            binding.appbrainBanner.visibility = View.VISIBLE
        }
        if (from == "from_simple_player") {
            binding.fragmentTitle.text = "FOLDERS"
        }

        // Without permission the recycler gets no adapter here and stays empty until the
        // permission result or a later onResume finds permission granted.
        if (permissionClass.getMediaPermission(requireActivity())) {
            val model = getAudioFromStorage8DCube(requireContext())
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.adapter = AlbumAdapter(requireContext(),model,requireActivity().supportFragmentManager,from)
        }
        binding.backTohome.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }
        return binding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the media permission request is handled, and only the first grant result is
        // checked. A multi-permission request counts as granted if its first entry was.
        if (requestCode == Constants.READ_EXTERNAL_STORAGE_PERMISSION_CODE) {
            // An empty results array, which Android delivers when the request is interrupted,
            // takes the denied branch and shows the toast.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
                binding.recyclerView.adapter = AlbumAdapter(requireContext(),getAudioFromStorage8DCube(requireContext()),requireActivity().supportFragmentManager,from)
            } else {
                Toast.makeText(requireContext(), "Permission denied", Toast.LENGTH_SHORT).show()
            }
        }
    }

    // Groups all audio files on external storage by album name
    private fun getAudioFromStorage8DCube(context: Context): HashMap<String, ArrayList<AudioModel>> {
        // HashMap keeps no order, so albums come out in no set sequence; only the songs inside
        // each album keep the query's order.
        val albumSongs = HashMap<String, ArrayList<AudioModel>>()
        val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DATE_MODIFIED
        )
        // Sorting by title means each album's list fills in title order, because rows are appended
        // as the cursor yields them. If query returns null, the use block is skipped and an empty
        // map is returned.
        context.contentResolver.query(
            uri,
            projection,
            null,
            null,
        "${MediaStore.Audio.Media.TITLE} ASC"
        )?.use { cursor ->
            val albumColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)
            while (cursor.moveToNext()) {
                // A missing album name becomes an empty string, so all such songs end up in one
                // shared group under that key.
                val album: String = cursor.getString(albumColumn) ?: ""

                val songId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
                val song = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE))?:""
                val artist =cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST))?: "<unknown>"
                val duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION))
                val path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))?:""
                val date = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED))?: ""


                // Builds the per-song URI by appending the row id; for example, id 42 gives the
                // external audio URI followed by /42.
                val contentUri = ContentUris.withAppendedId(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    songId
                )
                val audioModel = AudioModel(
                    contentUri,
                    songId,
                    song,
                    path,
                    artist,
                    album,
                    date,
                    duration
                )
                // The saved favourites are read again for every row. A song is marked favourite
                // when any saved entry has the same name, so two files with one title are both
                // marked.
                val favouriteList: List<AudioModel> = getInSP("favourite_list")
                audioModel.isFavourite = favouriteList.any { it.name == audioModel.name }

                // The first song of an album creates its list; later songs with the same album key
                // are appended to it.
                if (albumSongs.containsKey(album)) {
                    albumSongs[album]?.add(audioModel)
                } else {
                    val songs = arrayListOf<AudioModel>()
                    songs.add(audioModel)
                    albumSongs[album] = songs
                }
            }
        }
        return albumSongs
    }

    @SuppressLint("RestrictedApi")
    override fun onResume() {
        super.onResume()
        // onResume also runs after the first onCreateView, so the query repeats and this adapter
        // replaces the one built there. Returning to the fragment rebuilds the list the same way,
        // picking up changes in storage or favourites.
        if (permissionClass.getMediaPermission(requireActivity())) {
            val model = getAudioFromStorage8DCube(requireContext())
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.adapter = AlbumAdapter(requireContext(),model,requireActivity().supportFragmentManager,from)
        }
    }



}
