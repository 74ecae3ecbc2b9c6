/*
 * Binds a group message row to a GroupMessageBean.Group, copying the person, content, date string
 * and flag into four text views. setGroup stores the group and sets dirty bit 0x1, and markDirty
 * sets 0x2. executeBindings snapshots and clears the bits under the lock, then writes the views if
 * either bit was set. The avatar and unread views are public, and this binding never writes them.
 */
package cn.com.cyvono.xhhospital.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.bean.GroupMessageBean;

public class ItemGroupMessageBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps two view ids that have no binding expressions to slots 5 and 6 of the mapBindings
     * array, so they are found without data tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView avatarView;
    private final LinearLayout rootLayout;
    private final TextView personView;
    private final TextView contentView;
    private final TextView dateView;
    private final TextView flagView;
    public final TextView unreadView;
    private GroupMessageBean.Group group;
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.avatar_view, 5);
        sViewsWithIds.put(R.id.unread_view, 6);
    }

    public ItemGroupMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: 0 is the root, 1 to 4 are the bound text views, 5 the avatar and 6 the
        // unread view. Only 1 to 4 have their tags cleared.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.avatarView = (ImageView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.personView = (TextView) bindings[1];
        this.personView.setTag(null);
        this.contentView = (TextView) bindings[2];
        this.contentView.setTag(null);
        this.dateView = (TextView) bindings[3];
        this.dateView.setTag(null);
        this.flagView = (TextView) bindings[4];
        this.flagView.setTag(null);
        this.unreadView = (TextView) bindings[6];
        setRootTag(root);

        // rebind dirty views
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            // Replaces any pending bits with 0x2, which still matches the 0x3 mask, so the next
            // executeBindings writes every bound view.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Variable id 2 is this layout's group variable; any other id is rejected with false.
            case 2:
                setGroup((GroupMessageBean.Group) variable);
                return true;
            default:
                return false;
        }
    }

    public void setGroup(GroupMessageBean.Group group) {
        // notifyPropertyChanged and requestRebind defer the view writes to executeBindings.
        this.group = group;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String groupContent = null;
        String groupFlag = null;
        String groupDateStr = null;
        String groupPerson = null;
        GroupMessageBean.Group boundGroup = this.group;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null group all four strings stay null, and null is written into the text
            // views instead of keeping a previous row's text.
            if (boundGroup != null) {
                // read group.content
                groupContent = boundGroup.getContent();
                // read group.flag
                groupFlag = boundGroup.getFlag();
                // read group.dateStr
                groupDateStr = boundGroup.getDateStr();
                // read group.person
                groupPerson = boundGroup.getPerson();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Either dirty bit rewrites all four texts.
            TextViewBindingAdapter.setText(this.personView, groupPerson);
            TextViewBindingAdapter.setText(this.contentView, groupContent);
            TextViewBindingAdapter.setText(this.dateView, groupDateStr);
            TextViewBindingAdapter.setText(this.flagView, groupFlag);
        }
    }
    public static ItemGroupMessageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views whose tag is not this layout's, before the constructor casts anything.
        if (!"layout/item_group_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGroupMessageBinding(bindingComponent, view);
    }


}
