/*
 * Shows a paged list of deal records for MyApplication.id and the "model" argument, with
 * pull-to-refresh, load-more and an off-shelf action per record. allRecordData is the adapter's
 * backing list. getDealRecord fetches page page_next, adds records whose ids are not yet listed,
 * then advances page_next and stores page_total; the load-more listener compares these two before
 * fetching again. Network callbacks post delayed messages to the handler to end, complete or fail
 * the adapter's load-more footer. The returned page count decides whether the record layout or the
 * empty layout is shown.
 */
package com.taltaria.gamebox.fragment;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.adapter.DealRecordAdapter;
import com.taltaria.gamebox.domain.ABCResult;
import com.taltaria.gamebox.domain.DealRecordBean;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.LogUtils;
import com.taltaria.gamebox.util.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class DealRecordFragment extends BaseFragment {

  private LinearLayout dealLayout;
  private ConstraintLayout emptyLayout;
  private SwipeRefreshLayout swipeRefreshLayout;
  private RecyclerView recyclerView;
  private DealRecordAdapter adapter;
  /**
   * Backing list handed to the adapter. Refresh and paging change it in place and then notify the
   * adapter, so the adapter keeps seeing the same list object.
   */
  private List<DealRecordBean.CBean.ListsBean> allRecordData;

  /**
   * page_next is the next page to request, starting at 1, so the pages loaded so far are page_next
   * - 1. page_total is the page count from the latest accepted response.
   */
  private int page_next = 1;
  private int page_total = 1;
  private int mModel;

  /**
   * Maps message codes to load-more footer states: 101 ends loading because no pages are left, 102
   * completes the current load, and 103 marks it failed. Callbacks post these with a delay instead
   * of calling the adapter directly.
   */
  private final Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what){
        case 101:
          adapter.getLoadMoreModule().loadMoreEnd();
          break;
        case 102:
          adapter.getLoadMoreModule().loadMoreComplete();
          break;
        case 103:
          adapter.getLoadMoreModule().loadMoreFail();
          break;
        default:
          break;
      }
    }
  };

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_deal_record, container, false);
    // getArguments() must be non-null; a missing "model" key reads as 0.
    mModel = getArguments().getInt("model");
    // Resets the list and paging for each new view. Views are built before the first fetch because
    // the callbacks touch swipeRefreshLayout and the adapter.
    allRecordData = new ArrayList<>();
    page_next = 1;
    page_total = 1;

    initViews(view);
    getDealRecord();

    return view;
  }

  private void initViews(View view) {
    dealLayout = view.findViewById(R.id.deal_root);
    emptyLayout = view.findViewById(R.id.empty_root);
    swipeRefreshLayout = view.findViewById(R.id.deal_record_root);
    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // A refresh empties the list, resets paging to page 1 and refetches. The now_page check in
        // onResponse then drops any reply for a page other than 1.
        allRecordData.clear();
        adapter.notifyDataSetChanged();

        page_next = 1;
        page_total = 1;
        getDealRecord();
      }
    });
    adapter = new DealRecordAdapter(R.layout.item_deal_record, allRecordData);
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

        Map<String, Integer> statusType = new HashMap<>();
        statusType.put("-2", 0);
        statusType.put("-1", 1);
        statusType.put("0",  2);
        statusType.put("1",  3);
        statusType.put("2",  4);
        statusType.put("3",  5);

      }
    });
    adapter.addChildClickViewIds(R.id.text_howtouse, R.id.text_offshelf, R.id.text_modify);
    adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.text_howtouse) {
          DialogDealHowtouse.showDialog(getActivity().getSupportFragmentManager());
        } else if (view.getId() == R.id.text_offshelf) {
          // position indexes allRecordData directly because that list is the adapter's data; the
          // id is sent as a string.
          offShelfListenerImpl(String.valueOf(allRecordData.get(position).getId()));
        }
      }
    });
    recyclerView = view.findViewById(R.id.recycler_record);
    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    // Leaves a 5 px gap below each row.
    recyclerView.addItemDecoration(new SpacesItemDecoration(5));
    recyclerView.setAdapter(adapter);
    adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
        // Example: after page 2 of 3 is accepted, page_next is 3, and 2 < 3 fetches page 3. After
        // page 3, page_next is 4, 3 < 3 fails, and the footer is ended one second later.
        if((page_next - 1) < page_total){
          getDealRecord();
        }else {
          handler.sendEmptyMessageDelayed(101, 1000);
        }
      }
    });
  }

  private void getDealRecord(){
    NetWork.getInstance().requestDealRecord(MyApplication.id, String.valueOf(mModel), String.valueOf(page_next),
        new OkHttpClientManager.ResultCallback<DealRecordBean>() {
          @Override
          public void onError(Request request, Exception e) {
            // A failed request marks load-more failed and stops the refresh spinner. The list and
            // paging stay unchanged, so the next attempt asks for the same page.
            handler.sendEmptyMessageDelayed(103, 100);
            swipeRefreshLayout.setRefreshing(false);
            LogUtils.e(e.getMessage());
          }

          @Override
          public void onResponse(DealRecordBean beans) {
            handler.sendEmptyMessageDelayed(102, 100);
            swipeRefreshLayout.setRefreshing(false);
            // An A value above 0 counts as success. Anything else is only logged, and both layouts
            // keep their current visibility.
            if(Integer.parseInt(beans.getA()) > 0){
              // With zero pages nothing is added, and the empty layout is shown in place of the
              // deal layout.
              if(beans.getC().getTotal_page() > 0){
                emptyLayout.setVisibility(View.GONE);
                dealLayout.setVisibility(View.VISIBLE);
                // A response is applied only if its now_page equals the page requested, so a late
                // or repeated reply cannot add rows or advance paging twice.
                if(page_next == beans.getC().getNow_page()){
                  for(int idx = 0; idx < beans.getC().getLists().size(); idx++){
                    //去重
                    boolean flag = false;
                    // Linear scan by id: an incoming record already in the list is skipped, so
                    // overlapping pages add no duplicates.
                    for(int jdx = 0; jdx < allRecordData.size(); jdx++){
                      if(beans.getC().getLists().get(idx).getId() == allRecordData.get(jdx).getId()){
                        flag = true;
                        break;
                      }
                    }
                    if(!flag){
                      allRecordData.add(beans.getC().getLists().get(idx));
                    }
                  }
                  adapter.notifyDataSetChanged();
                  // Paging advances only after the rows are merged, and page_total is refreshed
                  // from each accepted page.
                  page_next = page_next + 1;
                  page_total = beans.getC().getTotal_page();
                }
              }else {
                emptyLayout.setVisibility(View.VISIBLE);
                dealLayout.setVisibility(View.GONE);
              }
            }else {
              LogUtils.e("获取交易记录返回数据失败");
            }
          }
        });
  }

  // Takes the record off the shelf and marks matching items locally
  private void offShelfListenerImpl(String id){
    NetWork.getInstance().requestDealsealOff(id, MyApplication.id,
        new OkHttpClientManager.ResultCallback<ABCResult>() {
          @Override
          public void onError(Request request, Exception e) {
            Toast.makeText(mContext, "提交下架失败", Toast.LENGTH_SHORT).show();
          }

          @Override
          public void onResponse(ABCResult result) {
            // Here an A value of 0 or more counts as success, a looser test than the list fetch
            // uses. On failure the server's B message is shown.
            if(Integer.parseInt(result.getA()) >= 0){
              // Every row whose id string matches is updated and redrawn on its own, without
              // reloading the whole list.
              for(int idx = 0; idx < allRecordData.size(); idx++){
                if(String.valueOf(allRecordData.get(idx).getId()).equals(id)){
                  allRecordData.get(idx).setStatus("已下架");
                  allRecordData.get(idx).setStatus("-2");
                  adapter.notifyItemChanged(idx);
                }
              }
              Toast.makeText(mContext, "下架成功", Toast.LENGTH_SHORT).show();
            }else {
              Toast.makeText(mContext, result.getB(), Toast.LENGTH_SHORT).show();
            }
          }
        });
  }

  /**
   * Fills the gap reserved under each row with a solid line in the gray line color.
   */
  private class SpacesItemDecoration extends RecyclerView.ItemDecoration{
    private final Paint dividerPaint;
    private final int dividerHeight; //px

    public SpacesItemDecoration(int divider){
      this.dividerHeight = divider;
      dividerPaint = new Paint();
      dividerPaint.setColor(getResources().getColor(R.color.common_line_gray_l)); //分割线颜色
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      // Only the bottom offset is set, so each row gets dividerHeight px of space beneath it.
      outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
      // Loops over attached children only and skips the last one. With 4 visible rows, 3 lines are
      // drawn, each from a row's bottom edge down dividerHeight px and across the width inside the
      // padding.
      int childCount = parent.getChildCount();
      int left = parent.getPaddingLeft();
      int right = parent.getWidth() - parent.getPaddingRight();
      int top;
      int bottom;

      for(int child = 0; child < childCount - 1; child++){
        View view = parent.getChildAt(child);
        top = view.getBottom();
        bottom = top + dividerHeight;
        c.drawRect(left, top, right, bottom, dividerPaint);
      }
    }
  }

}
