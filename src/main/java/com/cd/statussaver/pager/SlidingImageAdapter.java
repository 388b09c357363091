/*
 * Supplies ViewPager pages for a list of files; each page is an inflated layout that shows the
 * file through Glide and, for names containing .mp4, a play icon. Tapping that icon hides the
 * image, reveals the page's video area and passes the page's position and views to the
 * VideoListener, which starts playback.
 */
package com.cd.statussaver.pager;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.cd.statussaver.R;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

import java.io.File;
import java.util.List;

public class SlidingImageAdapter extends PagerAdapter {

    private final Context context;
    /**
     * Held by reference, so changes the caller makes to the list show up in getCount.
     */
    private final List<File> list;
    private final LayoutInflater inflater;

    public interface VideoListener {
        void onPlayButtonClick(int position, UniversalVideoView videoView, FrameLayout layout, UniversalMediaController mediaController);
    }

    private final VideoListener listener;


    public SlidingImageAdapter(Context context, List<File> list, VideoListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Each page object is the inflated view itself, since instantiateItem returns the view it
        // adds.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup view, int position, @NonNull Object object) {
        view.removeView((View) object);
    }

    @Override
    public Object instantiateItem(final ViewGroup view, final int position) {
        View imageLayout = inflater.inflate(R.layout.sliding_images_layout, view, false);

        ImageView videoPlay = imageLayout.findViewById(R.id.video_icon);
        final ImageView imageView = imageLayout.findViewById(R.id.image);
        Glide.with(context).load(list.get(position)).into(imageView);

        // The play icon depends only on the name containing ".mp4"; other files show as still
        // images.
        if (list.get(position).getName().contains(".mp4")) {
            videoPlay.setVisibility(View.VISIBLE);
        } else
            videoPlay.setVisibility(View.GONE);

        FrameLayout videoLayout = imageLayout.findViewById(R.id.video_layout);
        UniversalVideoView videoView = imageLayout.findViewById(R.id.video_view);
        UniversalMediaController mediaController = imageLayout.findViewById(R.id.media_controller);
        // The controller is attached here and again by PagerActivity when playback starts.
        videoView.setMediaController(mediaController);
        // position is captured for each page, so the listener receives the index of the page whose
        // icon was tapped.
        videoPlay.setOnClickListener(view1 -> {
            imageView.setVisibility(View.GONE);
            videoPlay.setVisibility(View.GONE);
            videoLayout.setVisibility(View.VISIBLE);
            listener.onPlayButtonClick(position, videoView, videoLayout, mediaController);
        });
        view.addView(imageLayout);
        return imageLayout;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }


    @Override
    public int getItemPosition(@NonNull Object object) {
        return super.getItemPosition(object);
    }

}
