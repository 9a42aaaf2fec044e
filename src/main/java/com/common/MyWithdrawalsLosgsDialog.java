/*
 * Shows a centered, untitled dialog built from dialog_my_withdrawals_losgs with one explanation
 * text, at 90% of the screen width. Each initShow call replaces the stored Dialog with a new one.
 * The context must be an Activity, whose window manager gives the display width.
 */
package com.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import org.obvaren.hnn.R;

public class MyWithdrawalsLosgsDialog {

    private Dialog mDialog;
    private Activity mActivity;
    private Context mContext;

    public void initShow(Context context, String explain) {
        mContext = context;
        mActivity = (Activity) context;
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.dialog_my_withdrawals_losgs, null);
        mDialog.setContentView(view);
        Window dialogWindow = mDialog.getWindow();

        TextView tv_explain = view.findViewById(R.id.tv_explain);
        tv_explain.setText(explain);
        WindowManager m = mActivity.getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // The product is truncated to an int, so a 720 px display gives 648 px.
        p.width = (int) (d.getWidth() * 0.9); // 宽度设置为屏幕宽度90%
        dialogWindow.setGravity(Gravity.CENTER);
        mDialog.onWindowAttributesChanged(p);
        // The changed parameters are applied to the window before show(), so the dialog first
        // appears at its final width.
        dialogWindow.setAttributes(p);
        mDialog.show();
    }
}
