/*
 * Gives typed access to the eleven required child views of the fragment_songs layout, whose root
 * is a RelativeLayout. inflate builds the tree from that layout, optionally adds it to a parent,
 * and hands it to bind. bind looks up each id in a fixed order and either constructs the binding
 * or throws, naming the first absent id. Every reference is final and set once, so a binding
 * always reflects the tree it was built from.
 */
package com.garranor.split.music.player.splitmusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appbrain.AppBrainBanner;
import com.garranor.split.music.player.splitmusicplayer.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentSongsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its RelativeLayout type relies on the cast in
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The capitalised name keeps the spelling of R.id.TopLayout, the id bind looks up.
   */
  @NonNull
  public final ConstraintLayout TopLayout;

  @NonNull
  public final AppBrainBanner appbrainBanner;

  @NonNull
  public final MaterialCardView backTohome;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ConstraintLayout noPlaylist;

  @NonNull
  public final TextView noPlaylistText;

  @NonNull
  public final TextView noSongs;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchET;

  @NonNull
  public final ConstraintLayout searchLayout;

  /**
   * Private so that only bind, after all eleven lookups succeed, can create an instance.
   */
  private FragmentSongsBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout TopLayout, @NonNull AppBrainBanner appbrainBanner,
      @NonNull MaterialCardView backTohome, @NonNull ImageView emptyImage,
      @NonNull ImageView imageView2, @NonNull ConstraintLayout noPlaylist,
      @NonNull TextView noPlaylistText, @NonNull TextView noSongs,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchET,
      @NonNull ConstraintLayout searchLayout) {
    this.rootView = rootView;
    this.TopLayout = TopLayout;
    this.appbrainBanner = appbrainBanner;
    this.backTohome = backTohome;
    this.emptyImage = emptyImage;
    this.imageView2 = imageView2;
    this.noPlaylist = noPlaylist;
    this.noPlaylistText = noPlaylistText;
    this.noSongs = noSongs;
    this.recyclerView = recyclerView;
    this.searchET = searchET;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSongsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout's root is returned instead of the parent; parent is still
    // passed so the root receives layout params from it.
    View root = inflater.inflate(R.layout.fragment_songs, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSongsBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out to the throw with id still set to the failed id; the return at
    // the end is reached only when all eleven lookups succeed.
    missingId: {
      id = R.id.TopLayout;
      ConstraintLayout TopLayout = ViewBindings.findChildViewById(rootView, id);
      if (TopLayout == null) {
        break missingId;
      }

      id = R.id.appbrainBanner;
      AppBrainBanner appbrainBanner = ViewBindings.findChildViewById(rootView, id);
      if (appbrainBanner == null) {
        break missingId;
      }

      id = R.id.backTohome;
      MaterialCardView backTohome = ViewBindings.findChildViewById(rootView, id);
      if (backTohome == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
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

      id = R.id.noSongs;
      TextView noSongs = ViewBindings.findChildViewById(rootView, id);
      if (noSongs == null) {
        break missingId;
      }

      // Order decides which id is reported. If both recyclerView and searchET were absent, the
      // break happens here with id set to R.id.recyclerView, and only that id is named.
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

      // Casting to RelativeLayout requires the layout's root element to be that class; any other
      // class fails with ClassCastException.
      return new FragmentSongsBinding((RelativeLayout) rootView, TopLayout, appbrainBanner,
          backTohome, emptyImage, imageView2, noPlaylist, noPlaylistText, noSongs, recyclerView,
          searchET, searchLayout);
    }
    // Converts the int id to its package:type/entry resource name for the message, or throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
