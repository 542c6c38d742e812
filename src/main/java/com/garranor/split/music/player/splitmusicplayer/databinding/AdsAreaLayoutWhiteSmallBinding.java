/*
 * Binds the ads_area_layout_white_small layout: inflate produces the root, and bind then resolves
 * each required child by id before building an immutable holder. The headline text and the small
 * card must exist below the root. adsAreaEmpty is the root itself, so it and getRoot refer to the
 * same LinearLayout.
 */
package com.garranor.split.music.player.splitmusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garranor.split.music.player.splitmusicplayer.R;
import com.google.android.material.card.MaterialCardView;

public final class AdsAreaLayoutWhiteSmallBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView adHeadline;

    @NonNull
    public final LinearLayout adsAreaEmpty;

    @NonNull
    public final MaterialCardView advertiestCardSmall;

    private AdsAreaLayoutWhiteSmallBinding(@NonNull LinearLayout rootView, @NonNull TextView adHeadline,
            @NonNull LinearLayout adsAreaEmpty, @NonNull MaterialCardView advertiestCardSmall) {
        this.rootView = rootView;
        this.adHeadline = adHeadline;
        this.adsAreaEmpty = adsAreaEmpty;
        this.advertiestCardSmall = advertiestCardSmall;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdsAreaLayoutWhiteSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdsAreaLayoutWhiteSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout parameters here; the caller's attachToParent flag
        // decides whether addView follows, and a null parent must go with false.
        View root = inflater.inflate(R.layout.ads_area_layout_white_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdsAreaLayoutWhiteSmallBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error
        int id;
        // A failed lookup breaks out of this block to the throw below, and id keeps the value of
        // the lookup that failed; reaching the return means every view was found.
        missingId: {
            id = R.id.ad_headline;
            TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
            if (adHeadline == null) {
                break missingId;
            }

            // Set from the root cast rather than a search, so this cannot fail on a missing id,
            // only on the root's type.
            LinearLayout adsAreaEmpty = (LinearLayout) rootView;

            id = R.id.advertiestCardSmall;
            MaterialCardView advertiestCardSmall = ViewBindings.findChildViewById(rootView, id);
            if (advertiestCardSmall == null) {
                break missingId;
            }

            return new AdsAreaLayoutWhiteSmallBinding((LinearLayout) rootView, adHeadline, adsAreaEmpty,
                    advertiestCardSmall);
        }
        // Example: if the headline is present but advertiestCardSmall is not, id is
        // R.id.advertiestCardSmall and the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
