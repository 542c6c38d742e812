/*
 * Binds R.layout.playlist_folder_layout: a ConstraintLayout root with seven required children.
 * Among them are a RecyclerView and a noPlaylist group that has its own image and text. inflate
 * creates the tree and delegates to bind. bind resolves each child by id in field order and throws
 * on the first missing one rather than returning a partial object.
 */
package com.garranor.split.music.player.splitmusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garranor.split.music.player.splitmusicplayer.R;
import com.google.android.material.card.MaterialCardView;

public final class PlaylistFolderLayoutBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelLeftDialog;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final ConstraintLayout noPlaylist;

  @NonNull
  public final TextView noPlaylistText;

  /**
   * Exposed as a RecyclerView so callers can set an adapter and layout manager directly; this
   * binding sets neither.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind once all seven views are found. The argument order must match this
   * parameter list.
   */
  private PlaylistFolderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelLeftDialog, @NonNull ImageView emptyImage,
      @NonNull MaterialCardView materialCardView, @NonNull ConstraintLayout noPlaylist,
      @NonNull TextView noPlaylistText, @NonNull RecyclerView recyclerView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelLeftDialog = cancelLeftDialog;
    this.emptyImage = emptyImage;
    this.materialCardView = materialCardView;
    this.noPlaylist = noPlaylist;
    this.noPlaylistText = noPlaylistText;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is returned unattached.
   */
  @NonNull
  public static PlaylistFolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistFolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false: parent only supplies layout params, and the attaching
    // happens in the explicit addView below.
    View root = inflater.inflate(R.layout.playlist_folder_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistFolderLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so a break carries the missing child's id out of the
    // block.
    missingId: {
      id = R.id.cancelLeftDialog;
      ImageView cancelLeftDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancelLeftDialog == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.noPlaylist;
      ConstraintLayout noPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (noPlaylist == null) {
        break missingId;
      }

      id = R.id.noPlaylistText;
      TextView noPlaylistText = ViewBindings.findChildViewById(rootView, id);
      if (noPlaylistText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast requires the root to be a
      // ConstraintLayout.
      return new PlaylistFolderLayoutBinding((ConstraintLayout) rootView, cancelLeftDialog,
          emptyImage, materialCardView, noPlaylist, noPlaylistText, recyclerView, title);
    }
    // Example: if noPlaylistText is absent, the first four checks pass, id is R.id.noPlaylistText,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
