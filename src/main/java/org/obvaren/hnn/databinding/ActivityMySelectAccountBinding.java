/*
 * Keeps direct references to the toolbar, manage button, swipe refresh container and list of the
 * activity_my_select_account layout, filled once by the constructor after bind confirms the root
 * tag. Because the layout binds no variables, the class's state is a single dirty flag: set by
 * invalidateAll, reported by hasPendingBindings and cleared by executeBindings under the instance
 * lock.
 */
package org.obvaren.hnn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import org.obvaren.hnn.R;

public class ActivityMySelectAccountBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers used by the constructor; for example, R.id.btn_manage is slot 2 and becomes
        // btnManage, and R.id.rv_view is slot 4 and becomes rvView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btn_manage, 2);
        sViewsWithIds.put(R.id.swipe, 3);
        sViewsWithIds.put(R.id.rv_view, 4);
    }

    @NonNull
    public final Button btnManage;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvView;
    @NonNull
    public final SwipeRefreshLayout swipe;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Begins with all bits set, so the binding reports pending work from the start.
     */
    private long mDirtyFlags = -1;

    public ActivityMySelectAccountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 leaves slot 0 for the root and slots 1 to 4 for the mapped ids; each new id needs a
        // higher count.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnManage = (Button) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that bind matched, so rebinding this root through bind throws.
        this.mboundView0.setTag(null);
        this.rvView = (RecyclerView) bindings[4];
        this.swipe = (SwipeRefreshLayout) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        // Ties the binding to the root view before the first rebind is requested.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single flag bit inside the lock shared with executeBindings and
            // hasPendingBindings.
            mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables declared, the argument is dropped and success is reported for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this returns false and triggers no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and zeroes the flag together, which ends the pending state reported by
            // hasPendingBindings.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMySelectAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMySelectAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMySelectAccountBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_select_account, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMySelectAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMySelectAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates a detached tree and sends it through bind, so its root tag is checked before
        // the constructor runs.
        return bind(inflater.inflate(R.layout.activity_my_select_account, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMySelectAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMySelectAccountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout passes; a null, foreign or already-cleared tag leads
        // to the RuntimeException.
        if (!"layout/activity_my_select_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMySelectAccountBinding(bindingComponent, view);
    }
}
