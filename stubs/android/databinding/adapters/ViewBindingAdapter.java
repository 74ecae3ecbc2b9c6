// Stands in for the Android data binding runtime (android.databinding.adapters.ViewBindingAdapter),
// which is not served.
package android.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
