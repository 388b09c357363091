/*
 * Shows status media as a grid of thumbnails loaded by Glide, each row reporting its adapter
 * position to the caller's OnMediaItemClickListener when tapped. The mediaType given at
 * construction applies to every row and decides whether the play button is shown.
 */
package com.cd.statussaver.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cd.statussaver.databinding.ItemMediaBinding;
import com.cd.statussaver.model.MediaModel;
import com.cd.statussaver.util.PermissionUtils;

import java.util.List;

public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.ViewHolder> {

    private final Context context;
    //0 - image, 1-video
    private final int mediaType;
    private final List<MediaModel> mediaList;
    private final OnMediaItemClickListener onMediaItemClickListener;

    public MediaAdapter(Context context, List<MediaModel> mediaList, int mediaType, OnMediaItemClickListener onMediaItemClickListener) {
        this.context = context;
        this.mediaList = mediaList;
        this.mediaType = mediaType;
        this.onMediaItemClickListener = onMediaItemClickListener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemMediaBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public int getItemCount() {
        return mediaList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemMediaBinding itemMediaBinding;

        public ViewHolder(@NonNull ItemMediaBinding itemMediaBinding) {
            super(itemMediaBinding.getRoot());
            this.itemMediaBinding = itemMediaBinding;
        }

        public void onBind(int position) {
            // When PermissionUtils.isSDKGreaterOr29() is true the stored path is parsed into a Uri
            // before loading; otherwise Glide receives the path string as it is.
            if (PermissionUtils.isSDKGreaterOr29()) {
                Glide.with(context).load(Uri.parse(mediaList.get(position).getPath())).into(itemMediaBinding.image);
            } else
                Glide.with(context).load(mediaList.get(position).getPath()).into(itemMediaBinding.image);

            itemMediaBinding.getRoot().setOnClickListener(v -> onMediaItemClickListener.onClick(getAdapterPosition()));

            // The choice comes from the adapter-wide mediaType rather than from the item, so every
            // row in a video adapter shows the button.
            if (mediaType == 1) {
                itemMediaBinding.btnPlay.setVisibility(View.VISIBLE);
            } else {
                itemMediaBinding.btnPlay.setVisibility(View.GONE);
            }
        }
    }

    public interface OnMediaItemClickListener {
        void onClick(int position);
    }
}
