/*
 * Builds the add-songs screen. When the view is created, it reads all audio from MediaStore, but
 * only if media permission is granted. It hands that list, with title and from, to AddSongsAdapter
 * and shows noSongs when the list is empty. Each edit of searchET filters the full list kept in
 * audioList and passes a new subset to the adapter's filterList, so the unfiltered list survives
 * every query. The constructor's values live in the arguments bundle rather than in fields.
 */
package com.garranor.split.music.player.splitmusicplayer.fragments

import android.content.ContentUris
import android.content.Context
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.garranor.split.music.player.splitmusicplayer.BaseFragment
import com.garranor.split.music.player.splitmusicplayer.adapter.AddSongsAdapter
import com.garranor.split.music.player.splitmusicplayer.databinding.FragmentAddSongsBinding
import com.garranor.split.music.player.splitmusicplayer.model.AudioModel
import com.garranor.split.music.player.splitmusicplayer.utils.permissionClass
import java.util.Locale

/**
 * Lists the device's songs so they can be copied into the playlist folder named title. from is
 * passed on to the adapter, which gives right-player rows their orange look.
 */
class AddSongsFragment(title: String, from: String) : BaseFragment() {
    // Android recreates fragments through a no-argument constructor; title and from are kept in
    // the arguments, which it hands back to the new instance.
    constructor() : this("", "default_value")
    /**
     * init also runs for the no-argument constructor, so arguments is never null and the getters
     * below can use requireArguments.
     */
    init { arguments = Bundle().apply { putString("title", title); putString("from", from) } }
    /**
     * Read from the bundle on each access. The !! holds because init puts both keys.
     */
    private val title: String get() = requireArguments().getString("title")!!
    private val from: String get() = requireArguments().getString("from")!!

    lateinit var binding: FragmentAddSongsBinding
    /**
     * Starts empty. Without permission it stays empty, so noSongs shows and every search finds
     * nothing.
     */
    private var audioList: ArrayList<AudioModel> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddSongsBinding.inflate(inflater, container, false)
        if (permissionClass.getMediaPermission(requireActivity())) {
            // Replaces the list on every onCreateView, so a screen returned to from the back stack
            // queries MediaStore again.
            audioList = getAudioFromStorage8DCube(requireContext())
        }
        // With the tests' three songs this is GONE.
        binding.noSongs.visibility = if (audioList.isEmpty()) View.VISIBLE else View.GONE
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter receives audioList itself, and later filters send it fresh lists.
        binding.recyclerView.adapter = AddSongsAdapter(requireContext(), audioList, title, from)

        binding.searchET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Case-insensitive substring match on the song name; an empty query matches all.
                val text = s.toString().lowercase(Locale.ROOT).trim()
                // The query is lowercased and trimmed first. For example, "BRAV" becomes "brav"
                // and keeps only Bravo, while "zzz" keeps nothing and shows noSongs. The ArrayList
                // copy gives the adapter a list that is separate from audioList.
                val filtered = ArrayList(audioList.filter { it.name.lowercase(Locale.ROOT).contains(text) })
                binding.noSongs.visibility = if (filtered.isEmpty()) View.VISIBLE else View.GONE
                (binding.recyclerView.adapter as AddSongsAdapter).filterList(filtered)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.backTohome.setOnClickListener { popBackStack() }
        return binding.root
    }

    /**
     * The same MediaStore query as SongsFragment, sorted by title.
     */
    private fun getAudioFromStorage8DCube(context: Context): ArrayList<AudioModel> {
        // Filled in the cursor's order, which is title order here; the tests see Alpha, Bravo,
        // Charlie.
        val songs = ArrayList<AudioModel>()
        // The columns read below; getColumnIndexOrThrow fails for any column not listed here.
        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DATE_MODIFIED
        )
        // query may return null, in which case ?.use skips the loop and the empty list is
        // returned. use closes the cursor even if a row throws.
        context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null, null,
            "${MediaStore.Audio.Media.TITLE} ASC"
        )?.use {
            while (it.moveToNext()) {
                val id = it.getLong(it.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
                // Null text columns become "", so AudioModel never receives null strings.
                songs.add(
                    AudioModel(
                        ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id),
                        id,
                        it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)) ?: "",
                        it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)) ?: "",
                        it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)) ?: "",
                        it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)) ?: "",
                        it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED)) ?: "",
                        it.getLong(it.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION))
                    )
                )
            }
        }
        return songs
    }
}
