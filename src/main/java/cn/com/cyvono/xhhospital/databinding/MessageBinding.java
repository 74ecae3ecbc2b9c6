/*
 * Binds a MessageCenterBean.Center to a message row: source and content go straight to their text
 * views, and the int count is turned into text for numText. setMessage stores the object and sets
 * dirty bit 0x1, invalidateAll sets 0x2, and executeBindings takes and clears those bits under the
 * lock before reading the getters and writing the texts. With no message the source and content
 * are cleared while the count shows "0".
 */
package cn.com.cyvono.xhhospital.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.bean.MessageCenterBean.Center;

public class MessageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView contentText;
    @NonNull
    private final TextView numText;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    private final TextView sourceText;
    private Center mMessage;

    private long mDirtyFlags = -1L;

    public MessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four tagged slots: 0 root, 1 source, 2 content, 3 count; each cast below relies on this
        // order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        this.sourceText = (TextView) bindings[1];
        this.sourceText.setTag(null);
        this.contentText = (TextView) bindings[2];
        this.contentText.setTag(null);
        this.numText = (TextView) bindings[3];
        this.numText.setTag(null);
        // The child views' binding tags were cleared above, and the root now carries this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 forces a full pass because executeBindings tests only against the mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            // The cast throws ClassCastException on a type other than Center; null is accepted.
            setMessage((Center) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessage(@Nullable Center message) {
        this.mMessage = message;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings, so several calls before the pass collapse into
        // one update with the last message.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock keeps a concurrent setMessage pending
            // for the next pass instead of dropping it.
            mDirtyFlags = 0;
        }
        int messageNum = 0;
        java.lang.String messageContent = null;
        java.lang.String messageSource = null;
        java.lang.String messageNumplus = null;
        cn.com.cyvono.xhhospital.bean.MessageCenterBean.Center message = mMessage;

        if ((dirtyFlags & 0x3L) != 0) {



                // Without a message messageNum stays 0, which is why the count reads "0" instead
                // of going blank.
                if (message != null) {
                    // read message.Num
                    messageNum = message.getNum();
                    // read message.Content
                    messageContent = message.getContent();
                    // read message.Source
                    messageSource = message.getSource();
                }


            // The count becomes a String so it can go through the CharSequence text adapter; 5
            // becomes "5".
            messageNumplus = String.valueOf(messageNum);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.sourceText, messageSource);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, messageContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.numText, messageNumplus);
        }
    }

    @Nullable
    public static MessageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a root with this layout tag is accepted; any other tag throws before a binding is
        // built.
        if (!"layout/item_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageBinding(component, view);
    }
}
