/*
 * Binds a ProjectListBean.Project to a card: four ItemViews receive the budget, collect, expend
 * and total values as their content text, and codeText shows the project's name and code joined as
 * "name\n(code)". nameText is found by id and gets no value here. setProject stores the project
 * and sets dirty bit 0x1, invalidateAll sets 0x2, and executeBindings takes and clears those bits
 * under the lock before reading the getters and writing the views.
 */
package cn.com.cyvono.xhhospital.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.bean.ProjectListBean.Project;
import cn.com.cyvono.xhhospital.widget.ItemView;

public class ProjectBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // layout_name has no binding expression, so it is placed by id into slot 6 and keeps its
        // own tag.
        sViewsWithIds.put(R.id.layout_name, 6);
    }

    @NonNull
    public final ItemView budgetView;
    @NonNull
    public final ItemView collectView;
    @NonNull
    public final ItemView expendView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ItemView totalView;
    @NonNull
    private final CardView root;
    @NonNull
    private final TextView codeText;
    private Project mProject;

    private long mDirtyFlags = -1L;

    public ProjectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots 1 to 5 come from binding tags: 1 codeText, 2 total, 3 expend, 4 budget, 5 collect;
        // slot 6 comes from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.budgetView = (ItemView) bindings[4];
        this.budgetView.setTag(null);
        this.collectView = (ItemView) bindings[5];
        this.collectView.setTag(null);
        this.expendView = (ItemView) bindings[3];
        this.expendView.setTag(null);
        this.totalView = (ItemView) bindings[2];
        this.totalView.setTag(null);
        this.root = (CardView) bindings[0];
        this.codeText = (TextView) bindings[1];
        this.codeText.setTag(null);
        this.nameText = (TextView) bindings[6];
        // The root now carries this binding; nameText, mapped by id, was not tag-cleared above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 rewrites all five bound views on the next pass, since executeBindings tests only
            // against the mask 0x3.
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
            // A non-Project object under id 2 throws ClassCastException; null empties the card.
            setProject((Project) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setProject(@Nullable Project project) {
        this.mProject = project;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged reports the change to listeners, and requestRebind schedules the
        // pass rather than running it now.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock keeps a concurrent setProject pending for the next
            // pass instead of losing it.
            mDirtyFlags = 0;
        }
        java.lang.String projectCollect = null;
        java.lang.String projectBudget = null;
        java.lang.String projectName = null;
        java.lang.String projectExpend = null;
        java.lang.String projectTotal = null;
        java.lang.String projectCodeplus = null;
        cn.com.cyvono.xhhospital.bean.ProjectListBean.Project project = mProject;

        if ((dirtyFlags & 0x3L) != 0) {



                if (project != null) {
                    // read project.Total
                    projectTotal = project.getTotal();
                    // read project.Expend
                    projectExpend = project.getExpend();
                    // read project.Name
                    projectName = project.getName();
                    // read project.Budget
                    projectBudget = project.getBudget();
                    // read project.Collect
                    projectCollect = project.getCollect();
                    // read project.Code
                    projectCodeplus = project.getCode();
                }


            // The code read above is folded into the combined label: name "Lab" and code "P01"
            // give "Lab\n(P01)". With no project both parts are null and the label reads
            // "null\n(null)".
            projectCodeplus = ((projectName) + ("\n(")) + (projectCodeplus);
        if((dirtyFlags & 0x3L) != 0) {
                // The closing parenthesis is added in a second step; the test always holds here
                // because the enclosing block already required it.
                projectCodeplus = (projectCodeplus) + (")");
        }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the content text of each ItemView is set; their left texts are left as they
            // are.
            this.budgetView.setContent_text(projectBudget);
            this.collectView.setContent_text(projectCollect);
            this.expendView.setContent_text(projectExpend);
            this.totalView.setContent_text(projectTotal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.codeText, projectCodeplus);
        }
    }

    @Nullable
    public static ProjectBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Any root without this layout tag throws before a binding is created.
        if (!"layout/item_project_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProjectBinding(component, view);
    }
}
