/*
 * Carries one media item's path, name, type and playback data between screens as a Parcelable. The
 * parcel constructor reads the fields in exactly the order writeToParcel writes them, so adding or
 * moving a field means changing both together.
 */
package com.cd.statussaver.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cd.statussaver.util.Utils;

public class MediaModel implements Parcelable {

    private String path;
    private String name;
    private String mimeType;
    private long duration;
    private int size;
    /**
     * Neither constructor sets this, so it starts false; it is carried through the parcel.
     */
    private boolean isSelected;
    /**
     * No constructor takes this value; it is set through its setter and carried through the
     * parcel.
     */
    private long currentDuration;
    private long lastModified;
    private int mediaType;

    public MediaModel() {

    }

    /**
     * Leaves isSelected false and currentDuration 0.
     */
    public MediaModel(String path, String name, String mimeType, long duration, int size, long lastModified, int mediaType) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.mimeType = mimeType;
        this.duration = duration;
        this.lastModified = lastModified;
        this.mediaType = mediaType;
    }

    /**
     * Reads nine values in writeToParcel's order; a mismatch would shift every later field.
     */
    protected MediaModel(Parcel in) {
        path = in.readString();
        name = in.readString();
        mimeType = in.readString();
        duration = in.readLong();
        size = in.readInt();
        isSelected = in.readByte() != 0;
        currentDuration = in.readLong();
        lastModified = in.readLong();
        mediaType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeString(mimeType);
        dest.writeLong(duration);
        dest.writeInt(size);
        // The flag is written as one byte, 1 or 0, and read back as true when it is non-zero.
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeLong(currentDuration);
        dest.writeLong(lastModified);
        dest.writeInt(mediaType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Android Parcelable contract looks up this static CREATOR field to rebuild single
     * instances and typed arrays.
     */
    public static Creator<MediaModel> CREATOR = new Creator<MediaModel>() {
        @Override
        public MediaModel createFromParcel(Parcel bundle) {
            return new MediaModel(bundle);
        }

        @Override
        public MediaModel[] newArray(int size) {
            return new MediaModel[size];
        }
    };


    public String getPath() {
        return path;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getName() {
        return name;
    }

    public String getMimeType() {
        return mimeType;
    }

    public long getDuration() {
        return duration;
    }

    public int getSize() {
        return size;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public long getCurrentDuration() {
        return currentDuration;
    }

    public void setCurrentDuration(long currentDuration) {
        this.currentDuration = currentDuration;
    }

    public long getLastModified() {
        return lastModified;
    }


    /**
     * Formatting of the millisecond duration is delegated to Utils.
     */
    public String getFormattedDuration() {
        return Utils.getFormattedMillis(duration);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public String toString() {
        // Prints only path, name, mime type, duration and size, under the label Image whatever the
        // media type.
        return "Image{" +
                "path=" + path +
                ", name='" + name + '\'' +
                ", mimeType='" + mimeType + '\'' +
                ", duration=" + duration +
                ", size=" + size +
                '}';
    }


}
