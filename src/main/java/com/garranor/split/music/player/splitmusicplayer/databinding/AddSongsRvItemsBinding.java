/*
 * Holds the views of one row of the add-songs list. inflate creates the row, and bind checks that
 * all five children exist before storing them, throwing with the first missing id otherwise. The
 * tests tap songLayout as the whole row and read songTitle and songArtist. They also check the add
 * icon's visibility to see whether a song is already in the playlist.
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

/**
 * Handles to the views of one add_songs_rv_items row. Built only through bind, so every field is
 * non-null once constructed.
 */
public final class AddSongsRvItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final MaterialCardView musicImageCard;

  @NonNull
  public final TextView songArtist;

  @NonNull
  public final ConstraintLayout songLayout;

  @NonNull
  public final TextView songTitle;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private AddSongsRvItemsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView add,
      @NonNull MaterialCardView musicImageCard, @NonNull TextView songArtist,
      @NonNull ConstraintLayout songLayout, @NonNull TextView songTitle) {
    this.rootView = rootView;
    this.add = add;
    this.musicImageCard = musicImageCard;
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
  public static AddSongsRvItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ sizes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddSongsRvItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the row comes back unattached, which a RecyclerView needs because
    // it adds rows itself.
    View root = inflater.inflate(R.layout.add_songs_rv_items, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSongsRvItemsBinding bind(@NonNull View rootView) {
    // The first lookup that returns null names its id in the exception below.
    int id;
    // A null lookup leaves the labelled block with id set to that view's id. For example,
    // R.id.songArtist is left there when the row lacks it, and the exception message names it
    // through getResourceName.
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.musicImageCard;
      MaterialCardView musicImageCard = ViewBindings.findChildViewById(rootView, id);
      if (musicImageCard == null) {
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

      // The root itself must be a ConstraintLayout; songLayout is a separate ConstraintLayout
      // inside it and is the row's tap target.
      return new AddSongsRvItemsBinding((ConstraintLayout) rootView, add, musicImageCard,
          songArtist, songLayout, songTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
