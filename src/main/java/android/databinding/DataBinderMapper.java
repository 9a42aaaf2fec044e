/*
 * Resolves layout resource ids and root-view tags to generated binding classes for four activity
 * layouts. A tag such as "layout/activity_my_score_0" is turned into a layout id by getLayoutId,
 * and that id picks the matching bind call in getDataBinder. Anything it does not recognise yields
 * null or 0.
 */
package android.databinding;

import android.view.View;

import org.obvaren.hnn.R;
import org.obvaren.hnn.databinding.ActivityMyMessageBinding;
import org.obvaren.hnn.databinding.ActivityMyPaymentDetailsBinding;
import org.obvaren.hnn.databinding.ActivityMyScoreBinding;
import org.obvaren.hnn.databinding.ActivityMySelectAccountBinding;

/**
 * Maps the app's binding layouts to their binding classes, as the data-binding compiler would generate it.
 */
class DataBinderMapper {

    static final int TARGET_MIN_SDK = 16;

    /**
     * Each branch binds the existing view through that binding's static bind, using the given
     * component. A layout id outside the four known ones returns null, so callers must treat null
     * as no binding.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.activity_my_message) {
            return ActivityMyMessageBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_my_payment_details) {
            return ActivityMyPaymentDetailsBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_my_score) {
            return ActivityMyScoreBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_my_select_account) {
            return ActivityMySelectAccountBinding.bind(view, bindingComponent);
        }
        return null;
    }

    /**
     * No layout here binds from several root views, so this overload always returns null.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_my_message_0":
                return R.layout.activity_my_message;
            case "layout/activity_my_payment_details_0":
                return R.layout.activity_my_payment_details;
            case "layout/activity_my_score_0":
                return R.layout.activity_my_score;
            case "layout/activity_my_select_account_0":
                return R.layout.activity_my_select_account;
        }
        return 0;
    }

    String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
