/*
 * Holds typed references for the ads_area_white_layout layout. bind searches below the root for
 * the headline TextView and then the advertiestCard card, stopping at the first one missing.
 * adsAreaEmpty is not searched for; it is the cast root, the same object getRoot returns.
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

public final class AdsAreaWhiteLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView adHeadline;

    @NonNull
    public final LinearLayout adsAreaEmpty;

    @NonNull
    public final MaterialCardView advertiestCard;

    private AdsAreaWhiteLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView adHeadline,
            @NonNull LinearLayout adsAreaEmpty, @NonNull MaterialCardView advertiestCard) {
        this.rootView = rootView;
        this.adHeadline = adHeadline;
        this.adsAreaEmpty = adsAreaEmpty;
        this.advertiestCard = advertiestCard;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdsAreaWhiteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdsAreaWhiteLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated unattached so that bind receives its root; the parent is still
        // passed so that layout parameters match it.
        View root = inflater.inflate(R.layout.ads_area_white_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdsAreaWhiteLayoutBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error
        int id;
        // Lookups run in field order, and each one writes id first, so a break always reports the
        // view that was just sought.
        missingId: {
            id = R.id.ad_headline;
            TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
            if (adHeadline == null) {
                break missingId;
            }

            // This cast needs a LinearLayout root, and the constructor receives the same object
            // twice, once as root and once as adsAreaEmpty.
            LinearLayout adsAreaEmpty = (LinearLayout) rootView;

            id = R.id.advertiestCard;
            MaterialCardView advertiestCard = ViewBindings.findChildViewById(rootView, id);
            if (advertiestCard == null) {
                break missingId;
            }

            return new AdsAreaWhiteLayoutBinding((LinearLayout) rootView, adHeadline, adsAreaEmpty, advertiestCard);
        }
        // Both a missing headline and a missing card end here; id tells them apart, for example
        // R.id.ad_headline when the first lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
