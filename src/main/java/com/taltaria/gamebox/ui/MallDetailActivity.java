/*
 * Shows one mall item and lets the user exchange for it. The launching intent supplies the item's
 * name and id: the name titles the page, and the id, stored in gid, drives the detail request.
 * When that request returns status "1", its first row fills the image, name, stock, price and
 * description views. The exchange button sends the exchange request for gid and the logged-in user
 * id on a background thread and toasts the returned message.
 */
package com.taltaria.gamebox.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.ABCResult;
import com.taltaria.gamebox.domain.MallDetialResult;
import com.taltaria.gamebox.network.GetDataImpl;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.LogUtils;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.util.Util;

import okhttp3.Request;

public class MallDetailActivity extends BaseActivity {
    private ImageView malldetail_sdv;
    private TextView malldetail_tv_name;
    private TextView malldetail_tv_inventory;
    private TextView malldetail_tv_score;
    private TextView malldetail_tv_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_detail);

        // Set before initView, because both Glide and the click handler's toast use it.
        context = this;
        initView();

        initTitle(R.id.navigation_title, R.id.iv_back,
                getIntent().getStringExtra("name"));
        // gid is assigned in this same expression before any tap can happen, so the exchange
        // handler always sees the id from the intent.
        initData(gid = getIntent().getStringExtra("id"));
    }

    private void initView() {
        malldetail_sdv = findViewById(R.id.malldetail_sdv);
        malldetail_tv_name = findViewById(R.id.malldetail_tv_name);
        malldetail_tv_inventory = findViewById(R.id.malldetail_tv_inventory);
        malldetail_tv_score = findViewById(R.id.malldetail_tv_score);
        malldetail_tv_content = findViewById(R.id.malldetail_tv_content);
        malldetail_btn_exchage = findViewById(R.id.malldetail_btn_exchage);

        malldetail_btn_exchage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                new AsyncTask<Void, Void, ABCResult>() {

                    @Override
                    protected ABCResult doInBackground(Void... params) {

                        // Runs on a background thread; the result is passed to onPostExecute on
                        // the main thread.
                        return GetDataImpl.getInstance(context).getExchageGiftUrl(gid,MyApplication.id);
                    }

                    @Override
                    protected void onPostExecute(ABCResult abcResult) {
                        super.onPostExecute(abcResult);
                        // A null result shows nothing.
                        if (abcResult == null) return;

                        LogUtils.e(abcResult.toString());
                        // Toasts the result's B field, whichever outcome it reports.
                        Util.toast(context,abcResult.getB());
                    }
                }.execute();
            }
        });


    }

    private String gid;
    private Button malldetail_btn_exchage;


    /**
     * Errors are ignored and leave the views empty.
     */
    private void initData(String id) {
        NetWork.getInstance().getMallDetailUrl(id, new OkHttpClientManager.ResultCallback<MallDetialResult>() {

            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(MallDetialResult mallDetialResult) {
                if (mallDetialResult == null) return;
                // Only status "1" fills the views, and only from the first entry of C, so C must
                // hold at least one item in that case.
                if ("1".equals(mallDetialResult.getA())) {
                    Glide.with(context).load(mallDetialResult.getC().get(0).getImage()).into(malldetail_sdv);
                    malldetail_tv_name.setText(mallDetialResult.getC().get(0).getName());
                    // Stock and price are shown with fixed Chinese labels around the raw values.
                    malldetail_tv_inventory.setText("库存" + mallDetialResult.getC().get(0).getQuantity());
                    malldetail_tv_score.setText(mallDetialResult.getC().get(0).getPrice() + "金币");
                    malldetail_tv_content.setText(mallDetialResult.getC().get(0).getDetails());
                }


            }
        });
    }
}
