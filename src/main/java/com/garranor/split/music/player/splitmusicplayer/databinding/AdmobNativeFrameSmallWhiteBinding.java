/*
 * Turns the admob_native_frame_small_white layout into one holder of typed view references:
 * inflate builds the view tree, then bind finds the placeholder frame below the root and passes
 * everything to the private constructor. Both getRoot and natveAdTop return the root LinearLayout,
 * so they are the same object.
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

public final class AdmobNativeFrameSmallWhiteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flAdplaceholder;

    @NonNull
    public final LinearLayout natveAdTop;

    /**
     * Private, so each instance comes from bind, which has already checked that every argument
     * exists.
     */
    private AdmobNativeFrameSmallWhiteBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAdplaceholder,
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
    public static AdmobNativeFrameSmallWhiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdmobNativeFrameSmallWhiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attach set to false gives the root layout parameters from that
        // parent, yet still returns the layout's own root, which bind needs; attaching is then
        // done by hand, and that step requires a non-null parent.
        View root = inflater.inflate(R.layout.admob_native_frame_small_white, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdmobNativeFrameSmallWhiteBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error
        int id;
        missingId: {
            id = R.id.fl_adplaceholder;
            FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
            if (flAdplaceholder == null) {
                break missingId;
            }

            // No lookup happens here: natveAdTop is the root itself, so a root that is not a
            // LinearLayout fails this cast with ClassCastException.
            LinearLayout natveAdTop = (LinearLayout) rootView;

            return new AdmobNativeFrameSmallWhiteBinding((LinearLayout) rootView, flAdplaceholder, natveAdTop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
