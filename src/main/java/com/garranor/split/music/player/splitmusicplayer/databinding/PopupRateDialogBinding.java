/*
 * Binds R.layout.popup_rate_dialog, whose CardView root holds two MaterialCardView buttons, an
 * image and a text view. inflate builds the tree and calls bind. bind finds the four children by
 * id and returns a binding only if every one exists; otherwise it throws with the first missing
 * id.
 */
package com.garranor.split.music.player.splitmusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garranor.split.music.player.splitmusicplayer.R;
import com.google.android.material.card.MaterialCardView;

public final class PopupRateDialogBinding implements ViewBinding {
  /**
   * Typed as CardView rather than ConstraintLayout, so getRoot returns a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialCardView cancelBtn;

  @NonNull
  public final MaterialCardView feedbackBtn;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView txt1;

  /**
   * Both button parameters are MaterialCardView, so swapping cancelBtn and feedbackBtn in bind's
   * call would compile without error.
   */
  private PopupRateDialogBinding(@NonNull CardView rootView, @NonNull MaterialCardView cancelBtn,
      @NonNull MaterialCardView feedbackBtn, @NonNull ImageView img, @NonNull TextView txt1) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.feedbackBtn = feedbackBtn;
    this.img = img;
    this.txt1 = txt1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. It must be non-null when attachToParent is true,
    // for the addView below.
    View root = inflater.inflate(R.layout.popup_rate_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRateDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If img is missing, id is left as R.id.img when the block breaks, and the exception names it.
    missingId: {
      id = R.id.cancelBtn;
      MaterialCardView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.feedbackBtn;
      MaterialCardView feedbackBtn = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBtn == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a CardView.
      return new PopupRateDialogBinding((CardView) rootView, cancelBtn, feedbackBtn, img, txt1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
