/*
 * Shows a list of saved media files in a RecyclerView, loading each file's path into an image view
 * with Glide and marking videos with a play icon. A tap on a row passes its adapter position to
 * the caller's OnClickList, which then decides what to do with the file at that index.
 */
package com.cd.statussaver.adapter;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cd.statussaver.R;

import java.io.File;
import java.util.List;

public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.DownloadHolder> {
    private final Context context;
    private final List<File> list;
    private final LayoutInflater inflater;
    private final OnClickList listener;

    public DownloadAdapter(Context context, List<File> list, OnClickList listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;

        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public DownloadHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.video_item, parent, false);
        return new DownloadHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DownloadHolder holder, int position) {
        File file = list.get(position);
        Glide.with(context).load(file.getPath()).into(holder.image);
        // The check looks for ".mp4" anywhere in the file name, not only at its end.
        if (file.getName().contains(".mp4")) {
            holder.iconPlay.setVisibility(View.VISIBLE);
        } else {
            holder.iconPlay.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class DownloadHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView iconPlay;

        public DownloadHolder(@NonNull View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.media);
            iconPlay = itemView.findViewById(R.id.icon_play);

            // getAdapterPosition is read at click time, so the reported index follows the row's
            // current place in the list.
            itemView.setOnClickListener(v -> listener.onClick(getAdapterPosition()));

            // A long press only vibrates, for 100 ms on API 26 and above or 500 ms below it;
            // returning true consumes the press, so no tap is reported after it.
            itemView.setOnLongClickListener(v -> {
                Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                // Check if device is Oreo or above
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
                }
                //deprecated in API 26
                else {
                    vibrator.vibrate(500);
                }
                return true;
            });
        }
    }


    public interface OnClickList {
        void onClick(int position);
    }

}
