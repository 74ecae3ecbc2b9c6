// Stands in for the Android data binding runtime (android.databinding.adapters.TextViewBindingAdapter),
// which is not served.
package android.databinding.adapters;

import android.widget.TextView;

public class TextViewBindingAdapter {

    /** Sets the text only when it differs from the shown one. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == null ? oldText.length() != 0 : !text.toString().contentEquals(oldText)) {
            view.setText(text);
        }
    }
}
