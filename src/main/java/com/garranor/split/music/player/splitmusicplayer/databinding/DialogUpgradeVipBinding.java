/*
 * Binds the dialog_upgrade_vip layout, whose root is a ConstraintLayout. inflate produces the
 * tree, and bind then finds five descendants in a fixed order (imgCross, textView2, textView3,
 * upgradeToVip, view2) before calling the private constructor. If any one is absent, no holder is
 * created and a NullPointerException naming that id is thrown, so callers never see partly filled
 * fields.
 */
package com.garranor.split.music.player.splitmusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garranor.split.music.player.splitmusicplayer.R;

public final class DialogUpgradeVipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgCross;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final LinearLayout upgradeToVip;

    @NonNull
    public final View view2;

    private DialogUpgradeVipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCross,
            @NonNull TextView textView2, @NonNull TextView textView3, @NonNull LinearLayout upgradeToVip,
            @NonNull View view2) {
        this.rootView = rootView;
        this.imgCross = imgCross;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.upgradeToVip = upgradeToVip;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpgradeVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpgradeVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is added to the parent by hand when asked, because inflating with attach true
        // would return the parent instead of the dialog's root.
        View root = inflater.inflate(R.layout.dialog_upgrade_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpgradeVipBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error
        int id;
        // Each lookup sets id before searching, and a null result breaks to the code after the
        // block, where that id is reported.
        missingId: {
            id = R.id.imgCross;
            ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
            if (imgCross == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.upgradeToVip;
            LinearLayout upgradeToVip = ViewBindings.findChildViewById(rootView, id);
            if (upgradeToVip == null) {
                break missingId;
            }

            // view2 is typed as plain View, so any view with this id matches, and no cast to a
            // narrower type can fail.
            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root type throws ClassCastException
            // here, after all five lookups have succeeded.
            return new DialogUpgradeVipBinding((ConstraintLayout) rootView, imgCross, textView2, textView3, upgradeToVip,
                    view2);
        }
        // Example: if the first four views exist but view2 does not, id is R.id.view2 and the
        // message reads Missing required view with ID: followed by that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
