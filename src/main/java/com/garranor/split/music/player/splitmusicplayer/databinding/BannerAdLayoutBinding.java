/*
 * Maps the banner_ad_layout layout to typed fields. inflate creates the views, and bind looks up
 * three descendants of the root: the ad_area card, the ad_headline text and the ad_layout
 * container. Any one of them missing throws, so a returned holder always has all three fields set.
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

public final class BannerAdLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialCardView adArea;

    @NonNull
    public final TextView adHeadline;

    @NonNull
    public final LinearLayout adLayout;

    private BannerAdLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView adArea,
            @NonNull TextView adHeadline, @NonNull LinearLayout adLayout) {
        this.rootView = rootView;
        this.adArea = adArea;
        this.adHeadline = adHeadline;
        this.adLayout = adLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerAdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.banner_ad_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerAdLayoutBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error
        int id;
        // Lookup order is ad_area, ad_headline, ad_layout, and the first null stops the search, so
        // later views are not checked once one is missing.
        missingId: {
            id = R.id.ad_area;
            MaterialCardView adArea = ViewBindings.findChildViewById(rootView, id);
            if (adArea == null) {
                break missingId;
            }

            id = R.id.ad_headline;
            TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
            if (adHeadline == null) {
                break missingId;
            }

            id = R.id.ad_layout;
            LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
            if (adLayout == null) {
                break missingId;
            }

            // Unlike the lookups, the root is not searched for; it must be a LinearLayout, or this
            // cast throws ClassCastException.
            return new BannerAdLayoutBinding((LinearLayout) rootView, adArea, adHeadline, adLayout);
        }
        // Example: if ad_area and ad_headline are found but ad_layout is not, id equals
        // R.id.ad_layout and the exception names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
