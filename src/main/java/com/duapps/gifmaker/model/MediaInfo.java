/*
 * Holds one media item's file paths, size, date, duration, game and video details and a watermark
 * flag, and lets it be passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, because CREATOR rebuilds each copy
 * by reading them back one after another.
 */
package com.duapps.gifmaker.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaInfo implements Parcelable {

    private String title;
    private String localPath;
    private String coverPath;
    private long size;
    private long date;
    /**
     * Stays -1 only on objects built with the no-argument constructor and never given a duration;
     * unparceled copies hold whatever value was written.
     */
    private long durationMs = -1;
    private String simpleTitle;

    private String gamePkg;
    private String description;
    private String gameName;
    private String from;
    /**
     * These empty-string defaults apply only to new objects: Parcel.writeString accepts null and
     * readString gives it back, so unparceled copies may hold null here.
     */
    private String videoWidth = "";
    private String videoHeight = "";
    private String type = "";
    private boolean hasWatermark;

    public static final Creator<MediaInfo> CREATOR = new Creator<MediaInfo>() {
        @Override
        public MediaInfo createFromParcel(Parcel source) {
            return new MediaInfo(source);
        }

        @Override
        public MediaInfo[] newArray(int size) {
            return new MediaInfo[size];
        }
    };

    public MediaInfo() {

    }

    /**
     * The reads must follow the exact write order, including type, then height, then width; all
     * three are strings, so swapping any two would silently put values in the wrong fields rather
     * than fail.
     */
    public MediaInfo(Parcel in) {
        title = in.readString();
        localPath = in.readString();
        coverPath = in.readString();
        size = in.readLong();
        date = in.readLong();
        durationMs = in.readLong();
        simpleTitle = in.readString();
        gamePkg = in.readString();
        description = in.readString();
        gameName = in.readString();
        from = in.readString();
        type = in.readString();
        videoHeight = in.readString();
        videoWidth = in.readString();
        // The flag travels as an int: 1 means true and any other value reads as false.
        hasWatermark = in.readInt() == 1;
    }

    @Override
    public int describeContents() {
        return 23523566;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(localPath);
        dest.writeString(coverPath);
        dest.writeLong(size);
        dest.writeLong(date);
        dest.writeLong(durationMs);
        dest.writeString(simpleTitle);
        dest.writeString(gamePkg);
        dest.writeString(description);
        dest.writeString(gameName);
        dest.writeString(from);
        dest.writeString(type);
        dest.writeString(videoHeight);
        dest.writeString(videoWidth);
        // Written as 1 or 0 because the flag is sent as an int, matching the readInt check in the
        // constructor.
        dest.writeInt(hasWatermark ? 1 : 0);
    }

    @Override
    public String toString() {
        return "LocalVideo{" +
                "title='" + title + '\'' +
                ", localPath='" + localPath + '\'' +
                ", coverPath='" + coverPath + '\'' +
                ", size=" + size +
                ", date=" + date +
                ", durationMs=" + durationMs +
                ", simpleTitle='" + simpleTitle + '\'' +
                ", gamePkg='" + gamePkg + '\'' +
                ", description='" + description + '\'' +
                ", gameName='" + gameName + '\'' +
                ", from='" + from + '\'' +
                ", videoWidth='" + videoWidth + '\'' +
                ", videoHeight='" + videoHeight + '\'' +
                ", type='" + type + '\'' +
                ", hasWatermark='" + hasWatermark + '\'' +
                '}';
    }
}
