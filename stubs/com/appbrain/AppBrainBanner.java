/*
 * Stand-in for the AppBrain ad SDK's banner view, which the registries here do not serve: an empty
 * view in the layouts' banner slot. No ad is loaded or shown.
 */
package com.appbrain;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AppBrainBanner extends FrameLayout {
    public AppBrainBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
