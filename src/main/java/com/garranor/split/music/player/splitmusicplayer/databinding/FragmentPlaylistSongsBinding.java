/*
 * Holds typed references to the fragment_playlist_songs layout: a FrameLayout root and nine
 * required child views. Callers inflate it through either inflate overload, both ending in bind,
 * or call bind on an already inflated tree. bind checks each id in field order and throws a
 * NullPointerException naming the first missing one.
 */
package com.garranor.split.music.player.splitmusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentPlaylistSongsBinding implements ViewBinding {
    public final ConstraintLayout TopLayout;

    @NonNull
    public final ImageView addSongs;

    @NonNull
    public final MaterialCardView backTohome;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final ConstraintLayout noPlaylist;

    @NonNull
    public final TextView noPlaylistText;

    @NonNull
    public final TextView noSongs;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The view passed to bind, cast there to FrameLayout. A layout whose root is another type
     * fails bind with ClassCastException after all lookups pass.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView title;

    /**
     * The parameter order must match the call in bind. Adjacent parameters such as noPlaylistText
     * and noSongs are both TextView, so a swap would compile but bind the wrong views.
     */
    private FragmentPlaylistSongsBinding( @NonNull FrameLayout rootView, @NonNull ConstraintLayout TopLayout, @NonNull ImageView addSongs, @NonNull MaterialCardView backTohome, @NonNull ImageView emptyImage, @NonNull ConstraintLayout noPlaylist, @NonNull TextView noPlaylistText, @NonNull TextView noSongs, @NonNull RecyclerView recyclerView, @NonNull TextView title) {
        this.rootView = rootView;
        this.TopLayout = TopLayout;
        this.addSongs = addSongs;
        this.backTohome = backTohome;
        this.emptyImage = emptyImage;
        this.noPlaylist = noPlaylist;
        this.noPlaylistText = noPlaylistText;
        this.noSongs = noSongs;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false). The resulting root has no parent and is not
     * attached anywhere.
     */
    @NonNull
    public static FragmentPlaylistSongsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlaylistSongsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false because LayoutInflater would otherwise return parent, not the
        // inflated root that bind must receive. Attaching happens on the next lines instead.
        View root = inflater.inflate(R.layout.fragment_playlist_songs, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlaylistSongsBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before its lookup, so a break leaves in id exactly the one that
        // failed. The code after the block depends on that.
        missingId: {
            id = R.id.TopLayout;
            ConstraintLayout TopLayout = ViewBindings.findChildViewById(rootView, id);
            if (TopLayout == null) {
                break missingId;
            }

            id = R.id.addSongs;
            ImageView addSongs = ViewBindings.findChildViewById(rootView, id);
            if (addSongs == null) {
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

            id = R.id.noSongs;
            TextView noSongs = ViewBindings.findChildViewById(rootView, id);
            if (noSongs == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Checked last, so a missing title is reported only if the eight views before it were
            // all found.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new FragmentPlaylistSongsBinding((FrameLayout) rootView, TopLayout, addSongs, backTohome, emptyImage, noPlaylist, noPlaylistText, noSongs, recyclerView, title);
        }
        // Produces the full resource name, for example
        // "com.garranor.split.music.player.splitmusicplayer:id/title" when title is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
