/*
 * Gives typed access to the views of the admob_native_frame_white layout. Either inflate overload
 * produces a root view, and bind then searches below it for the fl_adplaceholder frame. The root
 * is the only other view the holder keeps, so getRoot and natveAdTop return the same LinearLayout.
 */
package com.garranor.split.music.player.splitmusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garranor.split.music.player.splitmusicplayer.R;

public final class AdmobNativeFrameWhiteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flAdplaceholder;

    @NonNull
    public final LinearLayout natveAdTop;

    private AdmobNativeFrameWhiteBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAdplaceholder,
            @NonNull LinearLayout natveAdTop) {
        this.rootView = rootView;
        this.flAdplaceholder = flAdplaceholder;
        this.natveAdTop = natveAdTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdmobNativeFrameWhiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdmobNativeFrameWhiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false so that the call returns the inflated root rather than the parent; when
        // attachToParent is true, the root is added to the parent afterwards.
        View root = inflater.inflate(R.layout.admob_native_frame_white, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdmobNativeFrameWhiteBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error
        int id;
        missingId: {
            id = R.id.fl_adplaceholder;
            FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
            if (flAdplaceholder == null) {
                break missingId;
            }

            // natveAdTop reuses the root cast instead of running a second search, so the root must
            // be a LinearLayout.
            LinearLayout natveAdTop = (LinearLayout) rootView;

            return new AdmobNativeFrameWhiteBinding((LinearLayout) rootView, flAdplaceholder, natveAdTop);
        }
        // id still holds R.id.fl_adplaceholder, the one required lookup, so the message names that
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
