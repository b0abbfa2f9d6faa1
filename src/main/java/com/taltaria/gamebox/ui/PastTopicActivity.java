/*
 * Lists past topics in a vertical list with dividers. Picking one returns its id to the calling
 * screen and closes this one. The topics are fetched once, when the screen is created, and added
 * to `data`, the list given to the adapter. The click handler reads the chosen topic back out of
 * `data` by position.
 */
package com.taltaria.gamebox.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.adapter.TopicAdapter;
import com.taltaria.gamebox.domain.PastTopicResult;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class PastTopicActivity extends BaseActivity {

    private TextView navigationTitle;
    private ImageView tvBack;
    private RecyclerView rv_past_topic;
    private TopicAdapter adapter;
    /**
     * Fills only from the single fetch in `onCreate`. The click handler uses it to turn a position
     * into a topic id.
     */
    private final List<PastTopicResult.PostsBean> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_past_topic);

        context = this;
        tvBack = findViewById(R.id.iv_back);
        tvBack.setOnClickListener(v -> finish());

        navigationTitle = findViewById(R.id.navigation_title);
        navigationTitle.setText("往期话题");

        rv_past_topic = findViewById(R.id.rv_past_topic);
        rv_past_topic.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new TopicAdapter(R.layout.item_topic, data);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_past_topic.setLayoutManager(linearLayoutManager);
        rv_past_topic.setAdapter(adapter);
        getData();

        // Returns the chosen id in the `topicId` extra with result code 777, so the caller has to
        // check for 777 rather than `RESULT_OK`.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("topicId", data.get(position).getId());
            setResult(777, intent);
            finish();
        });
    }

    private void getData() {
        NetWork.getInstance().getPastTopic(new OkHttpClientManager.ResultCallback<PastTopicResult>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(PastTopicResult pastTopicResult) {
                // Results are added only when both the response and its posts list are non-null,
                // and the adapter is then told to redraw everything.
                if (pastTopicResult != null && pastTopicResult.getPosts() != null) {
                    data.addAll(pastTopicResult.getPosts());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
