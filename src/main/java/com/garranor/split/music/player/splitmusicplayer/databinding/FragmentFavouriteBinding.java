/*
 * Binds the nine views of the favourites layout to typed fields, including a RecyclerView, a
 * search field, and a ConstraintLayout with an image and text. inflate always inflates without
 * attaching, adds the view to the parent itself when asked, and hands the layout root to bind.
 * bind looks each child up by id in a fixed order and builds the holder only when every one
 * exists. The first missing view ends the lookups and surfaces as a NullPointerException carrying
 * that view's resource name.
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

public final class FragmentFavouriteBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts its argument to FrameLayout, so another top element type
   * fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout TopLayout;

  @NonNull
  public final MaterialCardView backTohome;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ImageView imageView2;

  /**
   * Held as a ConstraintLayout, so the id noFavourite must belong to a ConstraintLayout in the
   * layout.
   */
  @NonNull
  public final ConstraintLayout noFavourite;

  @NonNull
  public final TextView noFavouriteText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchETT;

  @NonNull
  public final ConstraintLayout searchLayout;

  /**
   * Private: instances exist only through bind once all nine views have been found.
   */
  private FragmentFavouriteBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout TopLayout, @NonNull MaterialCardView backTohome,
      @NonNull ImageView emptyImage, @NonNull ImageView imageView2,
      @NonNull ConstraintLayout noFavourite, @NonNull TextView noFavouriteText,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchETT,
      @NonNull ConstraintLayout searchLayout) {
    this.rootView = rootView;
    this.TopLayout = TopLayout;
    this.backTohome = backTohome;
    this.emptyImage = emptyImage;
    this.imageView2 = imageView2;
    this.noFavourite = noFavourite;
    this.noFavouriteText = noFavouriteText;
    this.recyclerView = recyclerView;
    this.searchETT = searchETT;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root's layout attributes from the XML are left unapplied
    // until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root rather than the parent the inflater would
    // return when attaching.
    View root = inflater.inflate(R.layout.fragment_favourite, parent, false);
    // parent must be non-null here, since addView is called on it whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavouriteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block past the constructor, and id keeps the id that was
    // not found.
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

      id = R.id.noFavourite;
      ConstraintLayout noFavourite = ViewBindings.findChildViewById(rootView, id);
      if (noFavourite == null) {
        break missingId;
      }

      id = R.id.noFavouriteText;
      TextView noFavouriteText = ViewBindings.findChildViewById(rootView, id);
      if (noFavouriteText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The id here is searchETT, unlike searchET in the other song list layouts; renaming it in
      // the layout alone makes this lookup fail.
      id = R.id.searchETT;
      EditText searchETT = ViewBindings.findChildViewById(rootView, id);
      if (searchETT == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // The FrameLayout cast and the nine non-null views are the conditions every instance meets.
      return new FragmentFavouriteBinding((FrameLayout) rootView, TopLayout, backTohome, emptyImage,
          imageView2, noFavourite, noFavouriteText, recyclerView, searchETT, searchLayout);
    }
    // Example: with noFavouriteText absent, five lookups succeed, id is R.id.noFavouriteText at
    // the break, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
