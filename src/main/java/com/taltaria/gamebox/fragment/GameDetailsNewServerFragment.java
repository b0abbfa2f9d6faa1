/*
 * Shows the server opening schedule for one game. onCreate reads the game id and ish5 flag from
 * the arguments, and every view creation builds a new adapter and makes a single request. A null
 * or empty response hides the title and list and shows the placeholder text. Otherwise the rows
 * are appended to the new adapter, and each row's status text and colour depend on whether the
 * server is marked as open.
 */
package com.taltaria.gamebox.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.NewServerResult;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class GameDetailsNewServerFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private TextView tv_title, tv_null;
    /**
     * Held per instance. Each onCreate sets it from that instance's argument.
     */
    private String gid = "";
    private boolean ish5 = false;

    private final List<NewServerResult> mNewServerDatas = new ArrayList<>();
    private ListAdapter listAdapter;
    private LinearLayoutManager mLayoutManager;

    public static Fragment getInstance(String gameid, boolean ish5) {
        GameDetailsNewServerFragment sf = new GameDetailsNewServerFragment();
        // ish5 is kept in this field and, with gid, in the arguments.
        sf.ish5 = ish5;
        Bundle args = new Bundle();
        args.putString("gid", gameid);
        args.putBoolean("ish5", ish5);
        sf.setArguments(args);
        return sf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg = getArguments();
        if (arg != null) {
            gid = arg.getString("gid");
            // If the key is missing, the default is the value getInstance already put in the
            // field.
            ish5 = arg.getBoolean("ish5", ish5);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragment_view = inflater.inflate(R.layout.fragment_gamedetail_newserver, container, false);
        initView();
        return fragment_view;
    }

    private void initView() {

        tv_null = fragment_view.findViewById(R.id.tv_null);
        tv_title = fragment_view.findViewById(R.id.tv_title);

        recyclerView = fragment_view.findViewById(R.id.rv_newserver);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator()); //设置RecyclerView的动画
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL); //设置RecyclerView 布局
        recyclerView.setLayoutManager(mLayoutManager);
        // Starts empty. The single response fills it, and no pages follow.
        listAdapter = new ListAdapter(new ArrayList<>());
        recyclerView.setAdapter(listAdapter);
        getData();
    }


    private void getData() {
        mNewServerDatas.clear();
        // An empty gid skips the request, so the list stays empty and the placeholder is never
        // shown.
        if (!gid.equals("")) {
            NetWork.getInstance().requestGameDetailServerUrl(ish5, gid, new OkHttpClientManager.ResultCallback<List<NewServerResult>>() {
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(List<NewServerResult> response) {
                    if (response == null || response.size() == 0) {
                        tv_null.setVisibility(View.VISIBLE);
                        tv_title.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        return;
                    }
                    // Appending is safe because initView builds a new adapter on each view
                    // creation, so rows from an earlier view are never repeated.
                    listAdapter.addData(response);
                }
            });
        }
    }

    class ListAdapter extends BaseQuickAdapter<NewServerResult, BaseViewHolder> implements LoadMoreModule {

        public ListAdapter(List<NewServerResult> list) {
            super(R.layout.item_gamedetail_server, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewServerResult item) {
            // A status equal to "已开服" selects the button and uses color_text_3. Any other status
            // uses white text on the unselected state.
            helper.setText(R.id.kf_date, item.getStart_time())
                    .setText(R.id.kf_name, item.getServername())
                    .setText(R.id.kf_hint_btn, item.getServestop())
                    .setTextColorRes(R.id.kf_hint_btn, item.getServestop().equals("已开服") ? R.color.color_text_3 : R.color.colorWhite)
                    .getView(R.id.kf_hint_btn).setSelected(item.getServestop().equals("已开服"));
        }
    }
}
