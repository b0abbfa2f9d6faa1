/*
 * A dialog listing games from the "game_list" argument, each row holding a nested account list.
 * Tapping a game row expands only that game's accounts and remembers its id, name and row index.
 * Tapping an account reports the remembered game plus the account's id and name to the
 * SelectGameInterface, then closes the dialog. The static fields keep the last game and account
 * position between openings. onCreate uses them to clear stale checks, and account binds use them
 * to decide which checkbox shows ticked.
 */
package com.taltaria.gamebox.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.ServiceChargeResult;
import com.taltaria.gamebox.myinterface.SelectGameInterface;
import com.taltaria.gamebox.widget.recycler.BaseRecyclerAdapter;
import com.taltaria.gamebox.widget.recycler.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class DialogDealSelectGame extends DialogFragment {

  /**
   * Static, so every instance shares these fields and they keep their values after the dialog
   * closes, from one opening to the next.
   */
  private static String game_id;
  private static int child_position;
  private static String game_name;
  private static int group_position;

  private RecyclerView recycler;
  /**
   * Must be set before an account is tapped, because the account click calls it without a null
   * check.
   */
  private SelectGameInterface selectGameInterface;

  private List<ServiceChargeResult.CBean.XiaohaoListBean> game_list;
  private BaseRecyclerAdapter<ServiceChargeResult.CBean.XiaohaoListBean> game_adapter;
  private List<ServiceChargeResult.CBean.XiaohaoListBean.AcconutBean> acconut_list;
  private BaseRecyclerAdapter<ServiceChargeResult.CBean.XiaohaoListBean.AcconutBean> acconut_adapter;

  public void setSelectGameInterface(SelectGameInterface selectGameInterface) {
    this.selectGameInterface = selectGameInterface;
  }

  /**
   * Returns the shown instance so the caller can attach the SelectGameInterface.
   */
  public static DialogDealSelectGame showDialog(FragmentTransaction ft, Bundle bundle){
    DialogDealSelectGame dialog = generateInstance(bundle);
    dialog.show(ft, DialogDealSelectGame.class.getName());
    return dialog;
  }

  public static DialogDealSelectGame generateInstance(Bundle bundle){
    DialogDealSelectGame dialog = new DialogDealSelectGame();
    dialog.setArguments(bundle);
    return dialog;
  }

  /**
   * Builds an adapter over whatever acconut_list currently holds and attaches it to the given
   * nested list. acconut_adapter ends up holding the adapter of the most recently bound row.
   */
  private void initGameAcconutAdapter(RecyclerView recyclerView){
    acconut_adapter = new BaseRecyclerAdapter<>(getActivity(), acconut_list, R.layout.item_dialog_game_account,
        new BaseRecyclerAdapter.OnBindViewListener<ServiceChargeResult.CBean.XiaohaoListBean.AcconutBean>() {
          @Override
          public void bindView(BaseRecyclerAdapter.ViewHolder holder, int position, ServiceChargeResult.CBean.XiaohaoListBean.AcconutBean entity) {
            LinearLayout ll_account = holder.getView(R.id.ll_account);
            TextView tv_account = holder.getView(R.id.tv_account);
            CheckBox cb_account = holder.getView(R.id.cb_account);

            tv_account.setText(entity.getAccountname());
            // An account shows ticked only if it belongs to the remembered group, is flagged
            // checked, and sits at the remembered position. For example, with group 1 and child 0,
            // only the first account of game 1 qualifies, and only if its flag is set.
            if (entity.getGroup_position() == group_position && entity.isCheck() && position == child_position) {
              cb_account.setChecked(true);
            } else {
              cb_account.setChecked(false);
            }

            ll_account.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // Marks the account checked in the shared bean and stores its position. It then
                // reports game_id and game_name as last set by a game-row tap and closes the
                // dialog.
                entity.setCheck(true);
                cb_account.setChecked(true);
                child_position = position;
                selectGameInterface.selectGame(game_id, game_name, String.valueOf(entity.getId()), entity.getAccountname());
                dismiss();
              }
            });
          }
        });
    new RecyclerViewHelper(getActivity(), recyclerView).setListViewForVertical(acconut_adapter);
  }


  private void initGameAdapter(RecyclerView recyclerView){
    game_adapter = new BaseRecyclerAdapter<>(getActivity(), game_list, R.layout.item_dialog_select_game,
        new BaseRecyclerAdapter.OnBindViewListener<ServiceChargeResult.CBean.XiaohaoListBean>() {
          @Override
          public void bindView(BaseRecyclerAdapter.ViewHolder holder, int position, ServiceChargeResult.CBean.XiaohaoListBean entity) {
            LinearLayout ll_content = holder.getView(R.id.ll_content);
            ImageView iv_logo = holder.getView(R.id.iv_logo);
            TextView tv_name = holder.getView(R.id.tv_name);
            RecyclerView recycler = holder.getView(R.id.recycler);

            acconut_list = new ArrayList<>();
            // acconut_list is pointed at this game's accounts before the nested adapter is built,
            // since initGameAcconutAdapter reads that field.
            acconut_list = entity.getAcconut();
            initGameAcconutAdapter(recycler);

            // Only the game whose flag is set shows its account list.
            if (!entity.isFlag()) {
              recycler.setVisibility(View.GONE);
            } else {
              recycler.setVisibility(View.VISIBLE);
            }

            ll_content.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // Clears every flag and then sets the tapped one, so at most one game is expanded.
                // The full rebind applies the new visibility to every row.
                for (int i = 0; i < game_list.size(); i++) {
                  game_list.get(i).setFlag(false);
                }

                game_list.get(position).setFlag(true);
                game_adapter.notifyDataSetChanged();
                acconut_list = entity.getAcconut();
                group_position = position;
                // Stamping the row index on each account lets the account bind compare it with
                // group_position.
                for (int i = 0; i < acconut_list.size(); i++) {
                  acconut_list.get(i).setGroup_position(position);
                }
                game_id = String.valueOf(entity.getGid());
                game_name = entity.getGamename();
              }
            });

            // Falls back to the square placeholder if the logo fails to load.
            Glide.with(getContext()).load(entity.getPic()).error(R.drawable.square_placeholder).into(iv_logo);
            tv_name.setText(entity.getGamename());
          }
        });
    new RecyclerViewHelper(getActivity(), recyclerView).setListViewForVertical(game_adapter);
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = getArguments();
    if (bundle != null) {
      // Unchecked cast: the argument must hold a list of these beans under "game_list".
      game_list = (List<ServiceChargeResult.CBean.XiaohaoListBean>) bundle.getSerializable("game_list");
      if (game_list != null) {
        for (int i = 0; i < game_list.size(); i++) {
          // If any account in the last chosen group is checked, checks in every other group are
          // cleared so only one group shows a selection. Nothing is cleared when group_position is
          // not a valid index into game_list, and each game's account list must be non-null.
          if (i != group_position && group_position < game_list.size()) {//去除重复的状态
            for (int j = 0; j < game_list.get(group_position).getAcconut().size(); j++) {
              if (game_list.get(group_position).getAcconut().get(j).isCheck()) {
                for (int k = 0; k < game_list.get(i).getAcconut().size(); k++) {
                  game_list.get(i).getAcconut().get(k).setCheck(false);
                }
              }
            }
          }
        }
      }
    }
  }

  @Override
  public void onStart() {
    super.onStart();

    DisplayMetrics dm = new DisplayMetrics();
    getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);  //获取屏幕属性
    // Sizes the window from screen pixels; on a 1080 x 2340 screen it becomes 930 x 1940.
    getDialog().getWindow().setLayout(dm.widthPixels - 150, dm.heightPixels - 400);

    // Replaces the default window background with the rounded-corner drawable.
    getDialog().getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.default_corner_10dp));

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_dialog_select_game, container, false);
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);  //无标题条

    recycler = view.findViewById(R.id.recycler);
    // Uses the game_list read in onCreate, which runs before onCreateView.
    initGameAdapter(recycler);

    game_adapter.notifyDataSetChanged();

    return view;
  }

}
