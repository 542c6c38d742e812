/*
 * Gives typed access to the views of the songs_rv_items layout resource, one row of song data.
 * inflate builds that tree, may add it to a parent, and then calls bind. bind finds eleven
 * required child views by id, in a fixed order, and throws on the first one that is absent. The
 * private constructor stores every view in a final field, so a binding is fixed once bind returns.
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

public final class SongsRvItemsBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, cast to ConstraintLayout, and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ImageView favouriteBtn;

  @NonNull
  public final MaterialCardView imageCardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialCardView moreBtn;

  @NonNull
  public final ImageView playingGif;

  @NonNull
  public final ImageView plus;

  @NonNull
  public final TextView songArtist;

  @NonNull
  public final ConstraintLayout songLayout;

  @NonNull
  public final TextView songTitle;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private SongsRvItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout5,
      @NonNull ImageView favouriteBtn, @NonNull MaterialCardView imageCardView,
      @NonNull ImageView imageView, @NonNull MaterialCardView moreBtn,
      @NonNull ImageView playingGif, @NonNull ImageView plus, @NonNull TextView songArtist,
      @NonNull ConstraintLayout songLayout, @NonNull TextView songTitle) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout5 = constraintLayout5;
    this.favouriteBtn = favouriteBtn;
    this.imageCardView = imageCardView;
    this.imageView = imageView;
    this.moreBtn = moreBtn;
    this.playingGif = playingGif;
    this.plus = plus;
    this.songArtist = songArtist;
    this.songLayout = songLayout;
    this.songTitle = songTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SongsRvItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container until a caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SongsRvItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent, if one is given, supplies layout params
    // only. The addView call below does the attaching, and bind always receives this layout's root
    // rather than the parent.
    View root = inflater.inflate(R.layout.songs_rv_items, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongsRvItemsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A break leaves this block with id still set to the failed lookup, skipping the return and
    // reaching the throw.
    missingId: {
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.favouriteBtn;
      ImageView favouriteBtn = ViewBindings.findChildViewById(rootView, id);
      if (favouriteBtn == null) {
        break missingId;
      }

      id = R.id.imageCardView;
      MaterialCardView imageCardView = ViewBindings.findChildViewById(rootView, id);
      if (imageCardView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      MaterialCardView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.playingGif;
      ImageView playingGif = ViewBindings.findChildViewById(rootView, id);
      if (playingGif == null) {
        break missingId;
      }

      id = R.id.plus;
      ImageView plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.songArtist;
      TextView songArtist = ViewBindings.findChildViewById(rootView, id);
      if (songArtist == null) {
        break missingId;
      }

      id = R.id.songLayout;
      ConstraintLayout songLayout = ViewBindings.findChildViewById(rootView, id);
      if (songLayout == null) {
        break missingId;
      }

      id = R.id.songTitle;
      TextView songTitle = ViewBindings.findChildViewById(rootView, id);
      if (songTitle == null) {
        break missingId;
      }

      // This succeeds only when the root itself is a ConstraintLayout. Otherwise the cast throws a
      // ClassCastException after all eleven lookups have passed.
      return new SongsRvItemsBinding((ConstraintLayout) rootView, constraintLayout2,
          constraintLayout5, favouriteBtn, imageCardView, imageView, moreBtn, playingGif, plus,
          songArtist, songLayout, songTitle);
    }
    // For example, if playingGif is absent, id is R.id.playingGif and the full package:type/entry
    // name in the message ends in id/playingGif.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the first failure are skipped, so at most one missing id is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
