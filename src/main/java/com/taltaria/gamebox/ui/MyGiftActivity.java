/*
 * Lists the gift codes the current user has received, one page at a time, using an inner quick
 * adapter with load-more support. `page` moves forward only after a response that has content, so
 * a failed request is retried with the same page. Tapping an item's download button copies that
 * gift's code.
 */
package com.taltaria.gamebox.ui;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.MyGift;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.util.Util;
import com.taltaria.gamebox.view.Navigation;

import java.util.List;

import okhttp3.Request;

public class MyGiftActivity extends BaseActivity {
    private ListAdapter listAdapter;
    /**
     * The next page to request. It starts at 1 and is increased only in `onResponse`.
     */
    private int page = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_gift);

        initView();

    }

    private void initView() {
        Navigation navigation = findViewById(R.id.navigation);
        navigation.setFinish(this);
        initRv();
        getData();

    }

    private void initRv(){
        RecyclerView rv = findViewById(R.id.mygift_rv);
        rv.setHasFixedSize(true);
        listAdapter = new ListAdapter(null);
        // Registers `btn_download` for child clicks. Its handler copies `card_info` instead of
        // starting a download.
        listAdapter.addChildClickViewIds(R.id.btn_download);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(listAdapter);

        listAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
            Util.copyString(this,listAdapter.getItem(position).getCard_info());
        }));
        // Load-more calls `getData` with no arguments, because the page to fetch is kept in the
        // `page` field.
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        listAdapter.setEmptyView(R.layout.layout_empty);
    }

    private void getData(){
        NetWork.getInstance().getMygiftUrl(MyApplication.id, page, new OkHttpClientManager.ResultCallback<MyGift>() {
            @Override
            public void onError(Request request, Exception e) {
                listAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(MyGift myGift) {
                // A missing response or body marks the load as failed and leaves `page` as it is,
                // so the next load-more asks for the same page.
                if (myGift == null || myGift.getC() == null){
                    listAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // The first page replaces the list. Later pages are appended only when they
                // contain items, but `page` still moves forward either way.
                if (page == 1){
                    listAdapter.setNewData(myGift.getC().getLists());
                }else if (myGift.getC().getLists() != null && myGift.getC().getLists().size() > 0){
                    listAdapter.addData(myGift.getC().getLists());
                }
                page ++;
                // Stops load-more once `now_page` reaches `total_page`.
                if (myGift.getC().getNow_page() >= myGift.getC().getTotal_page()){
                    listAdapter.getLoadMoreModule().loadMoreEnd();
                }else {
                    listAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    /**
     * Implements `LoadMoreModule` so that `getLoadMoreModule()` gives this adapter the paging
     * footer used above.
     */
    private class ListAdapter extends BaseQuickAdapter<MyGift.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {

        ListAdapter(List<MyGift.CBean.ListsBean> data) {
            super(R.layout.gift_hotbag_item, data);

        }

        @Override
        protected void convert(BaseViewHolder helper, MyGift.CBean.ListsBean item) {
            // The placeholder image is shown while loading and also when the image fails to load.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.square_placeholder)
                    .error(R.drawable.square_placeholder);
            Glide.with(getContext())
                    .load(item.getCard_image())
                    .apply(options)
                    .into((ImageView) helper.getView(R.id.game_item_sdv));
            // Shows the gift name, its code after a label and its time in the row views.
            helper.setText(R.id.tv_content,item.getName())
                    .setText(R.id.game_tv_size,"礼包码："+item.getCard_info())
                    .setText(R.id.game_tv_content,item.getTime());
        }
    }
}
