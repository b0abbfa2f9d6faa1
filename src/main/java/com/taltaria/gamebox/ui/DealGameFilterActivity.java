/*
 * Lets the user search games by name and hand the chosen one back to the screen that launched this
 * one. A tap on the search text hides the keyboard and, if the box is not empty, requests the game
 * list. The response replaces the list in the adapter. A tap on a row sets RESULT_CODE with the
 * game's name in the "gamename" extra of the launching intent and closes the screen, so a caller
 * started for a result reads the name from the returned intent.
 */
package com.taltaria.gamebox.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.adapter.FilterAdapter;
import com.taltaria.gamebox.domain.FilterGameBean;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.APPUtil;
import com.taltaria.gamebox.util.LogUtils;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.view.Navigation;

import okhttp3.Request;

/**
 * @est:游戏筛选界面
 */
public class DealGameFilterActivity extends BaseActivity implements View.OnClickListener {
    public static final int REQUEST_CODE = 0x01;
    public static final int RESULT_CODE = 0x02;
    private FilterAdapter filterAdapter;

    private RecyclerView recyclerView;
    private EditText editSearch;
    private TextView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_game_filter);
        APPUtil.settoolbar(getWindow(), this);
        // initObject runs before initViews because initViews hands filterAdapter to the
        // RecyclerView. In the other order the list would be given a null adapter.
        initObject();
        initViews();
    }

    private void initObject() {
        // Starts with no data, so rows appear only after a search response.
        filterAdapter = new FilterAdapter(R.layout.item_deal_market, null);
        filterAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Sends back the launching intent with the picked game's name.
            setResult(RESULT_CODE, getIntent().putExtra("gamename", filterAdapter.getItem(position).getGamename()));
            finish();
        });
    }

    private void initViews() {
        Navigation navigation = findViewById(R.id.navigation);
        navigation.setFinish(this);
        editSearch = findViewById(R.id.edit_search_game_name);
        searchView = findViewById(R.id.search_text);
        searchView.setOnClickListener(this);
        recyclerView = findViewById(R.id.recycler_filter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(filterAdapter);
    }

    private void searchViewOnClickImpl() {
        String game = editSearch.getText().toString();
        // Only the empty string is refused. Text made only of spaces still goes to the server.
        if (!TextUtils.isEmpty(game)) {
            searchGame(game);
        } else {
            Toast.makeText(this, "请输入游戏名", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden for every clicked view before the id is checked.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        switch (view.getId()) {
            case R.id.search_text://搜索游戏
                searchViewOnClickImpl();
                break;
            default:
                break;
        }
    }

    private void searchGame(String gameName) {
        // Sends the typed name, the user id and the fixed "0", "0", "1" arguments. Only this one
        // request is made, with no load-more.
        NetWork.getInstance().requestGameList(gameName, MyApplication.id, "0", "0", "1",
                new OkHttpClientManager.ResultCallback<FilterGameBean>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        LogUtils.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(FilterGameBean response) {
                        // Each response replaces the whole list, so the rows show only the last
                        // search. Errors are only logged, and the earlier rows stay in place.
                        filterAdapter.setNewInstance(response.getC().getLists());
                    }
                });
    }
}
