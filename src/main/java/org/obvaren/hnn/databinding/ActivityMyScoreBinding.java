/*
 * Wraps the activity_my_score layout so callers reach its toolbar, text views, tab strip and pager
 * through final fields instead of repeated id lookups. Building goes inflate, then bind, then a
 * tag check, then the constructor, which maps nine slots and fills the fields. With no variables
 * declared, later rebinds change no view: the dirty flag is set by invalidateAll, read by
 * hasPendingBindings and reset by executeBindings, all under the instance's lock.
 */
package org.obvaren.hnn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.hnn.R;

public class ActivityMyScoreBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Assigns the eight ids to slots 1 to 8; for example, R.id.duihuan is slot 2, so the
        // constructor casts bindings[2] to TextView for duihuan, and R.id.viewpager in slot 8
        // becomes viewpager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.duihuan, 2);
        sViewsWithIds.put(R.id.tv_score, 3);
        sViewsWithIds.put(R.id.tv_1, 4);
        sViewsWithIds.put(R.id.tv_day, 5);
        sViewsWithIds.put(R.id.tv_2, 6);
        sViewsWithIds.put(R.id.tabs, 7);
        sViewsWithIds.put(R.id.viewpager, 8);
    }

    @NonNull
    public final TextView duihuan;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tvDay;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final ViewPager viewpager;

    /**
     * -1 sets all 64 bits, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    public ActivityMyScoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 equals the root's slot 0 plus eight mapped ids; the highest slot read below, 8, must
        // stay under this count.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.duihuan = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // After this the root's tag no longer equals the string bind requires, so the same view
        // cannot be bound twice.
        this.mboundView0.setTag(null);
        this.tabs = (TabLayout) bindings[7];
        this.toolbar = (Toolbar) bindings[1];
        this.tv1 = (TextView) bindings[4];
        this.tv2 = (TextView) bindings[6];
        this.tvDay = (TextView) bindings[5];
        this.tvScore = (TextView) bindings[3];
        this.viewpager = (ViewPager) bindings[8];
        this.setRootTag(root);
        // Must come after every field is assigned and the root tag set, since it asks for a rebind
        // of this fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty bit in use, since the layout has nothing else to track.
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
        // Accepts any id without storing it; no view depends on a variable here.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for every field, matching the zero field count given to the
        // superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The local copy is taken and the shared flag zeroed under one lock, which is what
            // lets hasPendingBindings turn false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMyScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding for the layout id and may attach the inflated tree to
        // root when attachToRoot is true.
        return (ActivityMyScoreBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_score, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The null parent and false attach flag leave the new tree standalone; bind then checks
        // its tag.
        return bind(inflater.inflate(R.layout.activity_my_score, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyScoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyScoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails for a missing tag, a tag from another layout, or a root whose tag the constructor
        // has already cleared.
        if (!"layout/activity_my_score_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyScoreBinding(bindingComponent, view);
    }
}
