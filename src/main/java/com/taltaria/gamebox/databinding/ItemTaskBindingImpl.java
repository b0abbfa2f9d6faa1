/*
 * Fills a task item from one task record. setData stores the record, sets dirty bit 0x1 and
 * requests a rebind, and executeBindings later reads the title, content, score and finished state
 * to set the name, description, reward text and button. Bit 0x2 marks a full invalidation, and
 * both bits are tested together through the mask 0x3. The finished value picks both the button's
 * text and its selected state.
 */
package com.taltaria.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltaria.gamebox.R;

public class ItemTaskBindingImpl extends ItemTaskBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // View 的 id 列表
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image is found by id; the four text views are located by their layout tags and
        // fill slots 1 to 4.
        sViewsWithIds.put(R.id.iv_jb, 5);
    }
    private long mDirtyFlags = -1L;
    // 根布局
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    // DataBindingComponent，View --> mapBindings 进行绑定-->ItemTaskBindingImpl
    public ItemTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 covers the root plus slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    // 构造方法中会调用父类赋值
    private ItemTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not argument order: the name sits at slot 2 and the description at slot 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        mboundView0.setTag(null);
        // Tags on the tag-located views are cleared after lookup; the image, found by id, is left
        // untouched.
        this.taskBtn.setTag(null);
        this.taskDescribe.setTag(null);
        this.taskName.setTag(null);
        this.taskReward.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough to make every 0x3-masked block in executeBindings run.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted, and a value of another type there throws
        // ClassCastException on the cast.
        if (4 == variableId) {
            setData((com.taltaria.gamebox.domain.TaskResult.CBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.taltaria.gamebox.domain.TaskResult.CBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of id 4 are notified before the view update is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setData that arrives during this pass
        // sets its bit again and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataFinished = false;
        boolean taskBtnSelected = false;
        java.lang.String rewardJavaLangString = null;
        java.lang.String butStatusStrings = null;
        java.lang.String dataFinished1JavaLangObjectNullDataTitle = null;
        java.lang.String butStatusStrings1 = null;
        com.taltaria.gamebox.domain.TaskResult.CBean data = mData;
        java.lang.String dataFinishedRootOneTaskBtnAndroidStringTaskStatus1TaskBtnAndroidStringTaskStatus2 = null;
        java.lang.String dataContent = null;
        java.lang.String dataScore = null;
        java.lang.String dataTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                    // With null data every field stays null, so the reward reads "+ null "
                    // followed by the gold text, and the button falls through to task_status_2.
                    if (data != null) {
                        // read data.title
                        dataTitle = data.getTitle();
                        // read data.content
                        dataContent = data.getContent();
                        // read data.score
                        dataScore = data.getScore();
                        // read data.finished
                        dataFinished1JavaLangObjectNullDataTitle = data.getFinished();
                    }
                    // read ("+ ") + (data.score)
                    rewardJavaLangString = (("+ ") + (dataScore));
                    // read "1".equals(data.finished)
                    dataFinished = "1".equals(dataFinished1JavaLangObjectNullDataTitle);

            // Bit 0x8 records a finished task and 0x4 an unfinished one. The 0x4 block below runs
            // only in the unfinished case, since 0x4 is cleared before each pass and set only
            // here.
            if ((dirtyFlags & 0x3L) != 0) {
                if(dataFinished) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                    // read (("+ ") + (data.score)) + (" ")
                    rewardJavaLangString = rewardJavaLangString + (" ");
                    // read ((("+ ") + (data.score)) + (" ")) + (taskReward.getResources().getString(R.string.gold))
                    rewardJavaLangString = rewardJavaLangString + taskReward.getResources().getString(R.string.gold);
                    // the button is selected while the task is not finished
                    taskBtnSelected = !dataFinished;
        }

        // Unfinished tasks split again: finished "0" shows task_status_0, and any other value,
        // null included, shows task_status_2. Bits 0x20 and 0x10 mark those two outcomes.
        if ((dirtyFlags & 0x4L) != 0) {

                    // read "0".equals(data.finished)
                    boolean dataFinished1JavaLangObjectNullDataFinished1JavaLangObjectNullDataTitle = "0".equals(dataFinished1JavaLangObjectNullDataTitle);
            if ((dirtyFlags & 0x4L) != 0) {
                if(dataFinished1JavaLangObjectNullDataFinished1JavaLangObjectNullDataTitle) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                    if(dataFinished1JavaLangObjectNullDataFinished1JavaLangObjectNullDataTitle) {
                            butStatusStrings1 = taskBtn.getResources().getString(R.string.task_status_0);
                    }
                    else {
                            butStatusStrings1 = taskBtn.getResources().getString(R.string.task_status_2);
                    }
                    butStatusStrings = butStatusStrings1;
        }

        if ((dirtyFlags & 0x3L) != 0) {
                    // Finished "1" shows task_status_1 and leaves the button unselected; otherwise
                    // the text chosen above is used and the button is selected.
                    if(dataFinished) {
                            dataFinishedRootOneTaskBtnAndroidStringTaskStatus1TaskBtnAndroidStringTaskStatus2 = taskBtn.getResources().getString(R.string.task_status_1);
                    }
                    else {
                            dataFinishedRootOneTaskBtnAndroidStringTaskStatus1TaskBtnAndroidStringTaskStatus2 = butStatusStrings;
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All five view updates happen only when bit 0x1 or 0x2 was set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskBtn, dataFinishedRootOneTaskBtnAndroidStringTaskStatus1TaskBtnAndroidStringTaskStatus2);
            this.taskBtn.setSelected(taskBtnSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskDescribe, dataContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskName, dataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskReward, rewardJavaLangString);
        }
    }
}
