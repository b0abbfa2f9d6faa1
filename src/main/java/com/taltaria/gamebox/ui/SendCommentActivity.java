/*
 * Shows a dialog where the user picks a one-to-five star rating and types a comment for the game
 * identified by gid, then submits both. Tapping submit first sends the score through
 * NetWork.GameDetailisScore. The comment is posted only when that reply comes back with code "1"
 * and the text is non-empty; it then goes out from an AsyncTask calling
 * GetDataImpl.sendCommentUrl. The star row is a horizontal RecyclerView whose "0"/"1" strings
 * decide which image each item shows, and the tapped index is shared with the submit path. seth5
 * supplies the flag and gid that both requests send.
 */
package com.taltaria.gamebox.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.dialog.BaseDialog;
import com.taltaria.gamebox.domain.ABCResult;
import com.taltaria.gamebox.domain.WriteCommentResult;
import com.taltaria.gamebox.network.GetDataImpl;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.Util;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class SendCommentActivity extends BaseDialog {


    /**
     * Used for the layout manager and for toasts shown from the network callbacks.
     */
    private final Context context;

    public SendCommentActivity(Context context) {
        super(context, R.style.dialogCoin);
        this.context = context;
    }

    /**
     * One entry per star: "1" draws the chosen image and "0" the default. initstartList fills it
     * with five "0" entries.
     */
    private final List<String> datas = new ArrayList<>();
    private ListAdapter listAdapter;
    private RecyclerView start_list;
    private ImageView back;
    private EditText edit;
    /**
     * Zero-based index of the last tapped star, -1 until one is tapped. It is sent as select + 1,
     * so with no tap the score is "0" and tapping the third star sends "3".
     */
    private int select = -1;
    private boolean ish5 = false;
    private TextView sumbit;
    private String gid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_comment);
        edit = findViewById(R.id.edit);
        sumbit = findViewById(R.id.sumbit);
        sumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at tap time, but it is checked for emptiness only after the
                // score reply arrives.
                sendScore(edit.getText().toString());
            }
        });
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        initstartList();
    }

    /**
     * Stores the flag and game id that both sendScore and sendContent pass to the server; without
     * this call they stay false and null.
     */
    public void seth5(boolean ishttp, String gid) {
        ish5 = ishttp;
        this.gid = gid;
    }


    private void initstartList() {
        start_list = findViewById(R.id.start_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        start_list.setLayoutManager(layoutManager);
        datas.add("0");
        datas.add("0");
        datas.add("0");
        datas.add("0");
        datas.add("0");
        listAdapter = new ListAdapter(datas);
        start_list.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Fills every star up to and including the tapped one: tapping position 2 turns
                // datas into 1,1,1,0,0 and gives a score of 3.
                select = position;
                for (int i = 0; i < datas.size(); i++) {
                    if (i <= select) {
                        datas.set(i, "1");
                    } else {
                        datas.set(i, "0");
                    }
                }
                // Rebinds all items so convert swaps each star image to match the updated strings.
                listAdapter.notifyDataSetChanged();
            }
        });
    }

    private void sendScore(String text) {
        // The score is posted first whatever the comment text is; the comment itself can only be
        // sent from inside this callback.
        NetWork.getInstance().GameDetailisScore(ish5, gid, select + 1 + "", new OkHttpClientManager.ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(ABCResult response) {
                // An empty comment stops here after the score request has already gone out, so the
                // dialog stays open with a toast.
                if ("".equals(text)) {
                    Util.toast(context, "文章内容不能为空");
                    return;
                }
                // Code "1" means the score was accepted. The message from getB is shown either
                // way, and only acceptance moves on to posting the text.
                if (response.getA().equals("1")) {
                    Toast.makeText(context, response.getB(), Toast.LENGTH_SHORT).show();
                    sendContent(text);
                } else {
                    Toast.makeText(context, response.getB(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    private void sendContent(String text) {
        // The comment request blocks, so it runs in doInBackground off the UI thread, and
        // onPostExecute handles the result back on the UI thread.
        new AsyncTask<Void, Void, WriteCommentResult>() {
            @Override
            protected WriteCommentResult doInBackground(Void... params) {
                return GetDataImpl.getInstance(context)
                        .sendCommentUrl(ish5, gid, "0", text);
            }

            @Override
            protected void onPostExecute(WriteCommentResult result) {
                super.onPostExecute(result);
                // A null result leaves the dialog open without any message.
                if (result == null)
                    return;
                // Only a "1" code closes the dialog; any other code just shows the server message
                // and keeps the entered text for another try.
                if (result.getA().equals("1")) {
                    Util.toast(context, result.getB());
                    dismiss();
                } else {
                    Util.toast(context, result.getB());
                }
            }
        }.execute();
    }

    /**
     * Binds each "0"/"1" string to one star in the start_item layout.
     */
    class ListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ListAdapter(List<String> data) {
            super(R.layout.start_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            if (item.equals("1")) {
                helper.setImageResource(R.id.start_image, R.mipmap.game_rating_choose);
            } else {
                helper.setImageResource(R.id.start_image, R.mipmap.game_rating_default);
            }

        }
    }
}
