/*
 * Binds the nine views of the artist song list layout to typed fields, among them a title, a
 * search field, and a RecyclerView. The two inflate methods inflate the layout without attaching
 * it, add it to the parent only when asked, and pass the root to bind. bind fetches each child by
 * id in declaration order and constructs the holder only after all nine are found. A missing view
 * stops the lookups at once and is reported by resource name through a NullPointerException, so a
 * layout edit that drops or renames an id fails here rather than later.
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

public final class FragmentArtistSongListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it is given to FrameLayout, so the layout must keep a
   * FrameLayout at its top.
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
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchET;

  @NonNull
  public final ConstraintLayout searchLayout;

  /**
   * Private so that only bind, after its null checks, can build an instance.
   */
  private FragmentArtistSongListBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout TopLayout, @NonNull TextView albumTitle,
      @NonNull ConstraintLayout albumTitleLayout, @NonNull MaterialCardView backTohome,
      @NonNull ImageView imageView, @NonNull ImageView imageView2,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchET,
      @NonNull ConstraintLayout searchLayout) {
    this.rootView = rootView;
    this.TopLayout = TopLayout;
    this.albumTitle = albumTitle;
    this.albumTitleLayout = albumTitleLayout;
    this.backTohome = backTohome;
    this.imageView = imageView;
    this.imageView2 = imageView2;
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
  public static FragmentArtistSongListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout attributes stay unapplied until the caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArtistSongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root; attaching happens by hand
    // below when requested.
    View root = inflater.inflate(R.layout.fragment_artist_song_list, parent, false);
    // With attachToParent true, parent must be non-null since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArtistSongListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null result breaks out of this block to the error path, leaving id set to the id just
    // tried.
    missingId: {
      id = R.id.TopLayout;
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

      // Example: a layout without recyclerView passes the six lookups above, breaks here, and the
      // exception names R.id.recyclerView.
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

      // Reached only when all nine lookups returned a view.
      return new FragmentArtistSongListBinding((FrameLayout) rootView, TopLayout, albumTitle,
          albumTitleLayout, backTohome, imageView, imageView2, recyclerView, searchET, searchLayout);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
