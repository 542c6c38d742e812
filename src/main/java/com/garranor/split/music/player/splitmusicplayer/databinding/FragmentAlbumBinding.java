/*
 * Binds the fragment_album layout, whose root is a RelativeLayout. inflate creates the tree, and
 * bind finds six descendants in order: the TopLayout header, an AppBrain banner, the backTohome
 * card, the title and no-album texts, and a RecyclerView. The first one missing stops the bind and
 * throws with its id, so a holder exists only when all six are present. Each view is then reached
 * through a public final field, and getRoot returns the RelativeLayout.
 */
package com.garranor.split.music.player.splitmusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentAlbumBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout TopLayout;

    @NonNull
    public final AppBrainBanner appbrainBanner;

    @NonNull
    public final MaterialCardView backTohome;

    @NonNull
    public final TextView fragmentTitle;

    @NonNull
    public final TextView noAlbum;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private; bind supplies each argument after a non-null check, so the fields never hold null.
     */
    private FragmentAlbumBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout TopLayout,
            @NonNull AppBrainBanner appbrainBanner, @NonNull MaterialCardView backTohome,
            @NonNull TextView fragmentTitle, @NonNull TextView noAlbum, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.TopLayout = TopLayout;
        this.appbrainBanner = appbrainBanner;
        this.backTohome = backTohome;
        this.fragmentTitle = fragmentTitle;
        this.noAlbum = noAlbum;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given only for layout parameters; adding to it happens below and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAlbumBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error
        int id;
        // id is reassigned before each of the six searches, so after a break it names the view
        // that was not found.
        missingId: {
            id = R.id.TopLayout;
            ConstraintLayout TopLayout = ViewBindings.findChildViewById(rootView, id);
            if (TopLayout == null) {
                break missingId;
            }

            // The banner is found by id and typed as AppBrainBanner, like any other child; a view
            // with that id but a type not assignable to AppBrainBanner would fail at this
            // assignment.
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

            id = R.id.fragmentTitle;
            TextView fragmentTitle = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTitle == null) {
                break missingId;
            }

            id = R.id.noAlbum;
            TextView noAlbum = ViewBindings.findChildViewById(rootView, id);
            if (noAlbum == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException after all
            // six lookups have passed.
            return new FragmentAlbumBinding((RelativeLayout) rootView, TopLayout, appbrainBanner, backTohome,
                    fragmentTitle, noAlbum, recyclerView);
        }
        // Example: if the RecyclerView alone is missing, id is R.id.recyclerView, and the
        // exception message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
