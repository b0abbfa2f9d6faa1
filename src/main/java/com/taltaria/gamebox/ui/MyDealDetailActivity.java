/*
 * Shows one account-trade deal and lets the user buy it, edit it or take it off sale. `init` binds
 * the views, sets up the related-deals grid and starts `getData`. The detail response is stored as
 * the binding's data, and then `getMoreData` loads other deals for the same game, leaving out this
 * deal and any already listed. The button handlers all read from that stored data, so every click
 * is ignored until the detail request has succeeded. A successful take-off-sale request closes the
 * screen.
 */
package com.taltaria.gamebox.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.adapter.DealAdapter;
import com.taltaria.gamebox.databinding.ActivityMyDealDetailBinding;
import com.taltaria.gamebox.domain.ABCResult;
import com.taltaria.gamebox.domain.DealBean;
import com.taltaria.gamebox.domain.DealDetail;
import com.taltaria.gamebox.fragment.DialogDealHowtouse;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.LogUtils;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.util.Util;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * Gets the deal id from the `id` extra of the starting intent. The layout's data binding shows the
 * bound detail, and the fields keep only the views this class sets itself.
 */
public class MyDealDetailActivity extends BaseDataBindingActivity<ActivityMyDealDetailBinding> implements View.OnClickListener {

    private String id;

    private TextView navigation_title;
    private TextView tv_download;
    private LinearLayout ll_title;
    private Button btn_buy;
    private TextView tv_size;
    private TextView tv_type;
    private TextView tv_deviceinfo;
    private TextView tv_tip;
    private TextView tv_price;
    private DealAdapter dealAdapter;

    @Override
    protected void init() {
        // Holds the deal id from the intent. It is sent with `MyApplication.id` to request the
        // detail, so a missing extra makes the request with null.
        id = getIntent().getStringExtra("id");
        navigation_title = findViewById(R.id.navigation_title);
        tv_download = findViewById(R.id.tv_download);
        ll_title = findViewById(R.id.ll_title);
        btn_buy = findViewById(R.id.btn_buy);
        tv_size = findViewById(R.id.tv_size);
        tv_type = findViewById(R.id.tv_type);
        tv_deviceinfo = findViewById(R.id.tv_deviceinfo);
        tv_tip = findViewById(R.id.tv_tip);
        tv_price = findViewById(R.id.tv_price);
        navigation_title.setText("商品详情");
        // `initMore` must run before `getData`, because `getMoreData` fills `dealAdapter` when the
        // detail response arrives.
        initMore();
        getData();
        // This check reads the buy button's enabled state when `init` runs, before the detail
        // request has answered. It hides `ll_title` when the button is enabled and shows it
        // otherwise.
        if (btn_buy.isEnabled()) {
            ll_title.setVisibility(View.GONE);
        } else {
            ll_title.setVisibility(View.VISIBLE);
        }
    }

    private void getData() {
        NetWork.getInstance().requestDealDetail(MyApplication.id, id, new OkHttpClientManager.ResultCallback<DealDetail>() {
            @Override
            public void onError(Request request, Exception e) {
                // On failure the error is only logged. The binding data stays null, so `onClick`
                // ignores every button and the related list is never requested.
                LogUtils.e("onError");
            }

            @Override
            public void onResponse(DealDetail dealDetail) {
                // Builds the tip text from the transaction's day count and its `hint` value, and
                // builds the price from `prices` with a currency sign in front.
                tv_tip.setText("此小号已创建" + dealDetail.getC().getTransaction_info().getDay() + "天，累充" + dealDetail.getC().getTransaction_info().getHint() + "元");
                tv_price.setText("￥" + dealDetail.getC().getTransaction_info().getPrices());

                String gamesize = dealDetail.getC().getGameinfo().getGamesize();
                // The size, type and device-info views are shown only when their string is
                // non-empty. Each value is called with `equals`, so each one must be non-null.
                if (gamesize.equals("")) {
                    tv_size.setVisibility(View.GONE);
                } else {
                    tv_size.setVisibility(View.VISIBLE);
                }

                String gametype = dealDetail.getC().getGameinfo().getGametype();
                if (gametype.equals("")) {
                    tv_type.setVisibility(View.GONE);
                } else {
                    tv_type.setVisibility(View.VISIBLE);
                }

                String deviceinfo = dealDetail.getC().getTransaction_info().getDeviceinfo();
                if (deviceinfo.equals("")) {
                    tv_deviceinfo.setVisibility(View.GONE);
                } else {
                    tv_deviceinfo.setVisibility(View.VISIBLE);
                }
                String statusStr = "";
                // Turns the numeric status into display text for the binding. Each of the codes 0,
                // -1, 1, -2, 2 and 3 gets its own label, and any other code leaves `statusStr`
                // empty.
                switch (dealDetail.getC().getTransaction_info().getStatus()) {
                    case 0:
                        statusStr = "审核中";
                        break;
                    case -1:
                        statusStr = "审核未通过";
                        break;
                    case 1:
                        statusStr = "出售中";
                        break;
                    case -2:
                        statusStr = "已下架";
                        break;
                    case 2:
                        statusStr = "已出售";
                        break;
                    case 3:
                        statusStr = "已购买";
                        break;
                }
                dealDetail.getC().getTransaction_info().setStatusText(statusStr);
                // Storing the detail here is what later code relies on: `onClick`, `getMoreData`,
                // `modify` and `offset` all read it back through `mBinding.getData()`.
                mBinding.setData(dealDetail.getC());
                tv_download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Util.skipGame(MyDealDetailActivity.this, mBinding.getData().getGameinfo().getId(), false);
                    }
                });

                // Called only after `setData`, because the related-deal request uses the game name
                // from the bound data.
                getMoreData();
            }
        });
    }

    /**
     * Uses a two-column grid whose adapter starts with no data. Tapping an item opens another
     * `MyDealDetailActivity` for that item's id, on top of this one.
     */
    private void initMore() {
        mBinding.rvMore.setLayoutManager(new GridLayoutManager(this, 2));

        dealAdapter = new DealAdapter(R.layout.item_deal_market, null);
        mBinding.rvMore.setAdapter(dealAdapter);

        dealAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent m_intent = new Intent(context, MyDealDetailActivity.class);
            m_intent.putExtra("id", dealAdapter.getItem(position).getId());
            startActivity(m_intent);
        });

    }

    private void getMoreData() {
        // Requests the deal list for the bound game name with the fixed arguments "0", "0" and
        // "1". The tail of the response decides whether the more-link is shown and what the grid
        // contains.
        NetWork.getInstance().requestDealList(mBinding.getData().getGameinfo().getGamename(), MyApplication.id, "0", "0", "1", new OkHttpClientManager.ResultCallback<DealBean>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e(e.getMessage());
                mBinding.setMore(false);
            }

            @Override
            public void onResponse(DealBean dealBean) {
                if (dealBean == null) {
                    mBinding.setMore(false);
                    return;
                }
                // Field `a` is parsed as an integer, and only a positive value counts as success.
                // Anything else, like a null response or an error, hides the related section
                // through `setMore(false)`.
                if (Integer.parseInt(dealBean.getA()) > 0) {
                    // The more-link is shown only when the server reports more than one page of
                    // related deals.
                    if (dealBean.getC().getTotal_page() > 1) {
                        mBinding.tvMore.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.tvMore.setVisibility(View.GONE);
                    }
                    List<DealBean.CBean.ListsBean> newList = new ArrayList<>();
                    // 去除相同id
                    // 去除当前
                    for (int i = 0; i < dealBean.getC().getLists().size(); i++) {
                        // Drops the first entry whose id matches the deal on screen, so it does
                        // not list itself. The `break` stops the loop right after the removal, so
                        // the index shift caused by `remove` never affects later steps.
                        if (dealBean.getC().getLists().get(i).getId().equals(mBinding.getData().getTransaction_info().getId())) {
                            dealBean.getC().getLists().remove(i);
                            break;
                        }
                    }
                    // 去除已添加
                    for (int i = 0; i < dealBean.getC().getLists().size(); i++) {
                        // `addNew` is set true when this id is already in the adapter, and only
                        // entries left false go into `newList`. For example, with response [A, B,
                        // C], current deal B and adapter holding C, B is removed, C is skipped and
                        // `newList` is [A].
                        boolean addNew = false;
                        for (int j = 0; j < dealAdapter.getData().size(); j++) {
                            if (dealBean.getC().getLists().get(i).getId().equals(dealAdapter.getData().get(j).getId())) {
                                addNew = true;
                                break;
                            }
                        }
                        if (!addNew) {
                            newList.add(dealBean.getC().getLists().get(i));
                        }
                    }
                    // The related section is shown only when at least one entry is left after
                    // filtering.
                    mBinding.setMore(newList.size()>0);

                    // Replaces the adapter contents with the filtered list instead of appending to
                    // them.
                    dealAdapter.setNewInstance(newList);
                } else {
                    mBinding.setMore(false);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_deal_detail;
    }

    @Override
    public void onClick(View v) {
        // Every action needs the loaded detail, so clicks made before the detail response arrives
        // do nothing.
        if(mBinding.getData() == null){
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.tv_download) {
            Util.skipGame(this, mBinding.getData().getGameinfo().getId(), false);
        } else if (viewId == R.id.tv_more) {
            Intent intent = new Intent(this, DealMoreActivity.class);
            intent.putExtra("game", mBinding.getData().getGameinfo().getGamename());
            startActivity(intent);
        } else if (viewId == R.id.btn_buy) {
            // A logged-out user gets a prompt and the login screen. A logged-in user gets the
            // payment screen with the deal's id, first picture, game name, title, description and
            // price. The code expects the picture list to hold at least one entry.
            if (!MyApplication.isLogined) {
                Toast.makeText(this, "请先登陆!", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(context, LoginActivity.class));
            } else {
                Intent createintent = new Intent(this, DealPayActivity.class);
                createintent.putExtra("DEAL_ID", mBinding.getData().getTransaction_info().getId());
                createintent.putExtra("DEAL_PIC", mBinding.getData().getTransaction_info().getPic().get(0));
                createintent.putExtra("DEAL_GAMENAME", mBinding.getData().getGameinfo().getGamename());
                createintent.putExtra("DEAL_TITLE", mBinding.getData().getTransaction_info().getTitle());
                createintent.putExtra("DEAL_DESC", mBinding.getData().getTransaction_info().getDescribe());
                createintent.putExtra("DEAL_PRICE", mBinding.getData().getTransaction_info().getPrices());
                // Request code 200 is used here, but `onActivityResult` only passes on to super,
                // so the payment result is not handled in this class.
                startActivityForResult(createintent, 200);
            }
        } else if (viewId == R.id.btn_modify) {
            modify();
        } else if (viewId == R.id.btn_offset) {
            offset();
        } else if (viewId == R.id.btn_tips) {
            DialogDealHowtouse.showDialog(getSupportFragmentManager());
        }
    }

    private void modify() {
        // Opens the sell screen in edit mode for this deal's transaction id.
        DealSellActivity.startSelfModify(context, mBinding.getData().getTransaction_info().getId());
    }

    private void offset() {
        // Asks the server to take this deal off sale for the current user.
        NetWork.getInstance().requestDealsealOff(mBinding.getData().getTransaction_info().getId(), MyApplication.id, new OkHttpClientManager.ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
                toast("提交下架失败");
            }

            @Override
            public void onResponse(ABCResult result) {
                if (result != null) {
                    // A parsed `a` of zero or more counts as success: a toast is shown and the
                    // screen closes. A negative value shows the server message in `b`, and a null
                    // result is ignored with no feedback.
                    if (Integer.parseInt(result.getA()) >= 0) {
                        toast("下架成功");
                        finish();
                    } else {
                        toast(result.getB());
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
