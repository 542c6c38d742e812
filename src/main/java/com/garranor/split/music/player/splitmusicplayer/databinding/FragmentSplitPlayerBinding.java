/*
 * Binds the views of the fragment_split_player layout to typed fields, grouped by left and right
 * name prefixes, so callers can use the seek bars, volume sliders, cards, icons and labels without
 * calling findViewById. Control enters through one of the two inflate methods, which inflate the
 * layout and pass its root to bind, or goes straight to bind for a view tree that already exists.
 * bind looks up every id in a fixed order and either builds the object through the private
 * constructor or throws, naming the first id it could not find. Once built, the object holds no
 * changing state: every field is final and getRoot returns the root that bind received.
 */
package com.garranor.split.music.player.splitmusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appbrain.AppBrainBanner;
import com.garranor.split.music.player.splitmusicplayer.R;
import com.google.android.material.card.MaterialCardView;

import me.tankery.lib.circularseekbar.CircularSeekBar;

/**
 * Implements ViewBinding, so code written against that interface can reach the root through
 * getRoot without knowing this class. The constructor is private, so instances come only from
 * bind, directly or through inflate.
 */
public final class FragmentSplitPlayerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot with the narrower ConstraintLayout type, which
   * bind obtains by casting the view it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field name matches the name of the R.id entry that bind looks up for it, starting
   * with R.id.appbrainBanner here.
   */
  @NonNull
  public final AppBrainBanner appbrainBanner;

  /**
   * This class attaches no listeners to this view or any other; callers must set click handling
   * after binding.
   */
  @NonNull
  public final MaterialCardView backTohome;

  /**
   * The range and change listener of this circular seek bar are not configured here; callers set
   * them on the view.
   */
  @NonNull
  public final CircularSeekBar leftCircularSeekBar;

  @NonNull
  public final ConstraintLayout leftPlayerBottomLayout;

  @NonNull
  public final MaterialCardView leftPlayerFavouriteBtn;

  @NonNull
  public final ImageView leftPlayerFavouriteIcon;

  @NonNull
  public final ImageView leftPlayerImage;

  @NonNull
  public final ConstraintLayout leftPlayerImageLayout;

  /**
   * bind looks up every nested view from the root rather than from this layout. Moving a child
   * into another container in the layout file therefore does not break binding, as long as its id
   * is kept.
   */
  @NonNull
  public final ConstraintLayout leftPlayerLayout;

  @NonNull
  public final MaterialCardView leftPlayerLibraryBtn;

  @NonNull
  public final ImageView leftPlayerMuteIcon;

  @NonNull
  public final ImageView leftPlayerNextBtn;

  @NonNull
  public final ImageView leftPlayerPlayPauseBtn;

  @NonNull
  public final ImageView leftPlayerPreviousBtn;

  @NonNull
  public final MaterialCardView leftPlayerRepeatBtn;

  @NonNull
  public final MaterialCardView leftPlayerShuffleBtn;

  @NonNull
  public final ImageView leftPlayerShuffleIcon;

  @NonNull
  public final TextView leftPlayerSongName;

  @NonNull
  public final TextView leftPlayerTitle;

  @NonNull
  public final ConstraintLayout leftPlayerTopLayout;

  /**
   * This is a platform SeekBar rather than a CircularSeekBar, so it reports changes through the
   * standard setOnSeekBarChangeListener callbacks.
   */
  @NonNull
  public final SeekBar leftPlayerVolumeControllerSeekbar;

  /**
   * Named without the Player segment, unlike rightPlayerRepeatIcon; search for both spellings when
   * editing repeat icons.
   */
  @NonNull
  public final ImageView leftRepeatIcon;

  @NonNull
  public final TextView leftSongDuration;

  @NonNull
  public final TextView leftSongRunningDuration;

  @NonNull
  public final ConstraintLayout rightBottomIconLayout;

  /**
   * Same type as leftCircularSeekBar, but the two are separate views and nothing in this class
   * links their progress.
   */
  @NonNull
  public final CircularSeekBar rightCircularSeekBar;

  /**
   * Typed MaterialCardView, like leftPlayerLibraryBtn, although its name ends in Icon.
   */
  @NonNull
  public final MaterialCardView rightLibraryIcon;

  @NonNull
  public final MaterialCardView rightPlayerFavouriteBtn;

  @NonNull
  public final ImageView rightPlayerFavouriteIcon;

  @NonNull
  public final ImageView rightPlayerImage;

  @NonNull
  public final ConstraintLayout rightPlayerImageLayout;

  @NonNull
  public final ConstraintLayout rightPlayerLayout;

  @NonNull
  public final ImageView rightPlayerMuteIcon;

  @NonNull
  public final ImageView rightPlayerNextBtn;

  @NonNull
  public final ImageView rightPlayerPlayPauseBtn;

  /**
   * The field name keeps the doubled Player of its id, while the left title field is
   * leftPlayerTitle; search by exact name when editing titles.
   */
  @NonNull
  public final TextView rightPlayerPlayerTitle;

  @NonNull
  public final ImageView rightPlayerPreviousBtn;

  @NonNull
  public final MaterialCardView rightPlayerRepeatBtn;

  @NonNull
  public final ImageView rightPlayerRepeatIcon;

  @NonNull
  public final MaterialCardView rightPlayerShuffleBtn;

  @NonNull
  public final ImageView rightPlayerShuffleIcon;

  @NonNull
  public final TextView rightPlayerSongName;

  @NonNull
  public final ConstraintLayout rightPlayerTopLayout;

  @NonNull
  public final SeekBar rightPlayerVolumeControllerSeekbar;

  @NonNull
  public final TextView rightSongDuration;

  @NonNull
  public final TextView rightSongRunningDuration;

  /**
   * Found by id below the root, so this ScrollView is a descendant. The outer container is the
   * ConstraintLayout held in rootView.
   */
  @NonNull
  public final ScrollView scroll;

  /**
   * Typed only as View, so callers must cast it before using any subclass methods.
   */
  @NonNull
  public final View view;

  private FragmentSplitPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBrainBanner appbrainBanner, @NonNull MaterialCardView backTohome,
      @NonNull CircularSeekBar leftCircularSeekBar,
      @NonNull ConstraintLayout leftPlayerBottomLayout,
      @NonNull MaterialCardView leftPlayerFavouriteBtn, @NonNull ImageView leftPlayerFavouriteIcon,
      @NonNull ImageView leftPlayerImage, @NonNull ConstraintLayout leftPlayerImageLayout,
      @NonNull ConstraintLayout leftPlayerLayout, @NonNull MaterialCardView leftPlayerLibraryBtn,
      @NonNull ImageView leftPlayerMuteIcon, @NonNull ImageView leftPlayerNextBtn,
      @NonNull ImageView leftPlayerPlayPauseBtn, @NonNull ImageView leftPlayerPreviousBtn,
      @NonNull MaterialCardView leftPlayerRepeatBtn, @NonNull MaterialCardView leftPlayerShuffleBtn,
      @NonNull ImageView leftPlayerShuffleIcon, @NonNull TextView leftPlayerSongName,
      @NonNull TextView leftPlayerTitle, @NonNull ConstraintLayout leftPlayerTopLayout,
      @NonNull SeekBar leftPlayerVolumeControllerSeekbar, @NonNull ImageView leftRepeatIcon,
      @NonNull TextView leftSongDuration, @NonNull TextView leftSongRunningDuration,
      @NonNull ConstraintLayout rightBottomIconLayout,
      @NonNull CircularSeekBar rightCircularSeekBar, @NonNull MaterialCardView rightLibraryIcon,
      @NonNull MaterialCardView rightPlayerFavouriteBtn, @NonNull ImageView rightPlayerFavouriteIcon,
      @NonNull ImageView rightPlayerImage, @NonNull ConstraintLayout rightPlayerImageLayout,
      @NonNull ConstraintLayout rightPlayerLayout, @NonNull ImageView rightPlayerMuteIcon,
      @NonNull ImageView rightPlayerNextBtn, @NonNull ImageView rightPlayerPlayPauseBtn,
      @NonNull TextView rightPlayerPlayerTitle, @NonNull ImageView rightPlayerPreviousBtn,
      @NonNull MaterialCardView rightPlayerRepeatBtn, @NonNull ImageView rightPlayerRepeatIcon,
      @NonNull MaterialCardView rightPlayerShuffleBtn, @NonNull ImageView rightPlayerShuffleIcon,
      @NonNull TextView rightPlayerSongName, @NonNull ConstraintLayout rightPlayerTopLayout,
      @NonNull SeekBar rightPlayerVolumeControllerSeekbar, @NonNull TextView rightSongDuration,
      @NonNull TextView rightSongRunningDuration, @NonNull ScrollView scroll,
      @NonNull View view) {
    // Declarations, parameters, lookups and constructor arguments all follow the alphabetical
    // order of the id names. Many neighbouring parameters share a type, so a swap in bind's
    // argument list would still compile but would store the wrong view in a field.
    this.rootView = rootView;
    this.appbrainBanner = appbrainBanner;
    this.backTohome = backTohome;
    this.leftCircularSeekBar = leftCircularSeekBar;
    this.leftPlayerBottomLayout = leftPlayerBottomLayout;
    this.leftPlayerFavouriteBtn = leftPlayerFavouriteBtn;
    this.leftPlayerFavouriteIcon = leftPlayerFavouriteIcon;
    this.leftPlayerImage = leftPlayerImage;
    this.leftPlayerImageLayout = leftPlayerImageLayout;
    this.leftPlayerLayout = leftPlayerLayout;
    this.leftPlayerLibraryBtn = leftPlayerLibraryBtn;
    this.leftPlayerMuteIcon = leftPlayerMuteIcon;
    this.leftPlayerNextBtn = leftPlayerNextBtn;
    this.leftPlayerPlayPauseBtn = leftPlayerPlayPauseBtn;
    this.leftPlayerPreviousBtn = leftPlayerPreviousBtn;
    this.leftPlayerRepeatBtn = leftPlayerRepeatBtn;
    this.leftPlayerShuffleBtn = leftPlayerShuffleBtn;
    this.leftPlayerShuffleIcon = leftPlayerShuffleIcon;
    this.leftPlayerSongName = leftPlayerSongName;
    this.leftPlayerTitle = leftPlayerTitle;
    this.leftPlayerTopLayout = leftPlayerTopLayout;
    this.leftPlayerVolumeControllerSeekbar = leftPlayerVolumeControllerSeekbar;
    this.leftRepeatIcon = leftRepeatIcon;
    this.leftSongDuration = leftSongDuration;
    this.leftSongRunningDuration = leftSongRunningDuration;
    // The right-prefixed fields start here, after the 22 left-prefixed ones, and follow the same
    // alphabetical order.
    this.rightBottomIconLayout = rightBottomIconLayout;
    this.rightCircularSeekBar = rightCircularSeekBar;
    this.rightLibraryIcon = rightLibraryIcon;
    this.rightPlayerFavouriteBtn = rightPlayerFavouriteBtn;
    this.rightPlayerFavouriteIcon = rightPlayerFavouriteIcon;
    this.rightPlayerImage = rightPlayerImage;
    this.rightPlayerImageLayout = rightPlayerImageLayout;
    this.rightPlayerLayout = rightPlayerLayout;
    this.rightPlayerMuteIcon = rightPlayerMuteIcon;
    this.rightPlayerNextBtn = rightPlayerNextBtn;
    this.rightPlayerPlayPauseBtn = rightPlayerPlayPauseBtn;
    this.rightPlayerPlayerTitle = rightPlayerPlayerTitle;
    this.rightPlayerPreviousBtn = rightPlayerPreviousBtn;
    this.rightPlayerRepeatBtn = rightPlayerRepeatBtn;
    this.rightPlayerRepeatIcon = rightPlayerRepeatIcon;
    this.rightPlayerShuffleBtn = rightPlayerShuffleBtn;
    this.rightPlayerShuffleIcon = rightPlayerShuffleIcon;
    this.rightPlayerSongName = rightPlayerSongName;
    this.rightPlayerTopLayout = rightPlayerTopLayout;
    this.rightPlayerVolumeControllerSeekbar = rightPlayerVolumeControllerSeekbar;
    this.rightSongDuration = rightSongDuration;
    this.rightSongRunningDuration = rightSongRunningDuration;
    this.scroll = scroll;
    this.view = view;
  }

  /**
   * Returns the same root object that bind received, so changes made through it, such as layout
   * params or visibility, act on the live view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the inflater ignores the root's layout params from the layout
   * file. Use the three-argument form when the parent's params matter.
   */
  @NonNull
  public static FragmentSplitPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so it can build layout params; attaching is done by
   * hand below. attachToParent true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static FragmentSplitPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout's own root rather than the parent. bind needs
    // that root to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_split_player, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so if bind then throws, root stays inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout that contains all 48 ids looked up below. If a view
   * with a listed id has the wrong class, the assignment from the generic lookup throws
   * ClassCastException instead of producing the missing-id message. A root of the wrong type fails
   * at the cast only after every lookup has succeeded.
   */
  @NonNull
  public static FragmentSplitPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores the id before its lookup, so after a break, id still names the view that
    // failed. If the assignment came after the lookup, the error would name the previous view
    // instead.
    missingId: {
      id = R.id.appbrainBanner;
      // findChildViewById searches the views below rootView and returns null when none of them has
      // this id.
      AppBrainBanner appbrainBanner = ViewBindings.findChildViewById(rootView, id);
      if (appbrainBanner == null) {
        break missingId;
      }

      id = R.id.backTohome;
      MaterialCardView backTohome = ViewBindings.findChildViewById(rootView, id);
      if (backTohome == null) {
        break missingId;
      }

      id = R.id.leftCircularSeekBar;
      CircularSeekBar leftCircularSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (leftCircularSeekBar == null) {
        break missingId;
      }

      id = R.id.leftPlayerBottomLayout;
      ConstraintLayout leftPlayerBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftPlayerBottomLayout == null) {
        break missingId;
      }

      id = R.id.leftPlayerFavouriteBtn;
      MaterialCardView leftPlayerFavouriteBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftPlayerFavouriteBtn == null) {
        break missingId;
      }

      id = R.id.leftPlayerFavouriteIcon;
      ImageView leftPlayerFavouriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftPlayerFavouriteIcon == null) {
        break missingId;
      }

      id = R.id.leftPlayerImage;
      ImageView leftPlayerImage = ViewBindings.findChildViewById(rootView, id);
      if (leftPlayerImage == null) {
        break missingId;
      }

      id = R.id.leftPlayerImageLayout;
      ConstraintLayout leftPlayerImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftPlayerImageLayout == null) {
        break missingId;
      }

      id = R.id.leftPlayerLayout;
      ConstraintLayout leftPlayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftPlayerLayout == null) {
        break missingId;
      }

      id = R.id.leftPlayerLibraryBtn;
      MaterialCardView leftPlayerLibraryBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftPlayerLibraryBtn == null) {
        break missingId;
      }

      id = R.id.leftPlayerMuteIcon;
      ImageView leftPlayerMuteIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftPlayerMuteIcon == null) {
        break missingId;
      }

      id = R.id.leftPlayerNextBtn;
      ImageView leftPlayerNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftPlayerNextBtn == null) {
        break missingId;
      }

      id = R.id.leftPlayerPlayPauseBtn;
      ImageView leftPlayerPlayPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftPlayerPlayPauseBtn == null) {
        break missingId;
      }

      id = R.id.leftPlayerPreviousBtn;
      ImageView leftPlayerPreviousBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftPlayerPreviousBtn == null) {
        break missingId;
      }

      id = R.id.leftPlayerRepeatBtn;
      MaterialCardView leftPlayerRepeatBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftPlayerRepeatBtn == null) {
        break missingId;
      }

      id = R.id.leftPlayerShuffleBtn;
      MaterialCardView leftPlayerShuffleBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftPlayerShuffleBtn == null) {
        break missingId;
      }

      id = R.id.leftPlayerShuffleIcon;
      ImageView leftPlayerShuffleIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftPlayerShuffleIcon == null) {
        break missingId;
      }

      id = R.id.leftPlayerSongName;
      TextView leftPlayerSongName = ViewBindings.findChildViewById(rootView, id);
      if (leftPlayerSongName == null) {
        break missingId;
      }

      id = R.id.leftPlayerTitle;
      TextView leftPlayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftPlayerTitle == null) {
        break missingId;
      }

      id = R.id.leftPlayerTopLayout;
      ConstraintLayout leftPlayerTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftPlayerTopLayout == null) {
        break missingId;
      }

      id = R.id.leftPlayerVolumeControllerSeekbar;
      SeekBar leftPlayerVolumeControllerSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (leftPlayerVolumeControllerSeekbar == null) {
        break missingId;
      }

      id = R.id.leftRepeatIcon;
      ImageView leftRepeatIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftRepeatIcon == null) {
        break missingId;
      }

      id = R.id.leftSongDuration;
      TextView leftSongDuration = ViewBindings.findChildViewById(rootView, id);
      if (leftSongDuration == null) {
        break missingId;
      }

      id = R.id.leftSongRunningDuration;
      TextView leftSongRunningDuration = ViewBindings.findChildViewById(rootView, id);
      if (leftSongRunningDuration == null) {
        break missingId;
      }

      // The right-prefixed lookups start here. If a left view and a right view are both missing,
      // only the left one is reported, because all left ids are checked first.
      id = R.id.rightBottomIconLayout;
      ConstraintLayout rightBottomIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightBottomIconLayout == null) {
        break missingId;
      }

      id = R.id.rightCircularSeekBar;
      CircularSeekBar rightCircularSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rightCircularSeekBar == null) {
        break missingId;
      }

      id = R.id.rightLibraryIcon;
      MaterialCardView rightLibraryIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightLibraryIcon == null) {
        break missingId;
      }

      id = R.id.rightPlayerFavouriteBtn;
      MaterialCardView rightPlayerFavouriteBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightPlayerFavouriteBtn == null) {
        break missingId;
      }

      id = R.id.rightPlayerFavouriteIcon;
      ImageView rightPlayerFavouriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightPlayerFavouriteIcon == null) {
        break missingId;
      }

      id = R.id.rightPlayerImage;
      ImageView rightPlayerImage = ViewBindings.findChildViewById(rootView, id);
      if (rightPlayerImage == null) {
        break missingId;
      }

      id = R.id.rightPlayerImageLayout;
      ConstraintLayout rightPlayerImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightPlayerImageLayout == null) {
        break missingId;
      }

      id = R.id.rightPlayerLayout;
      ConstraintLayout rightPlayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightPlayerLayout == null) {
        break missingId;
      }

      id = R.id.rightPlayerMuteIcon;
      ImageView rightPlayerMuteIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightPlayerMuteIcon == null) {
        break missingId;
      }

      id = R.id.rightPlayerNextBtn;
      ImageView rightPlayerNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightPlayerNextBtn == null) {
        break missingId;
      }

      id = R.id.rightPlayerPlayPauseBtn;
      ImageView rightPlayerPlayPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightPlayerPlayPauseBtn == null) {
        break missingId;
      }

      id = R.id.rightPlayerPlayerTitle;
      TextView rightPlayerPlayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightPlayerPlayerTitle == null) {
        break missingId;
      }

      id = R.id.rightPlayerPreviousBtn;
      ImageView rightPlayerPreviousBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightPlayerPreviousBtn == null) {
        break missingId;
      }

      id = R.id.rightPlayerRepeatBtn;
      MaterialCardView rightPlayerRepeatBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightPlayerRepeatBtn == null) {
        break missingId;
      }

      id = R.id.rightPlayerRepeatIcon;
      ImageView rightPlayerRepeatIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightPlayerRepeatIcon == null) {
        break missingId;
      }

      id = R.id.rightPlayerShuffleBtn;
      MaterialCardView rightPlayerShuffleBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightPlayerShuffleBtn == null) {
        break missingId;
      }

      id = R.id.rightPlayerShuffleIcon;
      ImageView rightPlayerShuffleIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightPlayerShuffleIcon == null) {
        break missingId;
      }

      id = R.id.rightPlayerSongName;
      TextView rightPlayerSongName = ViewBindings.findChildViewById(rootView, id);
      if (rightPlayerSongName == null) {
        break missingId;
      }

      id = R.id.rightPlayerTopLayout;
      ConstraintLayout rightPlayerTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightPlayerTopLayout == null) {
        break missingId;
      }

      id = R.id.rightPlayerVolumeControllerSeekbar;
      SeekBar rightPlayerVolumeControllerSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (rightPlayerVolumeControllerSeekbar == null) {
        break missingId;
      }

      id = R.id.rightSongDuration;
      TextView rightSongDuration = ViewBindings.findChildViewById(rootView, id);
      if (rightSongDuration == null) {
        break missingId;
      }

      id = R.id.rightSongRunningDuration;
      TextView rightSongRunningDuration = ViewBindings.findChildViewById(rootView, id);
      if (rightSongRunningDuration == null) {
        break missingId;
      }

      // scroll and view are checked last, so a missing one is reported only when all 46 earlier
      // ids were found.
      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reaching this line proves that all 48 lookups returned views; the ConstraintLayout cast on
      // the root is the only check left.
      return new FragmentSplitPlayerBinding((ConstraintLayout) rootView, appbrainBanner, backTohome,
          leftCircularSeekBar, leftPlayerBottomLayout, leftPlayerFavouriteBtn,
          leftPlayerFavouriteIcon, leftPlayerImage, leftPlayerImageLayout, leftPlayerLayout,
          leftPlayerLibraryBtn, leftPlayerMuteIcon, leftPlayerNextBtn, leftPlayerPlayPauseBtn,
          leftPlayerPreviousBtn, leftPlayerRepeatBtn, leftPlayerShuffleBtn, leftPlayerShuffleIcon,
          leftPlayerSongName, leftPlayerTitle, leftPlayerTopLayout, leftPlayerVolumeControllerSeekbar,
          leftRepeatIcon, leftSongDuration, leftSongRunningDuration, rightBottomIconLayout,
          rightCircularSeekBar, rightLibraryIcon, rightPlayerFavouriteBtn, rightPlayerFavouriteIcon,
          rightPlayerImage, rightPlayerImageLayout, rightPlayerLayout, rightPlayerMuteIcon,
          rightPlayerNextBtn, rightPlayerPlayPauseBtn, rightPlayerPlayerTitle, rightPlayerPreviousBtn,
          rightPlayerRepeatBtn, rightPlayerRepeatIcon, rightPlayerShuffleBtn, rightPlayerShuffleIcon,
          rightPlayerSongName, rightPlayerTopLayout, rightPlayerVolumeControllerSeekbar,
          rightSongDuration, rightSongRunningDuration, scroll, view);
    }
    // getResourceName returns the full package:type/entry name, so a missing leftPlayerImage gives
    // a message ending in :id/leftPlayerImage. It throws Resources.NotFoundException if the id is
    // not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that inflate this layout get this exception at inflate time, not when they first use
    // a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
