// Stand-in for PickerView (com.contrarywind:Android-PickerView): told which option was picked.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** Only the first level is offered, so options2 and options3 are 0. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
