/*
 * Lists download tasks; each task's progress carries an ApkModel in extra1 that supplies the icon,
 * name and package name. Every bind draws the current progress, registers a listener for the task
 * under a tag unique to this adapter and task, and stores that tag on the holder. The listener
 * redraws the row on progress. On finish it also starts installing the downloaded file, but only
 * while the holder's tag is still its own. A delete flag makes each redrawn row's button show the
 * delete label.
 */
package com.taltaria.gamebox.adapter;

import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.ApkModel;
import com.taltaria.gamebox.util.APPUtil;

import java.io.File;
import java.util.List;

public class GameDownloadAdapter extends BaseQuickAdapter<DownloadTask, GameDownloadAdapter.GDViewHolder>
        implements LoadMoreModule {

    /**
     * When true, updateUI replaces the button text with the delete label after the status has been
     * drawn. It takes effect on each row's next redraw.
     */
    private boolean mShowDelete = false;

    public GameDownloadAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(GDViewHolder helper, DownloadTask item) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.square_placeholder)
                .error(R.drawable.square_placeholder);
        // extra1 must hold an ApkModel for this cast and the field reads after it.
        ApkModel apk = (ApkModel) item.progress.extra1;
        Glide.with(getContext()).load(apk.iconUrl)
                .apply(requestOptions)
                .into(helper.imageViewLogo);
        helper.textViewName.setText(apk.name);
        helper.updateUI(item.progress);
        // A tag per adapter and task is made on each bind and stored on the holder; registering
        // under it replaces this task's earlier listener from this adapter. Listeners left over from
        // earlier binds of a recycled holder then fail the tag check in their callbacks and stop
        // touching this row.
        String tag = genTag(item.progress.tag);
        item.register(new ListDownloadListener(tag, helper));
        helper.setTag(tag);
    }

    public void setShowDelete(boolean showDelete) {
        this.mShowDelete = showDelete;
    }

    /**
     * Prefixing this adapter's identity hash keeps tags apart when two adapters watch the same
     * task; for example, 123456_abc versus 789012_abc.
     */
    private String genTag(String tag) {
        return System.identityHashCode(this) + "_" + tag;
    }

    /**
     * Listener bound to one holder and one tag, forwarding progress and completion to that row.
     */
    private class ListDownloadListener extends DownloadListener {

        private final GDViewHolder holder;

        ListDownloadListener(Object tag, GDViewHolder holder) {
            super(tag);
            this.holder = holder;
        }

        @Override
        public void onStart(Progress progress) {

        }

        @Override
        public void onProgress(Progress progress) {
            // Comparison is by reference, so only the String object from the holder's latest bind
            // matches. Older tags for the same adapter and task have equal text but do not match.
            if (this.tag == holder.getTag()) {
                holder.updateUI(progress);
            }
        }

        @Override
        public void onError(Progress progress) {
            // Errors only print the stack trace here; the row is not redrawn from this callback.
            Throwable throwable = progress.exception;
            if (throwable != null) {
                throwable.printStackTrace();
            }
        }

        @Override
        public void onFinish(File file, Progress progress) {
            if (this.tag == holder.getTag()) {
                holder.updateUI(progress);
                // Installation starts from the path stored in the progress, not from the file
                // argument.
                APPUtil.installApk(getContext(), new File(progress.filePath));
            }
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }

    /**
     * Holder caching the row's views, plus the tag of the listener currently allowed to redraw it.
     */
    class GDViewHolder extends BaseViewHolder {

        ImageView imageViewLogo;
        TextView textViewName;
        TextView textViewSize;
        TextView textViewStatus;
        ProgressBar progressBar;
        TextView textViewButton;
        private String tag;

        public GDViewHolder(View view) {
            super(view);
            imageViewLogo = view.findViewById(R.id.image_logo);
            textViewName = view.findViewById(R.id.text_name);
            textViewSize = view.findViewById(R.id.text_size);
            textViewStatus = view.findViewById(R.id.text_status);
            textViewButton = view.findViewById(R.id.text_button);
            progressBar = view.findViewById(R.id.progressbar);
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        /**
         * Draws sizes, status text, button label and the progress bar from one Progress snapshot.
         * It is called both on bind and from the listener.
         */
        public void updateUI(Progress progress) {
            ApkModel apk = (ApkModel) progress.extra1;
            String currentSize = Formatter.formatFileSize(getContext(), progress.currentSize);
            String totalSize = Formatter.formatFileSize(getContext(), progress.totalSize);
            textViewSize.setText(currentSize + "/" + totalSize);

            // Each download status sets a matching pair of status text and button label. LOADING
            // shows the current speed per second instead of a fixed text.
            switch (progress.status) {
                case Progress.PAUSE:
                    textViewStatus.setText("暂停中");
                    textViewButton.setText("继续");
                    break;
                case Progress.NONE:
                    textViewStatus.setText("停止");
                    textViewButton.setText("下载");
                    break;
                case Progress.LOADING:
                    String str = Formatter.formatFileSize(getContext(), progress.speed);
                    textViewStatus.setText(String.format("%s/s", str));
                    textViewButton.setText("暂停");
                    break;
                case Progress.WAITING:
                    textViewStatus.setText("等待中");
                    textViewButton.setText("等待");
                    break;
                case Progress.ERROR:
                    textViewStatus.setText("下载出错");
                    textViewButton.setText("下载");
                    break;
                case Progress.FINISH:
                    // For a finished download, the status depends on whether the APK is still on
                    // disk. The button shows the open label if the package is installed; otherwise
                    // it shows install when the file exists, or download again when it is gone.
                    if (APPUtil.isApkFileExit(progress.filePath)) {
                        textViewStatus.setText("下载完成");
                        if (APPUtil.isAPPInstalled(getContext(), apk.packagename)) {
                            textViewButton.setText("打开");
                        } else {
                            textViewButton.setText("安装");
                        }
                    } else {
                        textViewStatus.setText("文件已删除");
                        if (APPUtil.isAPPInstalled(getContext(), apk.packagename)) {
                            textViewButton.setText("打开");
                        } else {
                            textViewButton.setText("下载");
                        }
                    }
                    break;
            }

            // The fraction from 0 to 1 is scaled onto 10000 steps; for example, 0.4567 becomes
            // 4567.
            progressBar.setMax(10000);
            progressBar.setProgress((int) (progress.fraction * 10000));
            // Delete mode overrides whatever button label the status chose.
            if (mShowDelete) {
                textViewButton.setText("删除");
            }
        }
    }
}
