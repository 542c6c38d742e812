/*
 * Gives the add-songs fragment layout typed references to its views. inflate builds the tree under
 * a FrameLayout root, and bind searches below that root for seven required views, among them two
 * ConstraintLayouts, a card, an image, a text, a RecyclerView and an EditText, each by its own id.
 * The first missing one aborts the bind with a NullPointerException that names it, so a returned
 * holder has every field set. The fields are public and final: callers read the views directly but
 * cannot replace them.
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

public final class FragmentAddSongsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout TopLayout;

    @NonNull
    public final MaterialCardView backTohome;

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
     * Parameter order matches the order of the lookups in bind, and all references are stored as
     * given, with no copying.
     */
    private FragmentAddSongsBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout TopLayout,
            @NonNull MaterialCardView backTohome, @NonNull ImageView imageView2, @NonNull TextView noSongs,
            @NonNull RecyclerView recyclerView, @NonNull EditText searchET,
            @NonNull ConstraintLayout searchLayout) {
        this.rootView = rootView;
        this.TopLayout = TopLayout;
        this.backTohome = backTohome;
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
    public static FragmentAddSongsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddSongsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false here so that bind receives the FrameLayout root itself, not the
        // parent that an attached inflate would return; a true attachToParent with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.fragment_add_songs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddSongsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error
        int id;
        // The labeled block turns seven null checks into one exit: any break lands on the throw
        // after the block, with id still set to the lookup that failed.
        missingId: {
            id = R.id.TopLayout;
            ConstraintLayout TopLayout = ViewBindings.findChildViewById(rootView, id);
            if (TopLayout == null) {
                break missingId;
            }

            // backTohome is looked up as a MaterialCardView, and this step runs only once
            // TopLayout has been found.
            id = R.id.backTohome;
            MaterialCardView backTohome = ViewBindings.findChildViewById(rootView, id);
            if (backTohome == null) {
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

            // The RecyclerView is found like the other views; bind does not set an adapter or a
            // layout manager on it.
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

            // The root is cast only after all seven lookups succeed, so a wrong root type surfaces
            // as ClassCastException instead of the missing-view error.
            return new FragmentAddSongsBinding((FrameLayout) rootView, TopLayout, backTohome, imageView2, noSongs,
                    recyclerView, searchET, searchLayout);
        }
        // Example: if everything up to searchET is found but searchLayout is not, id holds
        // R.id.searchLayout, and getResourceName turns it into the name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
