// Stand-in for the androidx.databinding runtime (not served by any registry here).
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps the layouts of one module to their binding classes. DataBindingUtil asks the app's mapper
 * and the mappers it lists in collectDependencies().
 */
public abstract class DataBinderMapper {

    /** Returns the binding for a layout of this module, or null when the layout is not its own. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** Turns a root tag "layout/<name>_0" into the layout id, or 0 when the tag is not its own. */
    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
