/*
 * Wraps the root LinearLayout of the ads_area layout and exposes no child views. inflate creates
 * the tree, and bind only checks and casts the root.
 */
package com.garranor.split.music.player.splitmusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garranor.split.music.player.splitmusicplayer.R;

public final class AdsAreaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private AdsAreaBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdsAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdsAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.ads_area, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdsAreaBinding bind(@NonNull View rootView) {
        // With no child lookups to fail, this check is the only validation, and it throws before
        // the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than LinearLayout throws ClassCastException here.
        return new AdsAreaBinding((LinearLayout) rootView);
    }
}
