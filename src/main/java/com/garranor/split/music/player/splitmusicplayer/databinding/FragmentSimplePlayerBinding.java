/*
 * Binds the fragment_simple_player layout, whose root is a RelativeLayout, to final typed
 * references to its thirty required child views. Either inflate overload builds the view tree from
 * that layout and passes it to bind. bind looks up every required id in a fixed order. It then
 * either builds the binding through the private constructor or throws, naming the first id it
 * could not find. Beyond those references, all set once in the constructor, the binding holds no
 * state, and getRoot returns the top view of the tree.
 */
package com.garranor.split.music.player.splitmusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
 * Implementing ViewBinding means getRoot is the single method generic code can call on this
 * binding without knowing which layout it wraps.
 */
public final class FragmentSimplePlayerBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root view to that class. A layout whose top
   * element is another class fails that cast with ClassCastException, not with the missing-id
   * exception.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The capitalised name matches the R.id name bind uses to look it up, as every field here does,
   * so a field and its layout id always share one spelling.
   */
  @NonNull
  public final ImageView SimplePlayerShuffleIcon;

  /**
   * The layout must declare this banner class at this id, because bind assigns the lookup result
   * straight into a variable of this type.
   */
  @NonNull
  public final AppBrainBanner appbrainBanner;

  @NonNull
  public final MaterialCardView backTohome;

  @NonNull
  public final CircularSeekBar circularSeekBar;

  @NonNull
  public final ConstraintLayout leftPlayerLayout;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final MaterialCardView simplePlayerAllMusicBtn;

  @NonNull
  public final TextView simplePlayerArtistName;

  @NonNull
  public final ConstraintLayout simplePlayerBottomLayout;

  @NonNull
  public final ConstraintLayout simplePlayerControls;

  @NonNull
  public final MaterialCardView simplePlayerFavouriteBtn;

  @NonNull
  public final ImageView simplePlayerFavouriteIcon;

  @NonNull
  public final ImageView simplePlayerImage;

  @NonNull
  public final ConstraintLayout simplePlayerImageLayout;

  @NonNull
  public final ImageView simplePlayerMuteIcon;

  @NonNull
  public final ImageView simplePlayerNextBtn;

  @NonNull
  public final ImageView simplePlayerPlayPauseBtn;

  @NonNull
  public final MaterialCardView simplePlayerPlaylistBtn;

  @NonNull
  public final ImageView simplePlayerPreviousBtn;

  @NonNull
  public final MaterialCardView simplePlayerRepeatBtn;

  @NonNull
  public final ImageView simplePlayerRepeatIcon;

  @NonNull
  public final MaterialCardView simplePlayerShuffleBtn;

  @NonNull
  public final TextView simplePlayerSongDuration;

  @NonNull
  public final TextView simplePlayerSongTitle;

  @NonNull
  public final ConstraintLayout simplePlayerTimeLayout;

  @NonNull
  public final ConstraintLayout simplePlayerTitleLayout;

  @NonNull
  public final ConstraintLayout simplePlayerTopLayout;

  @NonNull
  public final TextView simpleSongRunningDuration;

  /**
   * Despite its generic id, this view is required like the rest: removing it from the layout makes
   * bind throw.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout volumeseekbarLayout;

  private FragmentSimplePlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView SimplePlayerShuffleIcon, @NonNull AppBrainBanner appbrainBanner,
      @NonNull MaterialCardView backTohome, @NonNull CircularSeekBar circularSeekBar,
      @NonNull ConstraintLayout leftPlayerLayout, @NonNull SeekBar seekBar,
      @NonNull MaterialCardView simplePlayerAllMusicBtn, @NonNull TextView simplePlayerArtistName,
      @NonNull ConstraintLayout simplePlayerBottomLayout,
      @NonNull ConstraintLayout simplePlayerControls,
      @NonNull MaterialCardView simplePlayerFavouriteBtn,
      @NonNull ImageView simplePlayerFavouriteIcon, @NonNull ImageView simplePlayerImage,
      @NonNull ConstraintLayout simplePlayerImageLayout, @NonNull ImageView simplePlayerMuteIcon,
      @NonNull ImageView simplePlayerNextBtn, @NonNull ImageView simplePlayerPlayPauseBtn,
      @NonNull MaterialCardView simplePlayerPlaylistBtn,
      @NonNull ImageView simplePlayerPreviousBtn, @NonNull MaterialCardView simplePlayerRepeatBtn,
      @NonNull ImageView simplePlayerRepeatIcon, @NonNull MaterialCardView simplePlayerShuffleBtn,
      @NonNull TextView simplePlayerSongDuration, @NonNull TextView simplePlayerSongTitle,
      @NonNull ConstraintLayout simplePlayerTimeLayout,
      @NonNull ConstraintLayout simplePlayerTitleLayout,
      @NonNull ConstraintLayout simplePlayerTopLayout,
      @NonNull TextView simpleSongRunningDuration, @NonNull TextView textView,
      @NonNull ConstraintLayout volumeseekbarLayout) {
    // Arguments arrive in the same order as bind passes them. Many neighbours share a type, such
    // as runs of ImageView, MaterialCardView or ConstraintLayout, so two swapped arguments would
    // still compile but bind the wrong views.
    this.rootView = rootView;
    this.SimplePlayerShuffleIcon = SimplePlayerShuffleIcon;
    this.appbrainBanner = appbrainBanner;
    this.backTohome = backTohome;
    this.circularSeekBar = circularSeekBar;
    this.leftPlayerLayout = leftPlayerLayout;
    this.seekBar = seekBar;
    this.simplePlayerAllMusicBtn = simplePlayerAllMusicBtn;
    this.simplePlayerArtistName = simplePlayerArtistName;
    this.simplePlayerBottomLayout = simplePlayerBottomLayout;
    this.simplePlayerControls = simplePlayerControls;
    this.simplePlayerFavouriteBtn = simplePlayerFavouriteBtn;
    this.simplePlayerFavouriteIcon = simplePlayerFavouriteIcon;
    this.simplePlayerImage = simplePlayerImage;
    this.simplePlayerImageLayout = simplePlayerImageLayout;
    this.simplePlayerMuteIcon = simplePlayerMuteIcon;
    this.simplePlayerNextBtn = simplePlayerNextBtn;
    this.simplePlayerPlayPauseBtn = simplePlayerPlayPauseBtn;
    this.simplePlayerPlaylistBtn = simplePlayerPlaylistBtn;
    this.simplePlayerPreviousBtn = simplePlayerPreviousBtn;
    this.simplePlayerRepeatBtn = simplePlayerRepeatBtn;
    this.simplePlayerRepeatIcon = simplePlayerRepeatIcon;
    this.simplePlayerShuffleBtn = simplePlayerShuffleBtn;
    this.simplePlayerSongDuration = simplePlayerSongDuration;
    this.simplePlayerSongTitle = simplePlayerSongTitle;
    this.simplePlayerTimeLayout = simplePlayerTimeLayout;
    this.simplePlayerTitleLayout = simplePlayerTitleLayout;
    this.simplePlayerTopLayout = simplePlayerTopLayout;
    this.simpleSongRunningDuration = simpleSongRunningDuration;
    this.textView = textView;
    this.volumeseekbarLayout = volumeseekbarLayout;
  }

  /**
   * Returns the layout's own root, never the parent it may have been added to, because inflate
   * always inflates unattached.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimplePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false. With no parent, the layout_ attributes on the root
    // element have nothing to generate layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimplePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so inflate returns the layout's root
    // rather than the parent. Passing parent still lets the root receive layout params generated
    // by that parent.
    View root = inflater.inflate(R.layout.fragment_simple_player, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. The view is added before bind runs, so a missing id throws after the tree is
    // already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout, whether it came from inflate or was inflated
   * elsewhere; bind performs no inflation itself.
   */
  @NonNull
  public static FragmentSimplePlayerBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that its last value, the id whose lookup just failed,
    // survives the break and can be named in the error.
    int id;
    // The labelled block acts as a forward jump. Each failed lookup breaks out to the throw below,
    // and the return at its end is reached only when all thirty lookups succeed.
    missingId: {
      id = R.id.SimplePlayerShuffleIcon;
      // findChildViewById searches below rootView and returns its result as the declared type
      // without a check. A view of another class at this id therefore fails here with
      // ClassCastException.
      ImageView SimplePlayerShuffleIcon = ViewBindings.findChildViewById(rootView, id);
      if (SimplePlayerShuffleIcon == null) {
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

      id = R.id.circularSeekBar;
      CircularSeekBar circularSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (circularSeekBar == null) {
        break missingId;
      }

      id = R.id.leftPlayerLayout;
      ConstraintLayout leftPlayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftPlayerLayout == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so only the first absent id is reported. For example, if
      // both seekBar and textView were absent, id would hold R.id.seekBar at the break and the
      // message would name seekBar.
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.simplePlayerAllMusicBtn;
      MaterialCardView simplePlayerAllMusicBtn = ViewBindings.findChildViewById(rootView, id);
      if (simplePlayerAllMusicBtn == null) {
        break missingId;
      }

      id = R.id.simplePlayerArtistName;
      TextView simplePlayerArtistName = ViewBindings.findChildViewById(rootView, id);
      if (simplePlayerArtistName == null) {
        break missingId;
      }

      id = R.id.simplePlayerBottomLayout;
      ConstraintLayout simplePlayerBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (simplePlayerBottomLayout == null) {
        break missingId;
      }

      id = R.id.simplePlayerControls;
      ConstraintLayout simplePlayerControls = ViewBindings.findChildViewById(rootView, id);
      if (simplePlayerControls == null) {
        break missingId;
      }

      id = R.id.simplePlayerFavouriteBtn;
      MaterialCardView simplePlayerFavouriteBtn = ViewBindings.findChildViewById(rootView, id);
      if (simplePlayerFavouriteBtn == null) {
        break missingId;
      }

      id = R.id.simplePlayerFavouriteIcon;
      ImageView simplePlayerFavouriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (simplePlayerFavouriteIcon == null) {
        break missingId;
      }

      id = R.id.simplePlayerImage;
      ImageView simplePlayerImage = ViewBindings.findChildViewById(rootView, id);
      if (simplePlayerImage == null) {
        break missingId;
      }

      id = R.id.simplePlayerImageLayout;
      ConstraintLayout simplePlayerImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (simplePlayerImageLayout == null) {
        break missingId;
      }

      id = R.id.simplePlayerMuteIcon;
      ImageView simplePlayerMuteIcon = ViewBindings.findChildViewById(rootView, id);
      if (simplePlayerMuteIcon == null) {
        break missingId;
      }

      id = R.id.simplePlayerNextBtn;
      ImageView simplePlayerNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (simplePlayerNextBtn == null) {
        break missingId;
      }

      id = R.id.simplePlayerPlayPauseBtn;
      ImageView simplePlayerPlayPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (simplePlayerPlayPauseBtn == null) {
        break missingId;
      }

      id = R.id.simplePlayerPlaylistBtn;
      MaterialCardView simplePlayerPlaylistBtn = ViewBindings.findChildViewById(rootView, id);
      if (simplePlayerPlaylistBtn == null) {
        break missingId;
      }

      id = R.id.simplePlayerPreviousBtn;
      ImageView simplePlayerPreviousBtn = ViewBindings.findChildViewById(rootView, id);
      if (simplePlayerPreviousBtn == null) {
        break missingId;
      }

      id = R.id.simplePlayerRepeatBtn;
      MaterialCardView simplePlayerRepeatBtn = ViewBindings.findChildViewById(rootView, id);
      if (simplePlayerRepeatBtn == null) {
        break missingId;
      }

      id = R.id.simplePlayerRepeatIcon;
      ImageView simplePlayerRepeatIcon = ViewBindings.findChildViewById(rootView, id);
      if (simplePlayerRepeatIcon == null) {
        break missingId;
      }

      id = R.id.simplePlayerShuffleBtn;
      MaterialCardView simplePlayerShuffleBtn = ViewBindings.findChildViewById(rootView, id);
      if (simplePlayerShuffleBtn == null) {
        break missingId;
      }

      id = R.id.simplePlayerSongDuration;
      TextView simplePlayerSongDuration = ViewBindings.findChildViewById(rootView, id);
      if (simplePlayerSongDuration == null) {
        break missingId;
      }

      id = R.id.simplePlayerSongTitle;
      TextView simplePlayerSongTitle = ViewBindings.findChildViewById(rootView, id);
      if (simplePlayerSongTitle == null) {
        break missingId;
      }

      id = R.id.simplePlayerTimeLayout;
      ConstraintLayout simplePlayerTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (simplePlayerTimeLayout == null) {
        break missingId;
      }

      id = R.id.simplePlayerTitleLayout;
      ConstraintLayout simplePlayerTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (simplePlayerTitleLayout == null) {
        break missingId;
      }

      id = R.id.simplePlayerTopLayout;
      ConstraintLayout simplePlayerTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (simplePlayerTopLayout == null) {
        break missingId;
      }

      id = R.id.simpleSongRunningDuration;
      TextView simpleSongRunningDuration = ViewBindings.findChildViewById(rootView, id);
      if (simpleSongRunningDuration == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // This is the last lookup; passing its check means every required view exists and the
      // constructor call below can run.
      id = R.id.volumeseekbarLayout;
      ConstraintLayout volumeseekbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (volumeseekbarLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout, matching the rootView
      // field and getRoot's return type.
      return new FragmentSimplePlayerBinding((RelativeLayout) rootView, SimplePlayerShuffleIcon,
          appbrainBanner, backTohome, circularSeekBar, leftPlayerLayout, seekBar,
          simplePlayerAllMusicBtn, simplePlayerArtistName, simplePlayerBottomLayout,
          simplePlayerControls, simplePlayerFavouriteBtn, simplePlayerFavouriteIcon,
          simplePlayerImage, simplePlayerImageLayout, simplePlayerMuteIcon, simplePlayerNextBtn,
          simplePlayerPlayPauseBtn, simplePlayerPlaylistBtn, simplePlayerPreviousBtn,
          simplePlayerRepeatBtn, simplePlayerRepeatIcon, simplePlayerShuffleBtn,
          simplePlayerSongDuration, simplePlayerSongTitle, simplePlayerTimeLayout,
          simplePlayerTitleLayout, simplePlayerTopLayout, simpleSongRunningDuration, textView,
          volumeseekbarLayout);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view rather than a bare number. It throws Resources.NotFoundException if these resources
    // do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null means callers never receive a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
