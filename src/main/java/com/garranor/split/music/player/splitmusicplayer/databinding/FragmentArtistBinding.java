/*
 * Binds the views of the artist layout to four typed fields on a FrameLayout root. inflate always
 * inflates without attaching and then adds the view to the parent by hand if asked, so bind
 * receives the layout root itself. bind checks the four required children in order and throws a
 * NullPointerException naming the first missing one.
 */
package com.garranor.split.music.player.splitmusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garranor.split.music.player.splitmusicplayer.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentArtistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout TopLayout;

  @NonNull
  public final MaterialCardView backTohome;

  @NonNull
  public final TextView noArtist;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentArtistBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout TopLayout, @NonNull MaterialCardView backTohome,
      @NonNull TextView noArtist, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.TopLayout = TopLayout;
    this.backTohome = backTohome;
    this.noArtist = noArtist;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view as the layout root; with true the inflater would return
    // the parent instead.
    View root = inflater.inflate(R.layout.fragment_artist, parent, false);
    // A null parent is only acceptable when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArtistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor, and id still names the
    // view that was not found.
    missingId: {
      id = R.id.TopLayout;
      ConstraintLayout TopLayout = ViewBindings.findChildViewById(rootView, id);
      if (TopLayout == null) {
        break missingId;
      }

      id = R.id.backTohome;
      MaterialCardView backTohome = ViewBindings.findChildViewById(rootView, id);
      if (backTohome == null) {
        break missingId;
      }

      id = R.id.noArtist;
      TextView noArtist = ViewBindings.findChildViewById(rootView, id);
      if (noArtist == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a FrameLayout.
      return new FragmentArtistBinding((FrameLayout) rootView, TopLayout, backTohome, noArtist,
          recyclerView);
    }
    // Example: if noArtist is absent, TopLayout and backTohome are found, id is R.id.noArtist at
    // the break, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
