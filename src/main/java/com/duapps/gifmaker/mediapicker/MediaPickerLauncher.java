/*
 * Builder: the setters store the list, the index and the source screen and return this for
 * chaining; startForResult picks the path at position, guesses its MIME type from the extension
 * and sends a VIEW intent for the file.
 */
package com.duapps.gifmaker.mediapicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.ArrayList;

/**
 * Opens one of a list of media files for viewing, for a result.
 */
public class MediaPickerLauncher {

    private ArrayList<String> mediaPaths;
    private int position;
    private String from;

    public static MediaPickerLauncher create() {
        return new MediaPickerLauncher();
    }

    public MediaPickerLauncher setMediaPaths(ArrayList<String> paths) {
        mediaPaths = paths;
        return this;
    }

    public MediaPickerLauncher setPosition(int position) {
        this.position = position;
        return this;
    }

    /**
     * The screen it is opened from, handed on as the extra "from".
     */
    public MediaPickerLauncher setFrom(String from) {
        this.from = from;
        return this;
    }

    public void startForResult(Activity activity, int requestCode) {
        // Throws IndexOutOfBoundsException when position is outside the list, and
        // NullPointerException when setMediaPaths was never called.
        String path = mediaPaths.get(position);
        // E.g. "/sdcard/a.gif" gives extension "gif" and type "image/gif"; an unknown extension
        // gives a null type.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), type);
        intent.putExtra("from", from);
        activity.startActivityForResult(intent, requestCode);
    }
}
