// Stands in for the Android data binding runtime (android.databinding.DataBindingUtil), which is not
// served: only the members this app calls.
package android.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        return setContentView(activity, layoutId, null);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId,
            DataBindingComponent bindingComponent) {
        activity.setContentView(layoutId);
        ViewGroup content = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Only the content view's first child is bound, unlike the library, which binds every view
        // a merge layout adds.
        return (T) DataBinderMapper.getDataBinder(bindingComponent, content.getChildAt(0), layoutId);
    }

    /** Picks the binding class from the root's "layout/..._0" tag. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        Object tag = root.getTag();
        if (!(tag instanceof String)) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        return (T) DataBinderMapper.getDataBinder(null, root, (String) tag);
    }
}
