/*
 * Wraps a view tree inflated from R.layout.left_player_libray_layout and holds typed references to
 * its ConstraintLayout root and sixteen child views, so callers reach them as fields instead of
 * repeated findViewById calls. Either inflate overload builds the tree and hands it to bind. bind
 * looks up each child by id in a fixed order and creates the instance only when every lookup
 * succeeds. Callers that already hold an inflated tree can call bind directly. Once built, the
 * binding does not change: every reference is final and non-null.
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

public final class LeftPlayerLibrayLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same view that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public child reference is final and set once in the constructor. bind found each one by
   * its matching R.id, so none is null after construction.
   */
  @NonNull
  public final ImageView artistIcon;

  @NonNull
  public final TextView artistText;

  @NonNull
  public final ImageView cancelLeftDialog;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout leftAllMusicBtn;

  @NonNull
  public final TextView leftPlayerTitle;

  @NonNull
  public final ConstraintLayout leftViewAlbumBtn;

  @NonNull
  public final ImageView leftViewAlbumBtnIcon;

  @NonNull
  public final TextView leftViewAlbumBtnText;

  @NonNull
  public final ConstraintLayout leftViewArtistCardView;

  @NonNull
  public final ConstraintLayout leftViewPlayListBtn;

  @NonNull
  public final ImageView leftViewPlayListBtnIcon;

  @NonNull
  public final TextView lefttViewPlayListBtnText;

  @NonNull
  public final ImageView libraryIcon;

  @NonNull
  public final TextView libraryText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Many parameters share a type, so a swapped pair in bind's call would still compile; the
   * argument order there must track this list exactly.
   */
  private LeftPlayerLibrayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView artistIcon, @NonNull TextView artistText,
      @NonNull ImageView cancelLeftDialog, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout leftAllMusicBtn,
      @NonNull TextView leftPlayerTitle, @NonNull ConstraintLayout leftViewAlbumBtn,
      @NonNull ImageView leftViewAlbumBtnIcon, @NonNull TextView leftViewAlbumBtnText,
      @NonNull ConstraintLayout leftViewArtistCardView,
      @NonNull ConstraintLayout leftViewPlayListBtn,
      @NonNull ImageView leftViewPlayListBtnIcon, @NonNull TextView lefttViewPlayListBtnText,
      @NonNull ImageView libraryIcon, @NonNull TextView libraryText) {
    this.rootView = rootView;
    this.artistIcon = artistIcon;
    this.artistText = artistText;
    this.cancelLeftDialog = cancelLeftDialog;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.leftAllMusicBtn = leftAllMusicBtn;
    this.leftPlayerTitle = leftPlayerTitle;
    this.leftViewAlbumBtn = leftViewAlbumBtn;
    this.leftViewAlbumBtnIcon = leftViewAlbumBtnIcon;
    this.leftViewAlbumBtnText = leftViewAlbumBtnText;
    this.leftViewArtistCardView = leftViewArtistCardView;
    this.leftViewPlayListBtn = leftViewPlayListBtn;
    this.leftViewPlayListBtnIcon = leftViewPlayListBtnIcon;
    this.lefttViewPlayListBtnText = lefttViewPlayListBtnText;
    this.libraryIcon = libraryIcon;
    this.libraryText = libraryText;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params have nothing to resolve against, and
   * the view stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static LeftPlayerLibrayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftPlayerLibrayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from the parent but defers attaching. The addView call below does the attaching, and only
    // when asked.
    View root = inflater.inflate(R.layout.left_player_libray_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. When it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required id is missing the exception is thrown with the
    // root already attached to parent.
    return bind(root);
  }

  /**
   * Binds to a view tree the caller already holds. rootView must be a ConstraintLayout, or the
   * cast at the end throws ClassCastException after all lookups pass.
   */
  @NonNull
  public static LeftPlayerLibrayLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so any break leaves it holding the first child that was
    // not found. Lookups run in field order, so if two views are missing, the earlier one is
    // reported.
    missingId: {
      id = R.id.artistIcon;
      // ViewBindings.findChildViewById searches below rootView and returns null when no descendant
      // has the id.
      ImageView artistIcon = ViewBindings.findChildViewById(rootView, id);
      if (artistIcon == null) {
        break missingId;
      }

      id = R.id.artistText;
      TextView artistText = ViewBindings.findChildViewById(rootView, id);
      if (artistText == null) {
        break missingId;
      }

      id = R.id.cancelLeftDialog;
      ImageView cancelLeftDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancelLeftDialog == null) {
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

      id = R.id.leftAllMusicBtn;
      ConstraintLayout leftAllMusicBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftAllMusicBtn == null) {
        break missingId;
      }

      id = R.id.leftPlayerTitle;
      TextView leftPlayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftPlayerTitle == null) {
        break missingId;
      }

      id = R.id.leftViewAlbumBtn;
      ConstraintLayout leftViewAlbumBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftViewAlbumBtn == null) {
        break missingId;
      }

      id = R.id.leftViewAlbumBtnIcon;
      ImageView leftViewAlbumBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftViewAlbumBtnIcon == null) {
        break missingId;
      }

      id = R.id.leftViewAlbumBtnText;
      TextView leftViewAlbumBtnText = ViewBindings.findChildViewById(rootView, id);
      if (leftViewAlbumBtnText == null) {
        break missingId;
      }

      id = R.id.leftViewArtistCardView;
      ConstraintLayout leftViewArtistCardView = ViewBindings.findChildViewById(rootView, id);
      if (leftViewArtistCardView == null) {
        break missingId;
      }

      id = R.id.leftViewPlayListBtn;
      ConstraintLayout leftViewPlayListBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftViewPlayListBtn == null) {
        break missingId;
      }

      id = R.id.leftViewPlayListBtnIcon;
      ImageView leftViewPlayListBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftViewPlayListBtnIcon == null) {
        break missingId;
      }

      id = R.id.lefttViewPlayListBtnText;
      TextView lefttViewPlayListBtnText = ViewBindings.findChildViewById(rootView, id);
      if (lefttViewPlayListBtnText == null) {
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

      // Reached only when all sixteen lookups returned non-null views.
      return new LeftPlayerLibrayLayoutBinding((ConstraintLayout) rootView, artistIcon, artistText,
          cancelLeftDialog, constraintLayout3, constraintLayout4, leftAllMusicBtn, leftPlayerTitle,
          leftViewAlbumBtn, leftViewAlbumBtnIcon, leftViewAlbumBtnText, leftViewArtistCardView,
          leftViewPlayListBtn, leftViewPlayListBtnIcon, lefttViewPlayListBtnText, libraryIcon,
          libraryText);
    }
    // Example: if every view exists except libraryText, id is R.id.libraryText here and the
    // message ends with its full resource name in package:id/libraryText form. Throwing instead of
    // returning null means callers never receive a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
