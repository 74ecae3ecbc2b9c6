/*
 * A horizontal row built in code with three views: a label, a content text that takes all
 * remaining width, and an optional trailing icon. The constructor creates and adds the views in
 * that order and then fills them from the ItemView styleable attributes. The public setters change
 * the same views later. Only the label text has a getter.
 */
package cn.com.cyvono.xhhospital.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.util.DisplayUtils;

/**
 * 一行条目：左侧标签、内容文字和右侧图标
 */
public class ItemView extends LinearLayout {
    private final TextView leftView;
    private final TextView contentView;
    private final ImageView rightView;

    public ItemView(Context context) {
        // Code-built rows pass null attributes, so the texts start empty and the icon starts
        // hidden.
        this(context, null);
    }

    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 5 dp of spacing, used above and below each text and doubled to the left of the content.
        int space = DisplayUtils.dpToPx(context, 5);

        leftView = new TextView(context);
        leftView.setPadding(0, space, 0, space);
        contentView = new TextView(context);
        contentView.setPadding(space * 2, space, 0, space);
        rightView = new ImageView(context);
        addView(leftView);
        // Zero width with weight 1 makes the content stretch and push the icon to the far end.
        addView(contentView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightView);

        // Attributes not set in XML read as null, which the setters accept.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ItemView);
        setLeft_text(attributes.getString(R.styleable.ItemView_left_text));
        setContent_text(attributes.getString(R.styleable.ItemView_content_text));
        setRightIcon(attributes.getDrawable(R.styleable.ItemView_right_icon));
        // Recycled only after all three values are read.
        attributes.recycle();
    }

    public void setLeft_text(String text) {
        leftView.setText(text);
    }

    public String getLeft_text() {
        // The text is converted to a String, so a row whose label was set to null returns an empty
        // string.
        return leftView.getText().toString();
    }

    public void setContent_text(String text) {
        contentView.setText(text);
    }

    public void setRightIcon(Drawable icon) {
        rightView.setImageDrawable(icon);
        // GONE rather than INVISIBLE, so no space is reserved when there is no icon.
        rightView.setVisibility(icon == null ? GONE : VISIBLE);
    }
}
