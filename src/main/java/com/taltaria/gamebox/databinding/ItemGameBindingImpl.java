/*
 * Fills a game row from a HomegamelistsBean: the name, an intro line built from type, size and
 * download count, the image, and the benefit container. setData sets bit 0x1 and invalidateAll
 * sets bit 0x2. executeBindings takes and clears the flags under the lock and rewrites all four
 * bound views when either bit is set. The entry is not observed, so edits inside it need another
 * setData or invalidateAll to appear.
 */
package com.taltaria.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltaria.gamebox.R;

public class ItemGameBindingImpl extends ItemGameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tv_download and game_item_discount have ids but no binding expressions. mapBindings
        // finds them by id and stores them at slots 6 and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_download, 6);
        sViewsWithIds.put(R.id.game_item_discount, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // state
    private long mDirtyFlags = -1L;

    public ItemGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root RelativeLayout, the four bound views and the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 3 is gameIntro, 5 gameItemDiscount, 1 gameItemSdv, 4 llBenefit, 6 tvDownload and 2
        // tvGameName.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Only the views located through binding tags have their tags cleared; tvDownload and
        // gameItemDiscount were found by id.
        this.gameIntro.setTag(null);
        this.gameItemSdv.setTag(null);
        this.llBenefit.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGameName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; the 0x3 mask in executeBindings treats it the same
                // as a new entry.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setData((com.taltaria.gamebox.domain.MainDataResult.HomegamelistsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.taltaria.gamebox.domain.MainDataResult.HomegamelistsBean Data) {
        // Stored without registering an observer, so later edits to the entry do not trigger a
        // rebind.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataGamename = null;
        java.lang.String stringFormatDataTypewordDataGamesizeDataDownloadnum人在玩 = null;
        java.lang.String dataTypeword = null;
        java.util.List<java.lang.String> dataFuli = null;
        java.lang.String dataDownloadnum = null;
        java.lang.String stringFormatDataTypewordDataGamesize = null;
        java.lang.String dataPic1 = null;
        java.lang.String dataGamesize = null;
        java.lang.String stringFormatDataTypewordDataGamesizeDataDownloadnum = null;
        com.taltaria.gamebox.domain.MainDataResult.HomegamelistsBean data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null entry leaves all six values null.
                if (data != null) {
                    // read data.gamename
                    dataGamename = data.getGamename();
                    // read data.fuli
                    dataFuli = data.getFuli();
                    // read data.downloadnum
                    dataDownloadnum = data.getDownloadnum();
                    // read data.pic1
                    dataPic1 = data.getPic1();
                    // read data.typeword
                    dataTypeword = data.getTypeword();
                    // read data.gamesize
                    dataGamesize = data.getGamesize();
                }


                // read (data.typeword+" ")
                stringFormatDataTypewordDataGamesize = (dataTypeword+" ");


                // read ((data.typeword+" ")+data.gamesize)
                stringFormatDataTypewordDataGamesize = ((dataTypeword+" ")+dataGamesize);


                // read (((data.typeword+" ")+data.gamesize)+" ")
                stringFormatDataTypewordDataGamesizeDataDownloadnum = (((dataTypeword+" ")+dataGamesize)+" ");


                // read ((((data.typeword+" ")+data.gamesize)+" ")+data.downloadnum)
                stringFormatDataTypewordDataGamesizeDataDownloadnum = ((((dataTypeword+" ")+dataGamesize)+" ")+dataDownloadnum);


                // read (((((data.typeword+" ")+data.gamesize)+" ")+data.downloadnum)+"人在玩")
                stringFormatDataTypewordDataGamesizeDataDownloadnum人在玩 = (((((dataTypeword+" ")+dataGamesize)+" ")+dataDownloadnum)+"人在玩");
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: typeword "RPG", gamesize "1.2G" and downloadnum "300" give "RPG 1.2G 300"
            // followed by the fixed suffix. A null entry gives "null null null" plus the suffix,
            // because string concatenation prints null as "null".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameIntro, stringFormatDataTypewordDataGamesizeDataDownloadnum人在玩);
            com.taltaria.gamebox.util.DataBindingHelper.setImg(this.gameItemSdv, dataPic1, androidx.appcompat.content.res.AppCompatResources.getDrawable(gameItemSdv.getContext(), R.drawable.square_placeholder), 0, false);
            // The fuli list goes to setBenefit as it is, which means null when the entry is null.
            com.taltaria.gamebox.util.DataBindingHelper.setBenefit(this.llBenefit, dataFuli);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameName, dataGamename);
        }
    }
}
