/*
 * Stand-in for the Glide image loader, which the registries here do not serve. It holds only the
 * calls this app makes: Glide.with(...).load(drawable resource).into(ImageView) shows the drawable
 * in the view at once.
 */
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;

public final class Glide {

    public static Glide with(Context context) {
        return new Glide();
    }

    public static Glide with(Fragment fragment) {
        return new Glide();
    }

    public RequestBuilder load(@DrawableRes int resourceId) {
        return new RequestBuilder(resourceId);
    }

    public static final class RequestBuilder {
        private final int resourceId;

        RequestBuilder(int resourceId) {
            this.resourceId = resourceId;
        }

        public void into(ImageView view) {
            view.setImageResource(resourceId);
        }
    }
}
