// Stands in for the Android data binding runtime (android.databinding.DynamicUtil), which is not
// served.
package android.databinding;

import android.view.View;

public class DynamicUtil {

    public static int getColorFromResource(View root, int resourceId) {
        // Calls Context.getColor on every API level, while the library falls back to
        // Resources.getColor below API 23.
        return root.getContext().getColor(resourceId);
    }
}
