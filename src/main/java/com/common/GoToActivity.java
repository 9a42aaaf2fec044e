/*
 * Routes the app to the next screen after a company link or a finished payment, using only static
 * methods and values saved in LSharePreference. payResult is the entry point after a payment. It
 * first asks gotoBuyWeb whether a saved "buy" value forces a fixed destination. If not, it
 * dispatches on the pay type code to payYuE, payZFB or payWX. Those three show the server tip as a
 * toast, then choose a target from iswebpay, flag and leixingzhi in that order, and most branches
 * close the current screen through MyApplication after starting the next one. The context passed
 * in must be an Activity whenever a branch closes it.
 */
package com.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.MyApplication;
import com.activity.ActivityCompany;
import com.activity.ActivityCompanyNew;
import com.activity.ActivityOrder;
import com.activity.ActivityOrderDetails;
import com.activity.ActivityPaySuccess;
import com.activity.ActivityWeb;
import com.friendcicle.RefreshFriendCicleEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 传入对应参数跳转不同的Activity
 */
public class GoToActivity {

    /**
     * 公司主页的入口(两个入口切换)
     *
     * @param mContext 上下文
     */
    public static void gotoCompany(Context mContext, Bundle bundle) {
        // A saved company_flag of exactly "1" opens ActivityCompanyNew; any other saved value
        // opens ActivityCompany, and the same bundle is passed to either.
        if (LSharePreference.getInstance(mContext).getString("company_flag").equals("1")) {
            CommonUntil.StartActivity(mContext, ActivityCompanyNew.class, bundle);
        } else {
            CommonUntil.StartActivity(mContext, ActivityCompany.class, bundle);
        }
    }

    /**
     * 支付成功回来时，若已设置buy则跳转对应页面
     *
     * @param mContext 上下文
     * @param tradenum 订单号
     * @param iswebpay 是否isweb模式
     * @param oid      订单id
     * @return 是否已跳转
     */
    public static boolean gotoBuyWeb(Context mContext, String tradenum, boolean iswebpay, String oid) {
        // A missing "buy" value reads as "", so the redirect happens only when a non-empty value
        // has been stored; the value itself is only tested for emptiness.
        String company = LSharePreference.getInstance(mContext).getString("buy", "");
       if (!CommonUntil.isEmpty(company)) {
           if (iswebpay) {
               Bundle mBundle = new Bundle();
               // Web-mode payments return to a server page whose URL joins Constant.APP_BASE_URL
               // with the user's token and the trade number, while flag and guideurl are sent as
               // empty strings.
               mBundle.putString("url", Constant.APP_BASE_URL+"?index.php&g=app&m=pay&a=successback&token=" +  UserUntil.getToken(mContext) +"&out_trade_no=" + tradenum );
               mBundle.putString("flag", "");
               mBundle.putString("guideurl", "");
               CommonUntil.StartActivity(mContext, ActivityWeb.class, mBundle);
               // Both branches start a screen but leave the current one open; payResult closes it
               // when it sees true.
               return true;
           }else {
               // Outside web mode the order details screen opens for the order id instead of the
               // trade number.
               Bundle mBundle = new Bundle();
               mBundle.putString("id", oid);
               CommonUntil.StartActivity(mContext, ActivityOrderDetails.class, mBundle);
               return true;
           }
       }
       // false tells payResult to fall through to the per-pay-type handling.
       return false;
    }

    /**
     * 微信支付宝 成功回来时
     *
     * @param mContext   上下文
     * @param paytype    对应的payway
     * @param leixingzhi 类型值，为1时跳转订单详情
     * @param tradeNum   订单号
     * @param oid        订单id
     * @param iswebpay   是否isweb模式
     * @param tiptext    接口返回的tips
     */
    public static void payResult(Context mContext, String paytype, String leixingzhi, String tradeNum, String oid,
                                 boolean iswebpay, String tiptext, String flag) {
        // When gotoBuyWeb redirects, it replaces all per-pay-type handling, including the toast.
        if (!gotoBuyWeb(mContext, tradeNum, iswebpay, oid)){
            // As the inline notes say, "101" is balance, "102" is Alipay and "103" is WeChat; any
            // other code matches no case, so nothing is shown and the screen stays open.
            switch (paytype) {
                case "101":
                    payYuE(mContext, leixingzhi, tradeNum, oid, iswebpay, tiptext, flag); // 余额支付成功
                    break;
                case "102":
                    payZFB(mContext, leixingzhi, tradeNum, oid, iswebpay, tiptext, flag);// 支付宝成功
                    break;
                case "103":
                    payWX(mContext, leixingzhi, tradeNum, oid, iswebpay, tiptext, flag);// 微信成功
                    break;
            }
        }else{
            // The screen that received the result is closed after gotoBuyWeb's screen has been
            // started; this cast needs mContext to be an Activity.
            MyApplication.getInstance().finishActivity((Activity) mContext);
        }
    }

    /**
     * Handles a balance payment with the same decision table that payZFB and payWX carry. Branch
     * order matters: flag is tested before leixingzhi, so flag "Mywallet" only closes the screen
     * even when leixingzhi is "1".
     */
    private static void payYuE(Context mContext, String leixingzhi, String tradeNum, String oid, boolean iswebpay,
                               String tiptext, String flag) {
        // The tip is shown before any branch, so it appears even in branches that navigate
        // nowhere.
        Toast.makeText(mContext, tiptext, Toast.LENGTH_SHORT).show();

        if (iswebpay) {
            // flag "Mywallet" closes the current screen without opening another.
            if (flag.equals("Mywallet")) {
                MyApplication.getInstance().finishActivity((Activity) mContext);
            } else if (flag.equals("ActivityWeb")) {
                // Posts a RefreshFriendCicleEvent tagged "activityweb" on the default EventBus;
                // here the current screen stays open, unlike in payWX.
                EventBus.getDefault().post(new RefreshFriendCicleEvent("activityweb"));
            } else if (!CommonUntil.isEmpty(leixingzhi) && leixingzhi.equals("1")) {
                Bundle mBundle = new Bundle();
                mBundle.putString("id", oid);
                CommonUntil.StartActivity(mContext, ActivityOrderDetails.class, mBundle);
                MyApplication.getInstance().finishActivity((Activity) mContext);
            } else {
                // In web mode the fallback is the pay-success screen keyed by the trade number,
                // not the order id.
                Bundle mBundle = new Bundle();
                mBundle.putString("id", tradeNum);
                CommonUntil.StartActivity(mContext, ActivityPaySuccess.class, mBundle);
                MyApplication.getInstance().finishActivity((Activity) mContext);
            }
        } else {
            // Outside web mode, flag "ActivityWeb" does nothing after the toast: no event is
            // posted and the screen stays open.
            if (flag.equals("Mywallet")) {
                MyApplication.getInstance().finishActivity((Activity) mContext);
            } else if (flag.equals("ActivityWeb")) {
                // 不做处理
            } else if (!CommonUntil.isEmpty(leixingzhi) && leixingzhi.equals("1")) {
                Bundle mBundle = new Bundle();
                mBundle.putString("id", oid);
                CommonUntil.StartActivity(mContext, ActivityOrderDetails.class, mBundle);
                MyApplication.getInstance().finishActivity((Activity) mContext);
            } else {
                // Outside web mode the fallback opens the order list with no extras.
                CommonUntil.StartActivity(mContext, ActivityOrder.class);
                MyApplication.getInstance().finishActivity((Activity) mContext);
            }
        }
    }

    /**
     * Alipay handling, with the same branches and the same order as payYuE.
     */
    public static void payZFB(Context mContext, String leixingzhi, String tradeNum, String oid, boolean iswebpay,
                              String tiptext, String flag) {
        Toast.makeText(mContext, tiptext, Toast.LENGTH_SHORT).show();

        if (iswebpay) {
            if (flag.equals("Mywallet")) {
                MyApplication.getInstance().finishActivity((Activity) mContext);
            } else if (flag.equals("ActivityWeb")) {
                EventBus.getDefault().post(new RefreshFriendCicleEvent("activityweb"));
            } else if (!CommonUntil.isEmpty(leixingzhi) && leixingzhi.equals("1")) {
                Bundle mBundle = new Bundle();
                mBundle.putString("id", oid);
                CommonUntil.StartActivity(mContext, ActivityOrderDetails.class, mBundle);
                MyApplication.getInstance().finishActivity((Activity) mContext);
            } else {
                Bundle mBundle = new Bundle();
                mBundle.putString("id", tradeNum);
                CommonUntil.StartActivity(mContext, ActivityPaySuccess.class, mBundle);
                MyApplication.getInstance().finishActivity((Activity) mContext);
            }
        } else {
            if (flag.equals("Mywallet")) {
                MyApplication.getInstance().finishActivity((Activity) mContext);
            } else if (flag.equals("ActivityWeb")) {
                // 不做处理
            } else if (!CommonUntil.isEmpty(leixingzhi) && leixingzhi.equals("1")) {
                Bundle mBundle = new Bundle();
                mBundle.putString("id", oid);
                CommonUntil.StartActivity(mContext, ActivityOrderDetails.class, mBundle);
                MyApplication.getInstance().finishActivity((Activity) mContext);
            } else {
                CommonUntil.StartActivity(mContext, ActivityOrder.class);
                MyApplication.getInstance().finishActivity((Activity) mContext);
            }
        }
    }

    /**
     * WeChat handling, matching payYuE except for the web-mode ActivityWeb branch below.
     */
    public static void payWX(Context mContext, String leixingzhi, String tradeNum, String oid, boolean iswebpay,
                             String tiptext, String flag) {
        Toast.makeText(mContext, tiptext, Toast.LENGTH_SHORT).show();

        if (iswebpay) {
            if (flag.equals("Mywallet")) {
                MyApplication.getInstance().finishActivity((Activity) mContext);
            } else if (flag.equals("ActivityWeb")) {
                EventBus.getDefault().post(new RefreshFriendCicleEvent("activityweb"));
                // Only this handler also closes the current screen after posting the refresh event
                // in web mode.
                MyApplication.getInstance().finishActivity((Activity) mContext);
            } else if (!CommonUntil.isEmpty(leixingzhi) && leixingzhi.equals("1")) {
                Bundle mBundle = new Bundle();
                mBundle.putString("id", oid);
                CommonUntil.StartActivity(mContext, ActivityOrderDetails.class, mBundle);
                MyApplication.getInstance().finishActivity((Activity) mContext);
            } else {
                Bundle mBundle = new Bundle();
                mBundle.putString("id", tradeNum);
                CommonUntil.StartActivity(mContext, ActivityPaySuccess.class, mBundle);
                MyApplication.getInstance().finishActivity((Activity) mContext);
            }
        } else {
            if (flag.equals("Mywallet")) {
                MyApplication.getInstance().finishActivity((Activity) mContext);
            } else if (flag.equals("ActivityWeb")) {
                // 不做处理
            } else if (!CommonUntil.isEmpty(leixingzhi) && leixingzhi.equals("1")) {
                Bundle mBundle = new Bundle();
                mBundle.putString("id", oid);
                CommonUntil.StartActivity(mContext, ActivityOrderDetails.class, mBundle);
                MyApplication.getInstance().finishActivity((Activity) mContext);
            } else {
                CommonUntil.StartActivity(mContext, ActivityOrder.class);
                MyApplication.getInstance().finishActivity((Activity) mContext);
            }
        }
    }

}
