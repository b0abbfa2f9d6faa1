/*
 * Shows every OkDownload task in a list and acts on each one from its single text button. An edit
 * toggle in the navigation bar flips showDelete, passes it to the adapter and redraws every row.
 * The click handler decides what to do from the button's current text, so the labels the adapter
 * sets must match the case strings here exactly.
 */
package com.taltaria.gamebox.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.adapter.GameDownloadAdapter;
import com.taltaria.gamebox.util.APPUtil;

import java.io.File;

/**
 * 下载管理：列出 OkDownload 的全部任务，可暂停、继续、安装，编辑状态下删除
 */
public class GameDownloadActivity extends BaseActivity {

    private GameDownloadAdapter adapter;
    /**
     * False until the user taps 编辑; each tap flips it and switches the label between 编辑 and 完成.
     */
    private boolean showDelete = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_download);
        initTitle("下载管理");
        TextView tvEdit = findViewById(R.id.navigation_more);
        tvEdit.setVisibility(View.VISIBLE);
        tvEdit.setText("编辑");
        tvEdit.setOnClickListener(v -> {
            showDelete = !showDelete;
            tvEdit.setText(showDelete ? "完成" : "编辑");
            adapter.setShowDelete(showDelete);
            adapter.notifyDataSetChanged();
        });

        RecyclerView rv = findViewById(R.id.rv_download);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GameDownloadAdapter(R.layout.item_game_download, OkDownload.getInstance().getAllTask());
        rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty);
        adapter.addChildClickViewIds(R.id.text_button);
        // Only taps on text_button reach this listener, because it is the only registered child
        // view.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            DownloadTask task = adapter.getItem(position);
            // 按钮文字即当前可做的操作
            switch (((TextView) view).getText().toString()) {
                case "暂停":
                case "等待":
                    task.pause();
                    break;
                case "继续":
                case "下载":
                    task.start();
                    break;
                case "安装":
                    // Installs the file stored at the task's recorded file path.
                    APPUtil.installApk(this, new File(task.progress.filePath));
                    break;
                case "删除":
                    // The task is removed from OkDownload first, and then its row is dropped from
                    // the adapter.
                    OkDownload.getInstance().removeTask(task.progress.tag);
                    adapter.remove(task);
                    break;
                // Any other label does nothing.
                default:
                    break;
            }
        });
    }
}
