/*
 * Lists coin tasks of the selected tab. onCreate sets up the list and a tab listener, then loads;
 * getData reads the selected tab position on each call and replaces the whole list with the reply.
 */
package com.taltaria.gamebox.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.adapter.ItemTaskHolder;
import com.taltaria.gamebox.domain.TaskResult;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.Util;
import com.taltaria.gamebox.view.Navigation;

import okhttp3.Request;

/**
 * 金币任务：日常、新手、成就三类任务，每行由 item_task 的数据绑定显示
 */
public class TaskActivity extends BaseActivity {
    private TabLayout tab;
    private TaskAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task);
        ((Navigation) findViewById(R.id.navigation)).setFinish(this);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter = new TaskAdapter());
        tab = findViewById(R.id.tab);
        Util.initWancmsTab(tab);
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab t) {
                getData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab t) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab t) {
            }
        });
        // The listener only fires on later tab changes, so the current tab is loaded here.
        getData();
    }

    /**
     * 任务类型 1 日常、2 新手、3 成就，依次对应标签
     */
    private void getData() {
        // Position 0 asks for type 1 and position 2 for type 3; with no tab selected the position
        // is -1, which sends 0.
        NetWork.getInstance().requestTaskList(tab.getSelectedTabPosition() + 1, new OkHttpClientManager.ResultCallback<TaskResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // A failed request empties the list so tasks of the previous tab are not left on
                // screen.
                adapter.setNewInstance(null);
            }

            @Override
            public void onResponse(TaskResult response) {
                // A null reply also empties the list.
                adapter.setNewInstance(response == null ? null : response.getC());
            }
        });
    }

    class TaskAdapter extends BaseQuickAdapter<TaskResult.CBean, ItemTaskHolder> {
        TaskAdapter() {
            super(R.layout.item_task);
        }

        @Override
        protected void convert(ItemTaskHolder helper, TaskResult.CBean item) {
            // Binding runs now instead of on the next frame, so a recycled row never shows the
            // previous task's data.
            helper.getDataBinding().setData(item);
            helper.getDataBinding().executePendingBindings();
        }
    }
}
