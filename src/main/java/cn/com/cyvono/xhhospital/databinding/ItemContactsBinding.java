/*
 * Binds one ContactsListBean.Contact to a row that shows dept, usercode and username, with a check
 * image shown only when the contact is checked. The constructor maps five views by index and calls
 * invalidateAll(), so the first pass writes them all; userNameText is public so callers can reach
 * it. setContact() sets bit 0 and requests a rebind. executeBindings() takes and clears the flags
 * under the lock, reads the contact's fields, and sets the texts and the image visibility
 * together.
 */
package cn.com.cyvono.xhhospital.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.bean.ContactsListBean;

public class ItemContactsBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final ImageView checkImage;
    private final TextView deptText;
    private final TextView userCodeText;
    public final TextView userNameText;
    private final LinearLayout rootLayout;
    // variables
    private ContactsListBean.Contact contact;
    // runtime: bit 0 = bound variable changed, bit 1 = full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemContactsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are five slots: 0 is the root, 1 is username, 2 is usercode, 3 is dept and 4 is
        // the check image.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.checkImage = (ImageView) bindings[4];
        this.checkImage.setTag(null);
        this.deptText = (TextView) bindings[3];
        this.deptText.setTag(null);
        this.userCodeText = (TextView) bindings[2];
        this.userCodeText.setTag(null);
        this.userNameText = (TextView) bindings[1];
        this.userNameText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 and drops any pending 0x1. executeBindings() tests both bits with
                // one mask, so the next pass still rewrites every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 2 is accepted, and other ids return false. A value of the wrong type throws
        // ClassCastException.
        switch (variableId) {
            case 2 :
                setContact((cn.com.cyvono.xhhospital.bean.ContactsListBean.Contact) variable);
                return true;
        }
        return false;
    }

    public void setContact(ContactsListBean.Contact contact) {
        this.contact = contact;
        synchronized(this) {
            // Bit 0 marks a changed contact. 0x2 | 0x1 = 0x3, and executeBindings() clears both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the reset share the lock, so a setContact() call during the pass starts
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand for the no-contact case: unchecked, null texts and visibility 0.
        boolean contactIsChecked = false;
        java.lang.String contactUsername = null;
        int checkImageVisibility = 0;
        java.lang.String contactDept = null;
        java.lang.String contactUsercode = null;
        cn.com.cyvono.xhhospital.bean.ContactsListBean.Contact contact = this.contact;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null contact keeps contactIsChecked false. The image then ends up GONE and all
                // three texts are cleared.
                if (contact != null) {
                    // read contact.dept
                    contactDept = contact.getDept();
                    // read contact.usercode
                    contactUsercode = contact.getUsercode();
                    // read contact.username
                    contactUsername = contact.getUsername();
                    // read contact.isChecked()
                    contactIsChecked = contact.isChecked();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(contactIsChecked) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read contact.isChecked() ? View.VISIBLE : View.GONE
                checkImageVisibility = ((contactIsChecked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.deptText, contactDept);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userCodeText, contactUsercode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, contactUsername);
            this.checkImage.setVisibility(checkImageVisibility);
        }
    }
    public static ItemContactsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is missing or different, throwing before any view is cast.
        if (!"layout/item_contacts_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemContactsBinding(bindingComponent, view);
    }
}
