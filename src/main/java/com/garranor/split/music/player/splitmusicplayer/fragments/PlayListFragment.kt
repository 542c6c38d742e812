/*
 * Lists the playlists kept as subdirectories of a "Playlists" folder in the app's external files
 * directory, and lets the user create a new one from a bottom dialog. onCreateView inflates the
 * shared binding and calls setupFolderListRecyclerView, which rebuilds the list or shows the empty
 * view. The same method runs again after a folder is created and on every onResume. The from
 * argument only changes styling: "from_right_player" gets the right-player button, the orange OK
 * card and the empty_org image.
 */
package com.garranor.split.music.player.splitmusicplayer.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.garranor.split.music.player.splitmusicplayer.BaseFragment
import com.garranor.split.music.player.splitmusicplayer.R
import com.garranor.split.music.player.splitmusicplayer.adapter.PlayListAdapter
import com.garranor.split.music.player.splitmusicplayer.databinding.AddPlaylistFolderDialogBinding
import com.garranor.split.music.player.splitmusicplayer.databinding.FragmentPlayListBinding

import java.io.File

class PlayListFragment(from: String) : BaseFragment() {
    // Android recreates fragments through a no-argument constructor; from is kept in the
    // arguments, which it hands back to the new instance.
    constructor() : this("default_value")
    init { arguments = Bundle().apply { putString("from", from) } }
    /**
     * Reads from back out of the arguments on every access; init always stores the key, so the !!
     * holds for both constructors.
     */
    val from: String get() = requireArguments().getString("from")!!

    companion object {
        /**
         * Shared by every instance: each onCreateView overwrites it, so the dialog callback and
         * onResume always write to the most recently inflated view.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var binding: FragmentPlayListBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ads are loaded once per fragment creation, and only when checkHideAds() returns false.
        if (!checkHideAds()) {
            loadAppbrainAds()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPlayListBinding.inflate(inflater, container, false)
        if (!checkHideAds()) {
            // Otherwise the banner keeps whatever visibility the layout gives it.
            binding.appbrainBanner.visibility = View.VISIBLE
        }
        if (from == "from_right_player")
            binding.addBTn.setImageResource(R.drawable.right_add_to_playlist_btn)
        setupFolderListRecyclerView(binding, requireContext())
        binding.addBTn.setOnClickListener(addBtnListener())
        binding.backTohome.setOnClickListener {
            popBackStack()
        }
        return binding.root
    }

    /**
     * Each click builds a fresh Dialog, so no dialog state carries over between clicks.
     */
    private fun addBtnListener(): View.OnClickListener {
        return View.OnClickListener {
            val dialog = Dialog(requireContext())
            // Window features must be requested before any setContentView call, or Android throws.
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.left_player_libray_layout)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Full width and content height with bottom gravity make the dialog sit as a sheet
            // along the bottom edge.
            dialog.window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
            dialog.window!!.setGravity(Gravity.BOTTOM)

            val dialogBinding = AddPlaylistFolderDialogBinding.inflate(layoutInflater)
            // This replaces the layout set above, so the visible content is the inflated dialog
            // binding.
            dialog.setContentView(dialogBinding.root)
            if (from == "from_right_player") {
                dialogBinding.okBtnCard.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.orangeButtonColor))
            }
            // Back presses and outside taps do not close it; only a successful OK, cancel or the
            // cross icon do.
            dialog.setCancelable(false)
            dialog.show()
            dialogBinding.okBtn.setOnClickListener {
                // Any non-empty text passes, including text made only of spaces.
                if (dialogBinding.AddFolderET.length() > 0) {
                    val folderName: String = dialogBinding.AddFolderET.text.toString()

                    val externalFilesDir = requireContext().getExternalFilesDir(null)
                    val folder = File(externalFilesDir, "Playlists")
                    if (!folder.exists()) {
                        folder.mkdir()
                    }
                    // The typed name becomes a child directory, e.g. "Rock" gives
                    // <externalFiles>/Playlists/Rock.
                    val newFolder = File(folder, folderName)
                    if (!newFolder.exists()) {
                        newFolder.mkdir()
                        setupFolderListRecyclerView(binding, requireContext())
                        binding.noPlaylist.visibility = View.GONE
                        Toast.makeText(requireContext(), "Playlist Created: ", Toast.LENGTH_SHORT).show()
                        dialog.dismiss()
                    } else {
                        Toast.makeText(requireContext(), "Already found playlist on this name", Toast.LENGTH_SHORT).show()
                    }
                    // Runs after both outcomes, whether or not a folder was created.
                    if (!checkHideAds()) {
                        isEmptyAd = true
                        emptyAppbrainAds()
                    }

                } else {
                    Toast.makeText(requireContext(), "Please Enter playlist Name", Toast.LENGTH_SHORT).show()
                }
            }

            dialogBinding.cancelBtn.setOnClickListener {
                dialog.dismiss()
            }
            dialogBinding.crossIcon.setOnClickListener {
                dialog.dismiss()
            }

        }

    }

    /**
     * Sets the empty view from whether the Playlists directory exists, then lists its
     * subdirectories. The context parameter feeds the adapter and layout manager, while the
     * directory itself is resolved through requireContext().
     */
    private fun setupFolderListRecyclerView(binding: FragmentPlayListBinding, context: Context) {
        val externalFilesDir = requireContext().getExternalFilesDir(null)
        val playlistFolder = File(externalFilesDir, "Playlists")

        // With no Playlists directory, the empty view is shown for every from value; the right
        // player also swaps in its image.
        if (!(playlistFolder.exists() && playlistFolder.isDirectory)) {
            if (from == "from_left_player") {
                binding.noPlaylist.visibility = View.VISIBLE
            } else if (from == "from_right_player") {
                binding.noPlaylist.visibility = View.VISIBLE
                binding.emptyImage.setImageResource(R.drawable.empty_org)
            } else {
                binding.noPlaylist.visibility = View.VISIBLE
            }
        } else {
            // For any from value other than the two player values, the visibility is left
            // unchanged here.
            if (from == "from_left_player") {
                binding.noPlaylist.visibility = View.GONE

            } else if (from == "from_right_player") {
                binding.noPlaylist.visibility = View.GONE
                binding.emptyImage.setImageResource(R.drawable.empty_org)
            }
        }

        // Only subdirectories count as playlists; plain files in Playlists are ignored. listFiles
        // returns null when the directory is missing, which skips the block below.
        val folders = playlistFolder.listFiles { file ->
            file.isDirectory
        }

        folders?.let {
            // True when at least one playlist subdirectory exists, whatever it contains.
            val hasAudioFiles = folders.toList().isNotEmpty()
            if (hasAudioFiles) {
                binding.recyclerView.adapter = PlayListAdapter(context, folders.toList(), requireActivity().supportFragmentManager, from, null, -1, null)
                binding.recyclerView.layoutManager = LinearLayoutManager(context)
            } else {
                // An existing but empty Playlists directory shows the empty view again, undoing
                // the GONE set above.
                if (from == "from_left_player") {
                    binding.noPlaylist.visibility = View.VISIBLE
                } else if (from == "from_right_player") {
                    binding.noPlaylist.visibility = View.VISIBLE
                    binding.emptyImage.setImageResource(R.drawable.empty_org)
                } else {
                    binding.noPlaylist.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilding here picks up folders added or removed while the fragment was away; it relies
        // on binding having been set in onCreateView.
        setupFolderListRecyclerView(binding, requireContext())
    }

}
