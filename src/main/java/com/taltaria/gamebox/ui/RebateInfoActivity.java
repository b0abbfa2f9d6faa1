/*
 * Provides the form for applying for a rebate on one game charge. startSelf packs the charge
 * fields into Intent extras, and implement reads them back into read-only labels, keeping time,
 * gid and userName for the request. On submit, zone and role name must be non-empty. The form
 * values and the "h5" extra then go to NetWork.submitRebateInfo, and a response shows the server
 * message and closes the screen.
 */
package com.taltaria.gamebox.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.ABCResult;
import com.taltaria.gamebox.domain.RebateBean;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.view.Navigation;

import okhttp3.Request;

public class RebateInfoActivity extends WishesBaseActivity implements View.OnClickListener {

    private RebateBean mBean;
    private EditText editRoleId;
    private EditText editRoleName;
    private EditText editZone;
    private EditText editNote;
    private Button applyRebate;
    private Button recharge;
    private TextView tvGameName;
    private TextView tvChargeTime;
    private TextView tvChageMoney;
    private TextView tvAccount;
    private TextView tvExt;
    /**
     * Read from the Intent in implement and reused unchanged by submitInfo.
     */
    private String time,gid,userName;

    /**
     * Used for apply rows. With no "expt" extra, getStringExtra returns null and the note field
     * starts empty.
     */
    public static void startSelf(Context context,String userName,String time,String gid,String addition,String money,String gameName,String h5){
        Intent intent = new Intent(context,RebateInfoActivity.class);
        intent.putExtra("time",time);
        intent.putExtra("userName",userName);
        intent.putExtra("gid",gid);
        intent.putExtra("addition",addition);
        intent.putExtra("money",money);
        intent.putExtra("gameName",gameName);
        intent.putExtra("h5",h5);
        context.startActivity(intent);
    }

    /**
     * Used for rejected records. It adds "expt", the earlier note, so the note field is prefilled
     * for the new application.
     */
    public static void startSelf(Context context,String userName,String time,String gid,String addition,String money,String gameName,String expt,String h5){
        Intent intent = new Intent(context,RebateInfoActivity.class);
        intent.putExtra("time",time);
        intent.putExtra("userName",userName);
        intent.putExtra("gid",gid);
        intent.putExtra("addition",addition);
        intent.putExtra("money",money);
        intent.putExtra("gameName",gameName);
        intent.putExtra("expt",expt);
        intent.putExtra("h5",h5);
        context.startActivity(intent);
    }


    @Override
    protected void implement() {
        Navigation navigation = (Navigation) findViewById(R.id.navigation);
        navigation.setFinish(this);
        applyRebate = findViewById(R.id.submit_btn);
        applyRebate.setOnClickListener(this);
        editZone = (EditText) findViewByIdSelf(R.id.rebate_info_zone);
        editRoleName = findViewById(R.id.rebate_info_role_name);
        editRoleId = findViewById(R.id.rebate_info_role_id);
        editNote = findViewById(R.id.game_note_edit);
        tvGameName = findViewById(R.id.game_name_edit);
        tvChageMoney = findViewById(R.id.charge_money_edit);
        tvAccount = findViewById(R.id.account_edit);
        tvChargeTime = findViewById(R.id.charge_time_text);
        // Bound to the same view as editNote, so submitInfo sends whatever note the user typed,
        // which starts out as the prefilled expt text.
        tvExt = findViewById(R.id.game_note_edit);
        Intent intent = getIntent();
        time = intent.getStringExtra("time");
        userName = intent.getStringExtra("userName");
        gid = intent.getStringExtra("gid");
        tvChargeTime.setText(time);
        // The label shows the global username, while the request sends the userName extra; both
        // callers in RebateActivity pass MyApplication.username.
        tvAccount.setText(MyApplication.username);
        tvChageMoney.setText(intent.getStringExtra("money"));
        tvGameName.setText(intent.getStringExtra("gameName"));
        try {
            tvExt.setText(intent.getStringExtra("expt"));
        } catch (Exception ignore) {

        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_rebate_submit;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_btn:
                submitInfo();
                break;
        }
    }

    private void submitInfo() {
        String zone = editZone.getText().toString();
        String name = editRoleName.getText().toString();
        // The role id is sent as typed, even when empty; only zone and role name are checked
        // below.
        String id = editRoleId.getText().toString();
        String ext = tvExt.getText().toString();
        if (TextUtils.isEmpty(zone)) {
            Toast.makeText(this, "区服信息为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "角色名为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // The arguments go in this order: h5 flag, user, gid, charge time, zone, role id, role
        // name, note.
        NetWork.getInstance().submitRebateInfo(getIntent().getStringExtra("h5"),userName, gid, time, zone, id, name, ext, new OkHttpClientManager.ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // The form stays open on failure, so the user can retry with the same input.
                Toast.makeText(RebateInfoActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(ABCResult abcResult) {
                // Closes the form after any parsed response and shows the server's message field,
                // whether or not the application was accepted.
                Toast.makeText(RebateInfoActivity.this, abcResult.getB(), Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
