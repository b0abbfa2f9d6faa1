/*
 * Update prompt whose content is inflated and wired in the constructor. isForce hides the close
 * button and makes the dialog uncancelable; setListener wires the download button, and the caller
 * then drives the progress bar and download label through the two getters.
 */
package com.taltaria.gamebox.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taltaria.gamebox.R;

/**
 * 版本更新对话框：点“立即更新”交给 listener 下载，进度条和文字由调用方更新。强制更新时不能关闭
 */
public class UpdateDialog extends BaseDialog {

    private final View view;
    private final ProgressBar progressBar;
    private final TextView tvDownload;
    private final TextView tvContent;

    public UpdateDialog(Context context, boolean isForce) {
        super(context, 0);
        // A throwaway parent keeps the root's layout attributes without attaching it.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_update, new FrameLayout(context), false);
        progressBar = view.findViewById(R.id.progress_bar);
        tvDownload = view.findViewById(R.id.tv_download);
        tvContent = view.findViewById(R.id.tv_content);
        View tvClose = view.findViewById(R.id.tv_close);
        tvClose.setVisibility(isForce ? View.GONE : View.VISIBLE);
        tvClose.setOnClickListener(v -> dismiss());
        // When forced, back and outside taps are ignored too, so the dialog stays open until code
        // dismisses it.
        setCancelable(!isForce);
        setContentView(view);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
    }

    public UpdateDialog setText(String text) {
        tvContent.setText(text);
        return this;
    }

    public UpdateDialog setListener(OnListener listener) {
        tvDownload.setOnClickListener(v -> {
            // The bar is shown before onDownload so the caller can update it at once.
            progressBar.setVisibility(View.VISIBLE);
            listener.onDownload();
        });
        return this;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public TextView getTvDownload() {
        return tvDownload;
    }

    public interface OnListener {
        void onDownload();
    }
}
