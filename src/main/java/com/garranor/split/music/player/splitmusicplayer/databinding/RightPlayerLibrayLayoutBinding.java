/*
 * Gives typed access to the views of the right_player_libray_layout resource, so callers do not
 * have to look each one up by id. The two inflate methods build the view tree from that layout,
 * attach it to a parent if asked, and hand the root to bind. bind looks up sixteen required child
 * views by id, in a fixed order. It either returns a binding that holds all of them, or throws an
 * exception naming the first one it could not find. Every field is final and set once in the
 * private constructor, so a binding never changes after bind returns.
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

public final class RightPlayerLibrayLayoutBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, cast to ConstraintLayout; it is exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView artistText;

  @NonNull
  public final ImageView cancelRightDialog;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ImageView folderIcon;

  @NonNull
  public final ImageView libraryIcon;

  @NonNull
  public final TextView libraryText;

  @NonNull
  public final ConstraintLayout rightAllMusicBtn;

  @NonNull
  public final TextView rightPlayerTitle;

  @NonNull
  public final ConstraintLayout rightViewAlbumBtn;

  @NonNull
  public final ImageView rightViewAlbumBtnIcon;

  @NonNull
  public final TextView rightViewAlbumBtnText;

  @NonNull
  public final ConstraintLayout rightViewArtistCardView;

  @NonNull
  public final ConstraintLayout rightViewPlayListBtn;

  @NonNull
  public final ImageView rightViewPlayListBtnIcon;

  @NonNull
  public final TextView rightViewPlayListBtnText;

  /**
   * The constructor is private, so bind is the only way to create an instance, and every argument
   * has already passed a null check.
   */
  private RightPlayerLibrayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView artistText, @NonNull ImageView cancelRightDialog,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4,
      @NonNull ImageView folderIcon, @NonNull ImageView libraryIcon, @NonNull TextView libraryText,
      @NonNull ConstraintLayout rightAllMusicBtn, @NonNull TextView rightPlayerTitle,
      @NonNull ConstraintLayout rightViewAlbumBtn, @NonNull ImageView rightViewAlbumBtnIcon,
      @NonNull TextView rightViewAlbumBtnText, @NonNull ConstraintLayout rightViewArtistCardView,
      @NonNull ConstraintLayout rightViewPlayListBtn, @NonNull ImageView rightViewPlayListBtnIcon,
      @NonNull TextView rightViewPlayListBtnText) {
    this.rootView = rootView;
    this.artistText = artistText;
    this.cancelRightDialog = cancelRightDialog;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.folderIcon = folderIcon;
    this.libraryIcon = libraryIcon;
    this.libraryText = libraryText;
    this.rightAllMusicBtn = rightAllMusicBtn;
    this.rightPlayerTitle = rightPlayerTitle;
    this.rightViewAlbumBtn = rightViewAlbumBtn;
    this.rightViewAlbumBtnIcon = rightViewAlbumBtnIcon;
    this.rightViewAlbumBtnText = rightViewAlbumBtnText;
    this.rightViewArtistCardView = rightViewArtistCardView;
    this.rightViewPlayListBtn = rightViewPlayListBtn;
    this.rightViewPlayListBtnIcon = rightViewPlayListBtnIcon;
    this.rightViewPlayListBtnText = rightViewPlayListBtnText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This returns the top-level view of the layout, which is the view a caller adds to a window
    // or to a container.
    return rootView;
  }

  @NonNull
  public static RightPlayerLibrayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the inflated tree gets no layout params from a parent, and the
    // caller is left to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightPlayerLibrayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here but attachToRoot is always false, so the inflater uses the parent
    // only to build layout params. Attaching is done by hand below, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.right_player_libray_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightPlayerLibrayLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Any break in this block jumps past the return to the throw below. At that point id still
    // holds the id of the lookup that failed.
    missingId: {
      id = R.id.artistText;
      TextView artistText = ViewBindings.findChildViewById(rootView, id);
      if (artistText == null) {
        break missingId;
      }

      id = R.id.cancelRightDialog;
      ImageView cancelRightDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancelRightDialog == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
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

      id = R.id.rightViewAlbumBtn;
      ConstraintLayout rightViewAlbumBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightViewAlbumBtn == null) {
        break missingId;
      }

      id = R.id.rightViewAlbumBtnIcon;
      ImageView rightViewAlbumBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightViewAlbumBtnIcon == null) {
        break missingId;
      }

      id = R.id.rightViewAlbumBtnText;
      TextView rightViewAlbumBtnText = ViewBindings.findChildViewById(rootView, id);
      if (rightViewAlbumBtnText == null) {
        break missingId;
      }

      id = R.id.rightViewArtistCardView;
      ConstraintLayout rightViewArtistCardView = ViewBindings.findChildViewById(rootView, id);
      if (rightViewArtistCardView == null) {
        break missingId;
      }

      id = R.id.rightViewPlayListBtn;
      ConstraintLayout rightViewPlayListBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightViewPlayListBtn == null) {
        break missingId;
      }

      id = R.id.rightViewPlayListBtnIcon;
      ImageView rightViewPlayListBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightViewPlayListBtnIcon == null) {
        break missingId;
      }

      id = R.id.rightViewPlayListBtnText;
      TextView rightViewPlayListBtnText = ViewBindings.findChildViewById(rootView, id);
      if (rightViewPlayListBtnText == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout. Any other root type fails here with a
      // ClassCastException, even after all sixteen lookups have succeeded.
      return new RightPlayerLibrayLayoutBinding((ConstraintLayout) rootView, artistText,
          cancelRightDialog, constraintLayout3, constraintLayout4, folderIcon, libraryIcon,
          libraryText, rightAllMusicBtn, rightPlayerTitle, rightViewAlbumBtn, rightViewAlbumBtnIcon,
          rightViewAlbumBtnText, rightViewArtistCardView, rightViewPlayListBtn,
          rightViewPlayListBtnIcon, rightViewPlayListBtnText);
    }
    // getResourceName returns the full package:type/entry name. For example, if folderIcon is
    // absent, id still holds R.id.folderIcon and the message ends in id/folderIcon.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
