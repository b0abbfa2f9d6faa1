/*
 * Shows the saved accounts from a Room database in a drop-down list, where the user can pick one
 * or delete rows. The constructor reads every account once into the adapter. Tapping a row hands
 * its account to the OnItemClick callback and dismisses the popup. The delete icon removes the row
 * from both the database and the adapter, and dismisses the popup once the list is empty. Every
 * popup shares one static database handle.
 */
package com.taltaria.gamebox.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.databinding.ItemPopAccountBinding;
import com.taltaria.gamebox.db.AccountDatabase;
import com.taltaria.gamebox.domain.Account;

import java.util.List;

public class AccountPopup extends BasePopupWindow.Builder<AccountPopup> {
    private final ListAdapter listAdapter;
    private static AccountDatabase sDb;

    /**
     * Builds the database lazily on the first call. It is synchronized so that two first calls
     * cannot each build one, and the application context keeps the shared static from holding an
     * activity.
     */
    private static synchronized AccountDatabase getDb(Context context) {
        if (sDb == null) {
            sDb = Room.databaseBuilder(context.getApplicationContext(), AccountDatabase.class, "Account").allowMainThreadQueries().build();
        }
        return sDb;
    }

    public AccountPopup(Context context, OnItemClick onItemClick) {
        super(context);
        setContentView(R.layout.pop_account);
        // Main-thread queries are allowed because the list is read and rows are deleted
        // synchronously in the constructor and click handlers. All popups share one database
        // instance.
        AccountDatabase db = getDb(context);
        RecyclerView rv = findViewById(R.id.rv);
        listAdapter = new ListAdapter(db.accountDao().getAllAccount());
        rv.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            Account item = listAdapter.getItem(position);
            onItemClick.onClick(item);
            dismiss();
        });
        listAdapter.addChildClickViewIds(R.id.iv_delete);
        listAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The row is deleted from the database before removeAt, because getItem(position) must
            // read the account while it is still at that position.
            db.accountDao().deleteUser(listAdapter.getItem(position));
            listAdapter.removeAt(position);
            if (listAdapter.getItemCount() == 0) {
                dismiss();
            }
        });
    }

    // With no saved accounts, the popup is not shown.
    @Override
    public void showAsDropDown(View anchor) {
        if (!listAdapter.getData().isEmpty()) super.showAsDropDown(anchor);
    }

    class ListAdapter extends BaseQuickAdapter<Account, BaseDataBindingHolder<ItemPopAccountBinding>> {

        public ListAdapter(List<Account> data) {
            super(R.layout.item_pop_account, data);
        }

        @Override
        protected void convert(BaseDataBindingHolder<ItemPopAccountBinding> holder, Account item) {
            ItemPopAccountBinding dataBinding = holder.getDataBinding();
            if (dataBinding != null) {
                dataBinding.setData(item);
                // Applies the binding now rather than on the next frame, so a recycled row never
                // briefly shows the previous account.
                dataBinding.executePendingBindings();
            }
        }
    }

    public interface OnItemClick {
        void onClick(Account account);
    }
}
