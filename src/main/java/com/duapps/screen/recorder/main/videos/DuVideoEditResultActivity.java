package com.duapps.screen.recorder.main.videos;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duapps.gif.emoji.gifmaster.R;
import com.duapps.gifmaker.GIFMakerApp;
import com.duapps.gifmaker.stats.AnalyticsUtil;
import com.duapps.gifmaker.mediapicker.MediaPickerLauncher;
import com.duapps.gifmaker.ui.helper.PageHelper;
import com.duapps.gifmaker.ui.activity.BaseActivity;
import com.duapps.gifmaker.ui.view.DuActionBar;
import com.duapps.screen.recorder.util.AppInfoUtil;
import com.duapps.screen.recorder.util.DeviceUtil;
import com.duapps.screen.recorder.main.share.ShareTarget;
import com.duapps.screen.recorder.main.share.ShareTargetUtil;
import com.duapps.screen.recorder.ui.SharePopupDialog;
import com.duapps.screen.recorder.ui.SharePopupDialogBuilder;
import com.duapps.screen.recorder.ui.ToastUtil;
import com.duapps.ad.base.TaskExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;

/**
 * 视频编辑结果页
 */
public class DuVideoEditResultActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Never null after readIntent, but it may name a file that does not exist.
     */
    String videoPath;
    /**
     * Only 0 and 4 get a branch in initViews and queryShareTargets; any other value takes neither.
     */
    int mediaType;

    GifImageView thumbView;
    TextView durationView;
    PageHelper pageHelper;

    private SharePopupDialog sharePopup;
    /**
     * Set when the play button is tapped for a video and cleared by checkPendingPlay on the next
     * resume.
     */
    private boolean playPending = false;
    boolean wasShown = false;
    /**
     * Once true, checkPendingPlay no longer reacts to playPending, so only the first pending play
     * is consumed.
     */
    private boolean resultHandled = false;

    /**
     * The extra keys "extra_video_path" and "type" must match the ones readIntent reads.
     */
    public static void start(Context context, String videoPath, int type) {
        Intent intent = new Intent(context, DuVideoEditResultActivity.class);
        intent.putExtra("extra_video_path", videoPath);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void readIntent() {
        Intent intent = getIntent();
        String filePath = intent.getStringExtra("extra_video_path");
        // A missing or empty path only shows a toast. The path is still stored, a missing one as
        // empty, and the page goes on with it.
        if (TextUtils.isEmpty(filePath) || !(new File(filePath).exists())) {
            ToastUtil.showToast(this, R.string.durec_video_not_found);
        }

        this.videoPath = filePath == null ? "" : filePath;
        this.mediaType = intent.getIntExtra("type", 0);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Returns a map whose "durationMs" holds a Long, such as "12345" parsed to 12345L, and whose
     * "thumb" holds the frame at time 0. A missing duration makes parseInt throw
     * NumberFormatException, so the map comes back empty and no frame is read. A failure while
     * reading the frame leaves only the duration.
     */
    Map<String, Object> extractVideoFrame(String videoPath) {
        Map<String, Object> result = new HashMap<String, Object>(2);

        MediaMetadataRetriever metadata = new MediaMetadataRetriever();
        try {
            metadata.setDataSource(videoPath);
            result.put("durationMs", (long) Integer.parseInt(metadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
            result.put("thumb", metadata.getFrameAtTime(0));
        } catch (RuntimeException ex) {
            // Return whatever was extracted before the failure.
        } finally {
            try {
                // Runs in finally so the retriever is released whether or not extraction
                // succeeded.
                metadata.release();
            } catch (Exception ignored) {
                // Ignore failures while cleaning up.
            }
        }

        return result;
    }


    @Override
    protected void initViews() {
        setContentView(R.layout.durec_video_edit_result);

        DuActionBar actionBar = (DuActionBar) findViewById(R.id.actionbar);
        actionBar.setShowTitle(true);
        actionBar.setShowBack(true);
        actionBar.setTitle(R.string.dugif_share);
        actionBar.setOnBackClickListener(new BackClickListener(this));

        int thumbHeight = (int) (DeviceUtil.getScreenWidth(GIFMakerApp.getContext()) * 0.5625F);
        thumbView = (GifImageView) findViewById(R.id.gif_thumb_view);

        durationView = (TextView) findViewById(R.id.video_duration);
        ImageView playBtn = (ImageView) findViewById(R.id.play_btn);


        // Video: the play button is the click target and the thumbnail loads off the UI thread.
        // GIF: play and duration are hidden and the image itself is the click target.
        if (this.mediaType == 0) {
            playBtn.setOnClickListener(this);
            loadThumb();
        } else if (this.mediaType == 4) {
            playBtn.setVisibility(View.GONE);
            durationView.setVisibility(View.GONE);
            thumbView.setOnClickListener(this);
            showGif();
        }

        setupShareList();
    }

    @Override
    protected void bindListeners() {

    }

    /**
     * The work goes to TaskExecutor rather than running on the UI thread.
     */
    private void loadThumb() {
        TaskExecutor.submit(new ThumbLoadTask(this));
    }


    /**
     * GifImageView decodes the file, so an animated GIF plays in place.
     */
    private void showGif() {
        thumbView.setImageURI(Uri.fromFile(new File(videoPath)));
    }


    /**
     * Worked example: with 6 targets, row one shows list items 0 to 3, row two shows items 4 and 5
     * in child slots 0 and 1 while slots 2 and 3 stay invisible, and "more" stays hidden. With 10
     * targets, both rows fill with items 0 to 7, and "more" opens a popup holding all 10.
     */
    private void setupShareList() {
        List<ShareTarget> list = queryShareTargets();
        int targetCount = list.size();

        LinearLayout lineFirst = (LinearLayout) findViewById(R.id.share_content_line_1);
        if (targetCount > 0) {
            // The item views come only from this inflation, so it must run before getChildAt.
            addShareRows(lineFirst);
            int showCount = Math.min(4, targetCount);

            for (int i = 0; i < showCount; i++) {
                View shareItem = lineFirst.getChildAt(i);
                shareItem.setVisibility(View.VISIBLE);

                ShareItemBinder holder = new ShareItemBinder(this, shareItem);
                holder.bind(list.get(i));
            }
        }

        LinearLayout lineSecond = (LinearLayout) findViewById(R.id.share_content_line_2);
        if (targetCount > 4) {
            addShareRows(lineSecond);
            int showCount = Math.min(8, targetCount);

            // List index i maps to child i - 4, because this row starts at the fifth target.
            for (int i = 4; i < showCount; i++) {
                View shareItem = lineSecond.getChildAt(i - 4);
                shareItem.setVisibility(View.VISIBLE);

                ShareItemBinder holder = new ShareItemBinder(this, shareItem);
                holder.bind(list.get(i));
            }
        }

        View moreApps = findViewById(R.id.more_apps);
        if (targetCount > 8) {
            moreApps.setVisibility(View.VISIBLE);
            moreApps.setOnClickListener(new MoreAppsClickListener(this, list));
        }

    }

    /**
     * Adds four item views and makes them INVISIBLE, not GONE, so slots left unused still keep
     * their space in the row; the caller shows only the ones it binds.
     */
    private void addShareRows(LinearLayout parent) {
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < 4; i++) {
            inflater.inflate(R.layout.durec_video_edit_result_share_item_layout, parent, true);
        }
        for (int i = 0; i < 4; i++) {
            View child = parent.getChildAt(i);
            child.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Each activity that answers ACTION_SEND with this MIME type becomes one ShareTarget. Listed
     * packages get ranks 0 to 7, and any other package gets 8. Collections.sort uses ShareTarget's
     * own ordering and is stable, so targets that compare equal keep the order the package manager
     * returned.
     */
    private List<ShareTarget> queryShareTargets() {

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.addCategory(Intent.CATEGORY_DEFAULT);

        if (this.mediaType == 0) {
            shareIntent.setType("video/*");
        } else if (this.mediaType == 4) {
            shareIntent.setType("image/gif");
        }

        PackageManager pm = getApplicationContext().getPackageManager();
        List<ResolveInfo> resolveInfosList = pm.queryIntentActivities(shareIntent, 0);

        List<ShareTarget> shareTargets = new ArrayList<ShareTarget>();
        for (ResolveInfo info : resolveInfosList) {
            ShareTarget target = new ShareTarget();
            target.packageName = info.activityInfo.packageName;
            target.activityName = info.activityInfo.name;
            target.label = info.loadLabel(pm).toString();
            target.appName = AppInfoUtil.getAppName(this, info.activityInfo.packageName);
            target.icon = info.loadIcon(pm);
            // The share type depends on both the receiving activity and whether a video or a GIF
            // is shared.
            target.shareType = ShareTargetUtil.getShareType(info.activityInfo.name, this.mediaType);
            shareTargets.add(target);
            switch (target.packageName) {
                case "com.google.android.youtube":
                    target.order = 0;
                    break;
                case "com.whatsapp":
                    target.order = 1;
                    break;
                case "com.facebook.katana":
                    target.order = 2;
                    break;
                case "com.facebook.orca":
                    target.order = 3;
                    break;
                case "com.instagram.android":
                    target.order = 4;
                    break;
                case "jp.naver.line.android":
                    target.order = 5;
                    break;
                case "com.twitter.android":
                    target.order = 6;
                    break;
                case "com.android.email":
                    target.order = 7;
                    break;
                default:
                    target.order = 8;
                    break;
            }
        }

        Collections.sort(shareTargets);

        return shareTargets;
    }


    /**
     * The dialog and its adapter are built only on the first call and reused after that, so later
     * calls show the list from that first call and the argument is not used again.
     */
    void showSharePopup(List<ShareTarget> shareTargets) {

        if (sharePopup == null) {
            View layout = LayoutInflater.from(this).inflate(R.layout.durec_share_layout, null);
            RecyclerView listView = (RecyclerView) layout.findViewById(R.id.durec_share_list_recycle_view);

            // The column count comes from an integer resource, so it can differ by device
            // configuration.
            int numColumn = getResources().getInteger(R.integer.dugif_share_pop_window_column_count);
            listView.setLayoutManager(new GridLayoutManager(this, numColumn));
            listView.setAdapter(new ShareAdapter(this, shareTargets));

            sharePopup = new SharePopupDialogBuilder(this)
                    .setView(layout)
                    .setCancelable(true)
                    .create();
        }
        sharePopup.show();
    }


    @Override
    protected void onResume() {
        super.onResume();
        checkPendingPlay();
    }

    /**
     * Runs on every resume, but it acts only on the first resume after a video play tap: it clears
     * playPending and sets resultHandled.
     */
    private void checkPendingPlay() {
        if (!resultHandled) {
            if (playPending) {
                playPending = false;
                resultHandled = true;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog before the activity is torn down keeps it from outliving the
        // activity's window.
        if (this.sharePopup != null) {
            sharePopup.dismiss();
        }

        super.onDestroy();
    }

    /**
     * Both branches open the picker on a one-item list at position 0. They differ only in the
     * "from" tag, and both use request code 5324, which onActivityResult checks.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.play_btn:
                ArrayList<String> videoList = new ArrayList<String>();
                videoList.add(videoPath);
                MediaPickerLauncher.create()
                        .setMediaPaths(videoList)
                        .setPosition(0)
                        .setFrom("videoEdit")
                        .startForResult(this, 5324);

                if (this.mediaType == 0) {
                    playPending = true;
                }

                break;
            case R.id.gif_thumb_view:
                // The event is reported before the picker opens.
                AnalyticsUtil.report("gifEdit", -1);

                ArrayList<String> videoPathList = new ArrayList<String>();
                videoPathList.add(videoPath);
                MediaPickerLauncher.create()
                        .setMediaPaths(videoPathList)
                        .setPosition(0)
                        .setFrom("gifEdit")
                        .startForResult(this, 5324);
                break;
            default:
        }
    }

    @Override
    public String getPageName() {
        return "GIF 编辑结果页";
    }

    /**
     * Only request 5324 returning 3423 closes this page; any other result, including a cancel,
     * leaves it open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5324) {
            if (resultCode == 3423) {
                finish();
            }
        }
    }
}
