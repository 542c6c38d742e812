/*
 * Holds typed references to the fragment_play_list layout: a RelativeLayout root and eight
 * required child views, including a RecyclerView and an AppBrainBanner. Both inflate overloads
 * inflate the layout and end in bind. bind checks each id in a fixed order and either builds the
 * instance or throws a NullPointerException with the resource name of the first id it could not
 * find.
 */
package com.garranor.split.music.player.splitmusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentPlayListBinding implements ViewBinding {
    public final ConstraintLayout TopLayout;

    @NonNull
    public final ImageView addBTn;

    @NonNull
    public final AppBrainBanner appbrainBanner;

    @NonNull
    public final MaterialCardView backTohome;

    @NonNull
    public final ImageView emptyImage;


    @NonNull
    public final ConstraintLayout noPlaylist;

    @NonNull
    public final TextView noPlaylistText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Declared after the view fields but assigned first in the constructor. bind casts the view it
     * received to RelativeLayout, so the layout's root must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    private FragmentPlayListBinding( @NonNull RelativeLayout rootView, @NonNull ConstraintLayout TopLayout, @NonNull ImageView addBTn, @NonNull AppBrainBanner appbrainBanner, @NonNull MaterialCardView backTohome, @NonNull ImageView emptyImage, @NonNull ConstraintLayout noPlaylist, @NonNull TextView noPlaylistText, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.TopLayout = TopLayout;
        this.addBTn = addBTn;
        this.appbrainBanner = appbrainBanner;
        this.backTohome = backTohome;
        this.emptyImage = emptyImage;
        this.noPlaylist = noPlaylist;
        this.noPlaylistText = noPlaylistText;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlayListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used only for layout parameters during inflation. The view is added to it
     * afterwards, and only when attachToParent is true, in which case parent must not be null.
     */
    @NonNull
    public static FragmentPlayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_play_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlayListBinding bind(@NonNull View rootView) {
        int id;
        // After a break, id holds the id of the lookup that returned null, since each step assigns
        // it before looking up.
        missingId: {
            id = R.id.TopLayout;
            ConstraintLayout TopLayout = ViewBindings.findChildViewById(rootView, id);
            if (TopLayout == null) {
                break missingId;
            }

            id = R.id.addBTn;
            ImageView addBTn = ViewBindings.findChildViewById(rootView, id);
            if (addBTn == null) {
                break missingId;
            }

            id = R.id.appbrainBanner;
            // The assignment casts the found view to AppBrainBanner, so a view of another type
            // with this id throws ClassCastException rather than counting as missing.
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

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only when all eight lookups found a view. The RelativeLayout cast comes
            // after them, so a wrong root type is noticed last.
            return new FragmentPlayListBinding((RelativeLayout) rootView, TopLayout,  addBTn, appbrainBanner, backTohome, emptyImage, noPlaylist, noPlaylistText, recyclerView);
        }
        // For example, a missing recyclerView yields a message ending in id/recyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
