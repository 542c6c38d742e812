/*
 * Holds typed references to the views of the album song list layout so callers can reach them
 * without repeated id lookups. Both inflate methods end in bind, and a caller with an already
 * inflated root can call bind directly. bind looks up each required child by id in a fixed order
 * and builds the immutable holder only when all ten are found. The first missing id ends the
 * search and is reported by resource name in a NullPointerException. getRoot returns the
 * FrameLayout root that the layout was inflated into.
 */
package com.garranor.split.music.player.splitmusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public final class FragmentAlbumSongListBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind casts the given root to FrameLayout, so a
   * layout whose top element is another type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout TopLayout;

  @NonNull
  public final TextView albumTitle;

  @NonNull
  public final ConstraintLayout albumTitleLayout;

  @NonNull
  public final MaterialCardView backTohome;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView noSongs;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchET;

  @NonNull
  public final ConstraintLayout searchLayout;

  /**
   * Private, so instances come only from bind, after every view passed in has been checked to be
   * non-null.
   */
  private FragmentAlbumSongListBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout TopLayout, @NonNull TextView albumTitle,
      @NonNull ConstraintLayout albumTitleLayout, @NonNull MaterialCardView backTohome,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView noSongs,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchET,
      @NonNull ConstraintLayout searchLayout) {
    this.rootView = rootView;
    this.TopLayout = TopLayout;
    this.albumTitle = albumTitle;
    this.albumTitleLayout = albumTitleLayout;
    this.backTohome = backTohome;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.noSongs = noSongs;
    this.recyclerView = recyclerView;
    this.searchET = searchET;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumSongListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, so the root's
    // layout attributes from the XML are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumSongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching and adds the view by hand below, because with true the
    // inflater would return the parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_album_song_list, parent, false);
    // parent may be null only when attachToParent is false; with true, addView is called on the
    // given parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumSongListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each failed lookup jump past the constructor call to the error path,
    // with id still holding the id that was just tried.
    missingId: {
      id = R.id.TopLayout;
      // findChildViewById looks among the views under rootView and yields null when none carries
      // this id.
      ConstraintLayout TopLayout = ViewBindings.findChildViewById(rootView, id);
      if (TopLayout == null) {
        break missingId;
      }

      id = R.id.albumTitle;
      TextView albumTitle = ViewBindings.findChildViewById(rootView, id);
      if (albumTitle == null) {
        break missingId;
      }

      id = R.id.albumTitleLayout;
      ConstraintLayout albumTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumTitleLayout == null) {
        break missingId;
      }

      id = R.id.backTohome;
      MaterialCardView backTohome = ViewBindings.findChildViewById(rootView, id);
      if (backTohome == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.noSongs;
      TextView noSongs = ViewBindings.findChildViewById(rootView, id);
      if (noSongs == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchET;
      EditText searchET = ViewBindings.findChildViewById(rootView, id);
      if (searchET == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, so every argument here is non-null.
      return new FragmentAlbumSongListBinding((FrameLayout) rootView, TopLayout, albumTitle,
          albumTitleLayout, backTohome, imageView, imageView2, noSongs, recyclerView, searchET,
          searchLayout);
    }
    // Example: if recyclerView is absent, the first seven lookups succeed, id equals
    // R.id.recyclerView at the break, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
