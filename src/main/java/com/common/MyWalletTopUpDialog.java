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

public class MyWalletTopUpDialog {

    private Dialog mDialog;
    private Activity mActivity;
    private Context mContext;

    public void initShow(Context context, String copyright, String endtime, String rule) {
        mContext = context;
        mActivity = (Activity) context;
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.dialog_my_wallet_topup, null);
        mDialog.setContentView(view);
        TextView tv_rule = view.findViewById(R.id.tv_rule);
        TextView tv_end_time = view.findViewById(R.id.tv_end_time);
        TextView tv_copyright = view.findViewById(R.id.tv_copyright);
        tv_rule.setText(rule);
        tv_end_time.setText(endtime);
        tv_copyright.setText(copyright);

        Window dialogWindow = mDialog.getWindow();
        WindowManager m = mActivity.getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // On a display 1080 px wide, the dialog is (int)(1080 * 0.9) = 972 px wide; the height
        // keeps the window's current value.
        p.width = (int) (d.getWidth() * 0.9); // 宽度设置为屏幕宽度90%
        dialogWindow.setGravity(Gravity.CENTER);
        mDialog.onWindowAttributesChanged(p);
        dialogWindow.setAttributes(p);
        mDialog.show();
    }
}
