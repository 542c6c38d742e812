/*
 * Shows playlist folders, given as Files, in a RecyclerView, and the from string decides what a
 * row does. In the three player modes a tap opens that folder's song list through the fragment
 * manager. In those modes the more button shows a one-item menu that leads to a confirmation
 * dialog, which deletes the folder under the app's external Playlists directory and drops the row.
 * In any other mode a row is a target: tapping it copies the song at audioPosition of audioList
 * into that folder and dismisses the given dialog. playList is the shared state, read by position
 * in bind-time listeners and replaced by a shorter list when deleteFolder removes a row.
 */
package com.garranor.split.music.player.splitmusicplayer.adapter

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.garranor.split.music.player.splitmusicplayer.MainActivity
import com.garranor.split.music.player.splitmusicplayer.R
import com.garranor.split.music.player.splitmusicplayer.databinding.PlaylistDeleteDialogBinding
import com.garranor.split.music.player.splitmusicplayer.databinding.SongsRvItemsBinding
import com.garranor.split.music.player.splitmusicplayer.fragments.PlayListFragment
import com.garranor.split.music.player.splitmusicplayer.fragments.PlaylistSongsFragment
import com.garranor.split.music.player.splitmusicplayer.model.AudioModel
import com.skydoves.powermenu.MenuAnimation
import com.skydoves.powermenu.OnMenuItemClickListener
import com.skydoves.powermenu.PowerMenu
import com.skydoves.powermenu.PowerMenuItem
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * context must be a MainActivity, because deleteFolder casts it to get a layout inflater.
 * audioList, audioPosition and dialog are read only in the add-to-playlist mode, and there
 * audioList must not be null.
 */
class PlayListAdapter(
   private val context: Context,
   private var playList: List<File>,
   private val fragmentManager: FragmentManager,
   private val from:String,
   private val audioList:ArrayList<AudioModel>?=null,
   private val audioPosition:Int,
   private val dialog:Dialog?,
   ) :
   RecyclerView.Adapter<PlayListAdapter.ViewHolder>() {

   /**
    * The binding is made once per view holder, so later binds reuse the same view lookups.
    */
   class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
      var binding = SongsRvItemsBinding.bind(itemView)
   }

   /**
    * attachToRoot is false so the RecyclerView attaches the row itself while the parent still
    * supplies its layout params.
    */
   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
      return ViewHolder(
         LayoutInflater.from(context).inflate(R.layout.songs_rv_items, parent, false)
      )
   }

   /**
    * Every listener set here captures pos, the row's position at bind time, and uses it later to
    * index playList.
    */
   override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
      // Each row builds its own menu, so a tap shows the menu of the row tapped.
      lateinit var powerMenu: PowerMenu
      val currentItem = playList[pos]
      holder.binding.favouriteBtn.visibility = View.GONE
      holder.binding.songArtist.visibility = View.GONE

      // Each menu has only one item, the remove entry at index 0, so that index starts the delete
      // flow; any click dismisses the menu.
      val onMenuItemClickListener = OnMenuItemClickListener<PowerMenuItem> { index, item ->
         if (index == 0) {
            Log.d("ItemPosition", "onBindViewHolder: $pos")
            val folderName = currentItem.name
            deleteFolder(folderName, pos)
         }
         powerMenu.dismiss()
      }

      // The three player strings differ only in card colour, menu icon, label and text layout,
      // while every other value takes the else branch.
      when (from) {
         "from_simple_player" -> {
            holder.binding.playingGif.visibility = View.GONE
            holder.binding.songTitle.text = currentItem.name
            // The menu is built only on API level 24 or later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
               powerMenu =
                  PowerMenu.Builder(context).addItem(
                     PowerMenuItem(
                        "REMOVE PLAYLIST", false,
                        R.drawable.dell_icon
                     )
                  )
                     .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                     .setMenuRadius(15f).setMenuShadow(20f).setIconPadding(10).setIconSize(20)
                     .setBackgroundColor(
                        ContextCompat.getColor(
                           context,
                           R.color.backgroundCardView
                        )
                     )
                     .setMenuRadius(10f).setTextColor(ContextCompat.getColor(context, R.color.white))
                     .setTextGravity(Gravity.START).setSelectedTextColor(Color.WHITE)
                     .setMenuColor(
                        ContextCompat.getColor(
                           context,
                           R.color.backgroundCardView
                        )
                     )
                     .setPadding(5)
                     .setSelectedMenuColor(
                        ContextCompat.getColor(
                           context,
                           android.R.color.transparent
                        )
                     )
                     .setOnMenuItemClickListener(onMenuItemClickListener).build()
            }
            // The menu is anchored to the tapped more button at its right top corner.
            holder.binding.moreBtn.setOnClickListener {
               powerMenu.showAsAnchorRightTop(
                  it
               )
            }
            holder.binding.songLayout.setOnClickListener {
               // The folder name and the mode are handed to the song list, and the transaction
               // goes on the back stack so Back returns to this list.
               replaceFragment(PlaylistSongsFragment(playList[pos].name,from), true)
            }
         }

         "from_right_player" -> {
            // This mode tints the row's image card orange and uses right_dell_icon in its menu.
            holder.binding.imageCardView.setCardBackgroundColor(
               ContextCompat.getColor(
                  context,
                  R.color.orangeIconColor
               )
            )
            holder.binding.playingGif.visibility = View.GONE
            holder.binding.songTitle.text = currentItem.name
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
               powerMenu =
                  PowerMenu.Builder(context).addItem(
                     PowerMenuItem(
                        "REMOVE PLAYLIST", false,
                        R.drawable.right_dell_icon
                     )
                  )
                     .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT).setMenuRadius(15f)
                     .setMenuShadow(20f).setIconPadding(10).setIconSize(20)
                     .setBackgroundColor(
                        ContextCompat.getColor(
                           context,
                           R.color.backgroundCardView
                        )
                     )
                     .setMenuRadius(10f).setTextColor(ContextCompat.getColor(context, R.color.white))
                     .setTextGravity(Gravity.START).setSelectedTextColor(Color.WHITE)
                     .setMenuColor(
                        ContextCompat.getColor(
                           context,
                           R.color.backgroundCardView
                        )
                     )
                     .setPadding(5)
                     .setSelectedMenuColor(
                        ContextCompat.getColor(
                           context,
                           android.R.color.transparent
                        )
                     )
                     .setOnMenuItemClickListener(onMenuItemClickListener).build()
            }
            holder.binding.moreBtn.setOnClickListener {
               powerMenu.showAsAnchorRightTop(
                  it
               )
            }
            holder.binding.songLayout.setOnClickListener {
               replaceFragment(PlaylistSongsFragment(playList[pos].name,from), true)
            }
         }
         "from_left_player" -> {
            holder.binding.playingGif.visibility = View.GONE
            holder.binding.songTitle.text = currentItem.name
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
               // This mode labels the item "REMOVE" with a larger icon, and because setTextGravity
               // is called twice, CENTER is the gravity that takes effect.
               powerMenu =
                  PowerMenu.Builder(context).addItem(
                     PowerMenuItem(
                        "REMOVE", false,
                        R.drawable.dell_icon
                     )
                  )
                     .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                     .setMenuRadius(15f).setMenuShadow(20f).setIconPadding(10).setIconSize(25)
                     .setBackgroundColor(
                        ContextCompat.getColor(
                           context,
                           R.color.backgroundCardView
                        )
                     )
                     .setMenuRadius(10f).setTextColor(ContextCompat.getColor(context, R.color.white))
                     .setTextGravity(Gravity.START).setTextGravity(Gravity.CENTER).setSelectedTextColor(Color.WHITE)
                     .setMenuColor(
                        ContextCompat.getColor(
                           context,
                           R.color.backgroundCardView
                        )
                     )
                     .setPadding(5)
                     .setSelectedMenuColor(
                        ContextCompat.getColor(
                           context,
                           android.R.color.transparent
                        )
                     )
                     .setOnMenuItemClickListener(onMenuItemClickListener).build()
            }
            holder.binding.moreBtn.setOnClickListener {
               powerMenu.showAsAnchorRightTop(
                  it
               )
            }
            holder.binding.songLayout.setOnClickListener {
               replaceFragment(PlaylistSongsFragment(playList[pos].name,from), true)
            }
            // This listener replaces the one set on moreBtn a few lines above; both show the same
            // menu.
            holder.binding.moreBtn.setOnClickListener {
               powerMenu.showAsAnchorRightTop(
                  it
               )
            }
         }
         else -> {
            // Add-to-playlist mode: the title is centred and sized from a dimension given in
            // pixels, and the more button is hidden, so rows here have no menu.
            holder.binding.playingGif.visibility = View.GONE
            holder.binding.songTitle.text = currentItem.name
            holder.binding.songTitle.gravity = Gravity.CENTER
            holder.binding.songTitle.setTextSize(
               TypedValue.COMPLEX_UNIT_PX,
               context.resources.getDimensionPixelSize(R.dimen.yourFontSize).toFloat())
            holder.binding.songArtist.visibility = View.GONE
            holder.binding.favouriteBtn.visibility = View.GONE
            holder.binding.moreBtn.visibility = View.GONE
            holder.binding.songLayout.setOnClickListener {
               // An empty audioList does nothing and leaves the dialog open. With three songs and
               // audioPosition 1, tapping "Gym" copies the second song into Playlists/Gym.
               if (audioList!!.size > 0) {
                  if (addSelectedSongToPlaylistFolder(
                     context,
                     playList[pos].name,
                     audioList,
                     audioPosition
                  )) {
                     Toast.makeText(context, "Added Successfully...", Toast.LENGTH_SHORT).show()
                  }
                  // The dialog closes whether the copy succeeded, was already present or failed.
                  dialog?.dismiss()
               }
            }
         }
      }
   }

   /**
    * The count follows playList, which deleteFolder swaps for a shorter list.
    */
   override fun getItemCount(): Int {
      return playList.size
   }

   /**
    * The fragment replaces whatever sits in R.id.container, and commit only schedules the change.
    * A fragment not yet added has a null tag, so the back stack entry has no name.
    */
   private fun replaceFragment(frg: Fragment, addToBackStack: Boolean) {
      val fragmentTransaction = fragmentManager.beginTransaction()
      fragmentTransaction.replace(R.id.container, frg)
      if (addToBackStack) {
         fragmentTransaction.addToBackStack(frg.tag)
      }
      fragmentTransaction.commit()
   }

   /**
    * Copies the song's bytes from its contentUri into Playlists/<folderName>/<name>.mp3. For
    * example, folder "Gym" and song "Intro" give Playlists/Gym/Intro.mp3. If that file exists, the
    * song counts as already added and nothing is copied. A failed copy, such as a missing playlist
    * folder, is reported and leaves no file. Returns true only when the song was copied.
    */
   private fun addSelectedSongToPlaylistFolder(context: Context, folderName: String, audioList: ArrayList<AudioModel>, position: Int): Boolean {
      // Get the external files directory
      val externalFilesDir = context.getExternalFilesDir(null)

      // Create a file within the external files directory using the song name as the file name
      val audioModelName = "${audioList[position].name}.mp3"
      Log.d("AudioModelName", "addSelectedSongToPlaylistFolder: $audioModelName")
      val folder = File(externalFilesDir, "Playlists/$folderName")
      val file = File(folder, audioModelName)
      // The check is by file name only, so a different song with the same name also counts as
      // already added.
      if(file.exists()){
         Toast.makeText(context,"Already added",Toast.LENGTH_SHORT).show()
         return false
      }
      else{
         try {
            // Create a FileOutputStream for the file; use closes it, and the InputStream from
            // openInputStream(Uri), whether or not the copy fails
            FileOutputStream(file).use { outputStream ->
               context.contentResolver.openInputStream(audioList[position].contentUri).use { inputStream ->
                  // Read from the InputStream and write to the FileOutputStream
                  val buffer = ByteArray(1024)
                  var bytesRead: Int
                  // read fills up to 1024 bytes and returns the count, or -1 at the end, and also
                  // stores it in bytesRead. A 2500-byte song takes reads of 1024, 1024 and 452
                  // before -1.
                  while (inputStream?.read(buffer).also { bytesRead = it!! } != -1) {
                     outputStream.write(buffer, 0, bytesRead)
                  }
               }
            }
            return true
         } catch (e: IOException) {
            // Removing the partial file keeps the exists check above from treating a broken copy
            // as already added on the next try.
            file.delete()
            Toast.makeText(context, "Could not add the song", Toast.LENGTH_SHORT).show()
            return false
         }
      }
   }

   /**
    * Nothing is deleted until OK is pressed in the dialog this method shows.
    */
   @SuppressLint("NotifyDataSetChanged")
   private fun deleteFolder(folderName: String, position: Int) {
      val dialog = Dialog(context)
      // requestFeature must come before setContentView, or the window throws.
      dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
      dialog.window!!.setFlags(
         WindowManager.LayoutParams.FLAG_FULLSCREEN,
         WindowManager.LayoutParams.FLAG_FULLSCREEN
      )
      dialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
      // This layout is replaced when setContentView is called again below with the delete dialog's
      // view, which is what the user sees.
      dialog.setContentView(R.layout.right_player_libray_layout)
      dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      dialog.window!!.setLayout(
         ViewGroup.LayoutParams.MATCH_PARENT,
         ViewGroup.LayoutParams.WRAP_CONTENT
      )
      dialog.window!!.setGravity(Gravity.BOTTOM)
      // The cast requires this adapter to have been created with the MainActivity as its context.
      val bindingDialog = PlaylistDeleteDialogBinding.inflate(
         (context as MainActivity).layoutInflater
      )

      dialog.setContentView(bindingDialog.root)
      // Not cancelable, so only the Cancel and OK buttons close the dialog.
      dialog.setCancelable(false)
      dialog.show()

      bindingDialog.cancelBtn.setOnClickListener {
         dialog.dismiss()
      }
      bindingDialog.okBtn.setOnClickListener {
         val externalFilesDir = context.getExternalFilesDir(null)
         val playlistsFolder = File(externalFilesDir, "Playlists")
         val folderToDelete = File(playlistsFolder, folderName)

         // When the folder is missing or is not a directory, the list is left unchanged, but the
         // toast and dismiss below still run.
         if (folderToDelete.exists() && folderToDelete.isDirectory) {
            folderToDelete.deleteRecursively()
            Log.d("ItemPosition", "onBindViewHolder: $position")
            // A new list is built without the row at position; for [A, B, C] and position 1 it
            // becomes [A, C].
            playList = playList.toMutableList().apply { removeAt(position) }.toList()


            if (playList.isEmpty()) {
               // Removing the last playlist shows the empty message in the playlist screen's
               // binding.
               PlayListFragment.binding.noPlaylist.visibility = View.VISIBLE
            }
            // notifyDataSetChanged rebinds every row so that the positions captured by their
            // listeners match the new, shorter list.
            notifyItemRemoved(position)
            notifyDataSetChanged()
         }
         Toast.makeText(context, "Deleted Successfully", Toast.LENGTH_SHORT).show()
         dialog.dismiss()
      }
   }
}
