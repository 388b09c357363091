// Plain stand-in for the com.universalvideoview library, built on android.widget.VideoView.
package com.universalvideoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.VideoView;

public class UniversalVideoView extends VideoView {
    private UniversalMediaController controller;

    public UniversalVideoView(Context context) {
        super(context);
    }

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only shows the controller; the real library attaches it to playback.
     */
    public void setMediaController(UniversalMediaController c) {
        controller = c;
        if (controller != null) {
            controller.setVisibility(View.VISIBLE);
        }
    }
}
