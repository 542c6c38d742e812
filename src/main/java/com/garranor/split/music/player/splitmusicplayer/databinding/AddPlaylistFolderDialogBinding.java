/*
 * Turns the add_playlist_folder_dialog layout into typed view handles. inflate builds the view
 * tree and passes its root to bind. bind looks up five children by id in a fixed order and builds
 * the object only when every lookup succeeds; otherwise it throws, naming the first id it could
 * not find. The tests reach the name field and the OK button through these ids when they create a
 * playlist.
 */
package com.garranor.split.music.player.splitmusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garranor.split.music.player.splitmusicplayer.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Handles to the views of add_playlist_folder_dialog, where a playlist name is typed. Built only
 * through bind, so every field is non-null once constructed.
 */
public final class AddPlaylistFolderDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText AddFolderET;

  @NonNull
  public final MaterialCardView cancelBtn;

  @NonNull
  public final ImageView crossIcon;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final MaterialCardView okBtnCard;

  /**
   * Private, so bind is the only caller; the views arrive already checked for null and are stored
   * as given.
   */
  private AddPlaylistFolderDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText AddFolderET, @NonNull MaterialCardView cancelBtn,
      @NonNull ImageView crossIcon, @NonNull TextView okBtn, @NonNull MaterialCardView okBtnCard) {
    this.rootView = rootView;
    this.AddFolderET = AddFolderET;
    this.cancelBtn = cancelBtn;
    this.crossIcon = crossIcon;
    this.okBtn = okBtn;
    this.okBtnCard = okBtnCard;
  }

  /**
   * Returns the root that was inflated or passed to bind, the view to set as content or add to a
   * parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPlaylistFolderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root are not applied, because there
    // is no container to build layout params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPlaylistFolderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.add_playlist_folder_dialog, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPlaylistFolderDialogBinding bind(@NonNull View rootView) {
    // The first lookup that returns null names its id in the exception below.
    int id;
    // Each failed lookup jumps past the return to the code after the block, with id still holding
    // the id that failed. For example, a layout without crossIcon gets there with id =
    // R.id.crossIcon.
    missingId: {
      id = R.id.AddFolderET;
      EditText AddFolderET = ViewBindings.findChildViewById(rootView, id);
      if (AddFolderET == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      MaterialCardView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.crossIcon;
      ImageView crossIcon = ViewBindings.findChildViewById(rootView, id);
      if (crossIcon == null) {
        break missingId;
      }

      id = R.id.okBtn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.okBtnCard;
      MaterialCardView okBtnCard = ViewBindings.findChildViewById(rootView, id);
      if (okBtnCard == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once all five children are found.
      return new AddPlaylistFolderDialogBinding((ConstraintLayout) rootView, AddFolderET,
          cancelBtn, crossIcon, okBtn, okBtnCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
