/*
 * Binds a StockTakingPersonList.Person to a row whose only bound view is nameText, which shows the
 * name and code joined by "--". The avatar image is found by id and exposed as a public field but
 * gets no value here. setPerson stores the person and sets dirty bit 0x1, invalidateAll sets 0x2,
 * and executeBindings takes and clears those bits under the lock before building and writing the
 * label.
 */
package cn.com.cyvono.xhhospital.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.bean.StockTakingPersonList.Person;

public class StockTakingPersonBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // layout_avatar has no binding expression, so it is placed by id into slot 2 and keeps its
        // tag.
        sViewsWithIds.put(R.id.layout_avatar, 2);
    }

    @NonNull
    public final ImageView avatar;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final RelativeLayout root;
    private Person mPerson;

    private long mDirtyFlags = -1L;

    public StockTakingPersonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root and slot 1 the tagged nameText; slot 2 comes from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.avatar = (ImageView) bindings[2];
        this.root = (RelativeLayout) bindings[0];
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 forces the label to be rebuilt, since executeBindings tests only against the
            // mask 0x3.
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
            // A non-Person object throws ClassCastException; other ids return false and leave the
            // flags alone.
            setPerson((Person) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPerson(@Nullable Person person) {
        this.mPerson = person;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings, so several setPerson calls before the pass end
        // in one update with the last person.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing under the lock keeps a concurrent setPerson pending for the next
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String personCodename = null;
        java.lang.String personCode = null;
        java.lang.String personName = null;
        cn.com.cyvono.xhhospital.bean.StockTakingPersonList.Person person = mPerson;

        if ((dirtyFlags & 0x3L) != 0) {



                if (person != null) {
                    // read person.Name
                    personName = person.getName();
                    // read person.Code
                    personCode = person.getCode();
                }


            // String concatenation prints null as "null": name "Ann" and code "7" give "Ann--7",
            // and a missing person gives "null--null".
            personCodename = personName + "--";
        personCodename = personCodename + personCode;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, personCodename);
        }
    }

    @Nullable
    public static StockTakingPersonBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a root carrying this exact layout tag is accepted; anything else throws a
        // RuntimeException naming the tag found.
        if (!"layout/item_stock_tading_person_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StockTakingPersonBinding(component, view);
    }
}
