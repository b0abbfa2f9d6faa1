/*
 * Screen for recycling small game accounts into platform coins, with two tabs that switch between
 * a game list and a list of past recycle requests. Tapping a game fetches its accounts into a
 * chooser. Picking one opens the confirm dialog, whose code is submitted with the account, and a
 * successful submit moves to the records tab. Records load page by page through page. A successful
 * redeem reloads them from page 1.
 */
package com.taltaria.gamebox.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.adapter.RecycleGameAdapter;
import com.taltaria.gamebox.adapter.RecycleRecordAdapter;
import com.taltaria.gamebox.domain.ABCResult;
import com.taltaria.gamebox.domain.AccountDetailResult;
import com.taltaria.gamebox.domain.RecycleGameResult;
import com.taltaria.gamebox.domain.RecycleRecordResult;
import com.taltaria.gamebox.fragment.DialogRecycleSure;
import com.taltaria.gamebox.network.GetDataImpl;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.util.Util;
import com.taltaria.gamebox.view.Navigation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 小号回收。“回收小号”列出有可回收小号的游戏：选游戏、选小号，验证码确认后回收换平台币；
 * “回收记录”列出回收申请，已回收的可赎回。
 */
public class AccountRecycleActivity extends BaseActivity {

    private TabLayout tab;
    private RecyclerView rvGame;
    private RecyclerView rvRecord;
    private RecycleGameAdapter gameAdapter;
    private RecycleRecordAdapter recordAdapter;
    private DialogRecycleSure sureDialog;
    /**
     * Next records page to request. Callers pass page++, so the current value is sent and page
     * moves one ahead. A failed load sets it back to the page that failed.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_recycle);
        ((Navigation) findViewById(R.id.navigation)).setFinish(this);
        rvGame = findViewById(R.id.rv_game);
        rvRecord = findViewById(R.id.rv_record);

        tab = findViewById(R.id.tab);
        tab.addTab(tab.newTab().setText("回收小号"));
        tab.addTab(tab.newTab().setText("回收记录"));
        Util.initWancmsTab(tab);
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab t) {
                // Position 1 is the records tab, added second, and it shows rvRecord. Any other
                // position shows the game list.
                boolean record = t.getPosition() == 1;
                rvGame.setVisibility(record ? View.GONE : View.VISIBLE);
                rvRecord.setVisibility(record ? View.VISIBLE : View.GONE);
                if (record) {
                    // Selecting the records tab restarts at page 1: getRecords(1) runs and page
                    // becomes 2, so the next load-more asks for page 2.
                    page = 1;
                    getRecords(page++);
                } else {
                    // Returning to the first tab fetches the games again, and a good reply
                    // replaces the old items.
                    getGames();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab t) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab t) {
            }
        });

        rvGame.setLayoutManager(new LinearLayoutManager(this));
        gameAdapter = new RecycleGameAdapter(R.layout.item_recycle_game, new ArrayList<>());
        rvGame.setAdapter(gameAdapter);
        gameAdapter.setEmptyView(R.layout.layout_empty);
        // A tap only requests the game's accounts. The chooser opens when that reply arrives.
        gameAdapter.setOnItemClickListener((adapter, view, position) -> getAccounts(gameAdapter.getItem(position)));

        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new RecycleRecordAdapter(R.layout.item_recycle_record, new ArrayList<>());
        rvRecord.setAdapter(recordAdapter);
        recordAdapter.setEmptyView(R.layout.layout_empty);
        // Load-more sends the current page and advances it, in step with the tab handler's
        // getRecords(page++).
        recordAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getRecords(page++));
        recordAdapter.addChildClickViewIds(R.id.tv_redeem);
        // Only taps on tv_redeem react. The record's id goes to redeemAccount.
        recordAdapter.setOnItemChildClickListener((adapter, view, position) -> redeem(recordAdapter.getItem(position).getId()));

        getGames();
    }

    private void getGames() {
        NetWork.getInstance().getRecycleGameList(new OkHttpClientManager.ResultCallback<RecycleGameResult>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(RecycleGameResult result) {
                // A missing reply or c keeps the previous list. Errors are ignored, so a failed
                // fetch also leaves what was shown.
                if (result != null && result.getC() != null) {
                    gameAdapter.setNewInstance(result.getC());
                }
            }
        });
    }

    /**
     * 该游戏里可回收的小号，选一个后确认回收
     */
    private void getAccounts(RecycleGameResult.CBean game) {
        NetWork.getInstance().getAccountDetail(game.getId(), MyApplication.username, new OkHttpClientManager.ResultCallback<AccountDetailResult>() {
            @Override
            public void onError(Request request, Exception e) {
                toast("网络异常，请稍候再试");
            }

            @Override
            public void onResponse(AccountDetailResult result) {
                // An empty list is handled like a missing one: a toast is shown and no chooser
                // opens.
                if (result == null || result.getC() == null || result.getC().isEmpty()) {
                    toast("该游戏没有可回收的小号");
                    return;
                }
                List<AccountDetailResult.CBean> accounts = result.getC();
                String[] names = new String[accounts.size()];
                for (int i = 0; i < names.length; i++) {
                    // Each row is the nickname plus the coins it earns, e.g. prices 30 gives
                    // "abc（可得30平台币）". The tapped row's index picks the same position in accounts.
                    names[i] = accounts.get(i).getNickname() + "（可得" + accounts.get(i).getPrices() + "平台币）";
                }
                new AlertDialog.Builder(context)
                        .setTitle("选择要回收的小号")
                        .setItems(names, (dialog, which) -> sure(game, accounts.get(which)))
                        .show();
            }
        });
    }

    private void sure(RecycleGameResult.CBean game, AccountDetailResult.CBean account) {
        Bundle bundle = new Bundle();
        bundle.putInt(DialogRecycleSure.TAG_EARNING, account.getPrices());
        // Kept in a field so recycle can dismiss it after the server accepts. A later confirm
        // replaces the reference.
        sureDialog = DialogRecycleSure.showDialog(getSupportFragmentManager().beginTransaction(), bundle);
        sureDialog.setListener(code -> recycle(game, account, code));
    }

    /**
     * 提交回收申请；成功后关闭弹窗并转到回收记录
     */
    private void recycle(RecycleGameResult.CBean game, AccountDetailResult.CBean account, String code) {
        String prices = String.valueOf(account.getPrices());
        // prices goes in twice as the same string, the other text arguments are empty and no files
        // are attached. Only game, account, user id, nickname and code come from the choice.
        GetDataImpl.getInstance(context).dealRecycle(game.getId(), account.getId(), MyApplication.id, "", prices, prices,
                account.getNickname(), "", "", "", code, new File[0], new GetDataImpl.dealSellCallback() {
                    @Override
                    public void success(ABCResult result) {
                        toast(result.getB());
                        // Only a of "1" closes the dialog. Any other reply leaves it open, with
                        // the server's b shown as a toast.
                        if ("1".equals(result.getA())) {
                            sureDialog.dismiss();
                            // Selecting tab 1 fires the tab listener, which reloads records from
                            // page 1.
                            tab.getTabAt(1).select();
                        }
                    }

                    @Override
                    public void failure(String dataStr) {
                        toast(dataStr);
                    }
                });
    }

    private void getRecords(int p) {
        NetWork.getInstance().getRecycleRecord("0", String.valueOf(p), new OkHttpClientManager.ResultCallback<RecycleRecordResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // Undoes the caller's page++, so the next load-more asks for the page that failed,
                // e.g. a failed page 3 leaves page at 3.
                page = p;
                recordAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(RecycleRecordResult result) {
                if (result == null || result.getC() == null) {
                    page = p;
                    recordAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // Page 1 replaces the list, as after a tab switch or a redeem, and later pages
                // append.
                if (p == 1) {
                    recordAdapter.setNewInstance(result.getC().getLists());
                } else {
                    recordAdapter.addData(result.getC().getLists());
                }
                // Loading stops once now_page reaches total_page, e.g. 3 of 3 calls loadMoreEnd,
                // while 2 of 3 lets the list ask for page 3.
                if (result.getC().getNow_page() >= result.getC().getTotal_page()) {
                    recordAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    recordAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    private void redeem(String id) {
        NetWork.getInstance().redeemAccount(id, new OkHttpClientManager.ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
                toast("网络异常，请稍候再试");
            }

            @Override
            public void onResponse(ABCResult result) {
                // The server's message is shown either way. On "1" the records reload from page 1,
                // so the list matches the server after the redeem.
                toast(result.getB());
                if ("1".equals(result.getA())) {
                    page = 1;
                    getRecords(page++);
                }
            }
        });
    }
}
