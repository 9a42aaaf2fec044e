/*
 * Gives typed access to the views of the activity_my_message layout: the static inflate and bind
 * methods produce a view tree, check its root tag, and run the constructor, which looks up
 * eighteen views by id plus the root and stores each in a final field. The layout declares no
 * binding variables, so the remaining methods only track whether a rebind is pending.
 * invalidateAll sets the dirty flag, executeBindings clears it and hasPendingBindings reads it,
 * each under the instance lock.
 */
package org.obvaren.hnn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obvaren.hnn.R;

public class ActivityMyMessageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.rl_company_online, 3);
        sViewsWithIds.put(R.id.iv_company_chat_online, 4);
        sViewsWithIds.put(R.id.tv_company_name, 5);
        sViewsWithIds.put(R.id.tv_company_num, 6);
        sViewsWithIds.put(R.id.chat_online, 7);
        sViewsWithIds.put(R.id.iv_chat_online, 8);
        sViewsWithIds.put(R.id.tv_user_num, 9);
        sViewsWithIds.put(R.id.industry_circle, 10);
        sViewsWithIds.put(R.id.iv_industry_circle, 11);
        sViewsWithIds.put(R.id.tvindustry_circle, 12);
        sViewsWithIds.put(R.id.news_message, 13);
        sViewsWithIds.put(R.id.iv_news_message, 14);
        sViewsWithIds.put(R.id.tvnews_message, 15);
        sViewsWithIds.put(R.id.mail_message, 16);
        sViewsWithIds.put(R.id.iv_mail_message, 17);
        sViewsWithIds.put(R.id.tvmail_message, 18);
    }

    @NonNull
    public final RelativeLayout chatOnline;
    @NonNull
    public final RelativeLayout industryCircle;
    @NonNull
    public final ImageView ivChatOnline;
    @NonNull
    public final ImageView ivCompanyChatOnline;
    @NonNull
    public final ImageView ivIndustryCircle;
    @NonNull
    public final ImageView ivMailMessage;
    @NonNull
    public final ImageView ivNewsMessage;
    @NonNull
    public final RelativeLayout mailMessage;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout newsMessage;
    @NonNull
    public final SwipeRefreshLayout refresh;
    @NonNull
    public final RelativeLayout rlCompanyOnline;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvCompanyName;
    @NonNull
    public final TextView tvCompanyNum;
    @NonNull
    public final TextView tvUserNum;
    @NonNull
    public final TextView tvindustryCircle;
    @NonNull
    public final TextView tvmailMessage;
    @NonNull
    public final TextView tvnewsMessage;

    /**
     * Starts at -1 with every bit set, so the binding already counts as pending before the
     * constructor's invalidateAll narrows the flag to 1.
     */
    private long mDirtyFlags = -1;

    public ActivityMyMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 19 sizes the array for slot 0 plus slots 1 to 18 from sViewsWithIds; adding a view means
        // adding an id above and raising this count.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.chatOnline = (RelativeLayout) bindings[7];
        this.industryCircle = (RelativeLayout) bindings[10];
        this.ivChatOnline = (ImageView) bindings[8];
        this.ivCompanyChatOnline = (ImageView) bindings[4];
        this.ivIndustryCircle = (ImageView) bindings[11];
        this.ivMailMessage = (ImageView) bindings[17];
        this.ivNewsMessage = (ImageView) bindings[14];
        this.mailMessage = (RelativeLayout) bindings[16];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked on this view, so a second bind on the same root
        // fails the tag check.
        this.mboundView0.setTag(null);
        this.newsMessage = (RelativeLayout) bindings[13];
        this.refresh = (SwipeRefreshLayout) bindings[2];
        this.rlCompanyOnline = (RelativeLayout) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        this.tvCompanyName = (TextView) bindings[5];
        this.tvCompanyNum = (TextView) bindings[6];
        this.tvUserNum = (TextView) bindings[9];
        this.tvindustryCircle = (TextView) bindings[12];
        this.tvmailMessage = (TextView) bindings[18];
        this.tvnewsMessage = (TextView) bindings[15];
        // Stores this binding on the root view so it can be found from the view later.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the same monitor that executeBindings uses for its read-and-clear, so
            // this write cannot fall between that read and that clear.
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
        // The layout has no variables, so nothing is stored and true comes back for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were passed to the superclass, so no field change can call for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flag in one locked step; hasPendingBindings then reports false
        // until invalidateAll runs again, and no view is changed.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMyMessageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_message, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then routes through bind so the tag check still
        // runs.
        return bind(inflater.inflate(R.layout.activity_my_message, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or one from another layout fails here; calling equals on the literal keeps a
        // null tag from raising a NullPointerException, so the RuntimeException below is thrown
        // instead.
        if (!"layout/activity_my_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyMessageBinding(bindingComponent, view);
    }
}
