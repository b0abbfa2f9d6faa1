/*
 * Binds DealsellXiaohao entries to selectable rows showing nickname and total recharge. The row
 * whose id equals the stored selection gets the checked icon.
 */
package com.taltaria.gamebox.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.DealsellXiaohao;

import java.util.List;

public class DealsellXiaohaoAdapter extends BaseQuickAdapter<DealsellXiaohao.ListsBean, BaseViewHolder> {

    /**
     * Id of the selected entry, compared in convert against each row's id with equals.
     */
    private String checkXiaohao = "";

    public DealsellXiaohaoAdapter(int layoutResId, @Nullable List<DealsellXiaohao.ListsBean> data) {
        super(layoutResId, data);
    }

    /**
     * equals is called on getXiaohao_id(), so a null id throws, while a null checkXiaohao just
     * never matches. The hint is formatted into the recharge sentence through %s.
     */
    @Override
    protected void convert(BaseViewHolder helper, DealsellXiaohao.ListsBean item) {
        // 选择/未选择
        if (item.getXiaohao_id().equals(checkXiaohao)) {
            helper.setImageResource(R.id.image_check, R.mipmap.deal_check1);
        }else{
            helper.setImageResource(R.id.image_check, R.mipmap.deal_check2);
        }
        // 昵称
        helper.setText(R.id.text_nickname, item.getNickname());
        // 累计充值金额
        helper.setText(R.id.text_hint,String.format("累计充值%s元",item.getHint()));
    }

    /**
     * Only stores the id. The check icons change only when rows are bound again, for example after
     * the adapter is notified of a change.
     */
    public void setCheckXiaohao(String checkXiaohao) {
        this.checkXiaohao = checkXiaohao;
    }
}
