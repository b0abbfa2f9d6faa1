/*
 * Checks that a data-bound list row is built and filled. A BaseDataBindingAdapter for
 * item_gold_coupon is attached to a plain RecyclerView, given a one-item list and laid out. The
 * test then reads the first row's binding, label text and selected state. The bean is made from
 * JSON through Gson.
 */
package com.taltaria.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.taltaria.gamebox.adapter.BaseDataBindingAdapter;
import com.taltaria.gamebox.databinding.ItemGoldCouponBinding;
import com.taltaria.gamebox.domain.CouponBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Data-bound items: the layout inflates to its binding through DataBindingUtil and the bean reaches the view. */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    /** GoldCouponFragment's list: BaseDataBindingAdapter binds the bean through the library's BR.data. */
    @Test
    public void adapterBindsBeanIntoItem() throws Exception {
        LocalBox.start();
        Application app = RuntimeEnvironment.getApplication();
        List<CouponBean> list = new ArrayList<>();
        // Gson fills cid 7, gold 150 and selected true; the assertions below expect 150 in the
        // label and a selected row.
        list.add(new Gson().fromJson("{\"cid\":7,\"gold\":150,\"selected\":true}", CouponBean.class));
        BaseDataBindingAdapter<CouponBean, ItemGoldCouponBinding> adapter = new BaseDataBindingAdapter<>(R.layout.item_gold_coupon);
        RecyclerView rv = new RecyclerView(app);
        rv.setLayoutManager(new LinearLayoutManager(app));
        rv.setAdapter(adapter);
        adapter.setList(list);
        // Without a measure and layout pass, RecyclerView creates no child views and getChildAt(0)
        // would be null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);

        View item = rv.getChildAt(0);
        // getBinding finds a binding only on a root inflated through DataBindingUtil, so this
        // proves the adapter inflated the row that way.
        assertTrue(DataBindingUtil.getBinding(item) instanceof ItemGoldCouponBinding);
        // The label is the row's first child; the bean's gold value of 150 appears in it, followed
        // by the exchange wording.
        assertEquals("150金币兑换", ((TextView) ((ViewGroup) item).getChildAt(0)).getText().toString());
        // The bean's selected flag reaches the row view's selected state.
        assertTrue(item.isSelected());
    }
}
