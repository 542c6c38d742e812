/*
 * Binds the view tree of R.layout.playlist_delete_dialog, exposing its ConstraintLayout root and
 * ten children as final non-null fields; among the children are the two MaterialCardView fields
 * okBtn and cancelBtn. The inflate overloads create the tree and pass it to bind. bind looks up
 * each child id in turn and either returns a complete binding or throws an exception naming the
 * first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garranor.split.music.player.splitmusicplayer.R;
import com.google.android.material.card.MaterialCardView;

public final class PlaylistDeleteDialogBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView artistText;

  /**
   * okBtn and cancelBtn are typed as MaterialCardView, so card-specific methods work on them
   * without a cast.
   */
  @NonNull
  public final MaterialCardView cancelBtn;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ImageView folderIcon;

  @NonNull
  public final ImageView libraryIcon;

  @NonNull
  public final TextView libraryText;

  @NonNull
  public final MaterialCardView okBtn;

  @NonNull
  public final ConstraintLayout rightAllMusicBtn;

  @NonNull
  public final TextView rightPlayerTitle;

  @NonNull
  public final ConstraintLayout rightViewArtistCardView;

  /**
   * Only bind calls this constructor. Several parameters share a type: three TextViews, two
   * ImageViews, two MaterialCardViews and three ConstraintLayouts. The argument order in bind must
   * therefore match this list exactly, because a swap would still compile.
   */
  private PlaylistDeleteDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView artistText, @NonNull MaterialCardView cancelBtn,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ImageView folderIcon,
      @NonNull ImageView libraryIcon, @NonNull TextView libraryText,
      @NonNull MaterialCardView okBtn, @NonNull ConstraintLayout rightAllMusicBtn,
      @NonNull TextView rightPlayerTitle, @NonNull ConstraintLayout rightViewArtistCardView) {
    this.rootView = rootView;
    this.artistText = artistText;
    this.cancelBtn = cancelBtn;
    this.constraintLayout3 = constraintLayout3;
    this.folderIcon = folderIcon;
    this.libraryIcon = libraryIcon;
    this.libraryText = libraryText;
    this.okBtn = okBtn;
    this.rightAllMusicBtn = rightAllMusicBtn;
    this.rightPlayerTitle = rightPlayerTitle;
    this.rightViewArtistCardView = rightViewArtistCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: with a null parent, the inflater has nothing to build the root's layout
   * params from.
   */
  @NonNull
  public static PlaylistDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false, so parent only supplies layout params. Attaching happens
    // below, and the root is returned whichever way the flag is set.
    View root = inflater.inflate(R.layout.playlist_delete_dialog, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static PlaylistDeleteDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of the block with id still set to that lookup's id, which the
    // code after the block turns into the error message.
    missingId: {
      id = R.id.artistText;
      TextView artistText = ViewBindings.findChildViewById(rootView, id);
      if (artistText == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      MaterialCardView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.folderIcon;
      ImageView folderIcon = ViewBindings.findChildViewById(rootView, id);
      if (folderIcon == null) {
        break missingId;
      }

      id = R.id.libraryIcon;
      ImageView libraryIcon = ViewBindings.findChildViewById(rootView, id);
      if (libraryIcon == null) {
        break missingId;
      }

      id = R.id.libraryText;
      TextView libraryText = ViewBindings.findChildViewById(rootView, id);
      if (libraryText == null) {
        break missingId;
      }

      id = R.id.okBtn;
      MaterialCardView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.rightAllMusicBtn;
      ConstraintLayout rightAllMusicBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightAllMusicBtn == null) {
        break missingId;
      }

      id = R.id.rightPlayerTitle;
      TextView rightPlayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightPlayerTitle == null) {
        break missingId;
      }

      id = R.id.rightViewArtistCardView;
      ConstraintLayout rightViewArtistCardView = ViewBindings.findChildViewById(rootView, id);
      if (rightViewArtistCardView == null) {
        break missingId;
      }

      // Reached only after all ten lookups have succeeded.
      return new PlaylistDeleteDialogBinding((ConstraintLayout) rootView, artistText, cancelBtn,
          constraintLayout3, folderIcon, libraryIcon, libraryText, okBtn, rightAllMusicBtn,
          rightPlayerTitle, rightViewArtistCardView);
    }
    // Example: a layout that lacks okBtn passes the first six checks, then breaks with id equal to
    // R.id.okBtn, and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
