package org.obvaren.hnn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.activity.ActivityOrderDelivery;
import com.activity.ActivityOrderManageDetail;
import com.adapter.OrderManageCloseReasonSelectAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SellerOrderTest extends ServerCase {

    /**
     * Each confirming action is expected to show an appcompat AlertDialog, and this takes the
     * latest one shown.
     */
    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The view that the presenter put into its dialog. */
    private static Object content() {
        // R.id.custom is the frame in which AlertDialog places a view set with setView, so its
        // first child is the presenter's own view.
        return ((ViewGroup) dialog().findViewById(R.id.custom)).getChildAt(0);
    }

    /**
     * Clicks the positive button, then waits until the latest toast equals the server's hint, so
     * the next step runs only after the reply has been handled.
     */
    private static void confirm(String hint) throws InterruptedException {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> hint.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * findViewHolderForLayoutPosition gives null for a position not yet laid out, so callers first
     * wait until all three rows exist.
     */
    private static CheckBox box(RecyclerView reasons, int position) {
        return reasons.findViewHolderForLayoutPosition(position).itemView.findViewById(R.id.checkbox);
    }

    /**
     * The summary TextView that the assertions read for the status text and the price.
     */
    private static String summary(ActivityOrderManageDetail screen) {
        return ((TextView) screen.findViewById(R.id.tv_order)).getText().toString();
    }

    @Test
    public void changePriceOffersTheGoodsPriceAndPostsTheNewOne() throws Exception {
        ActivityOrderManageDetail screen = open(ActivityOrderManageDetail.class, "1");
        action(screen, R.string.tips_changeprice).performClick();
        ViewGroup fields = (ViewGroup) content();
        EditText price = (EditText) fields.getChildAt(0);
        assertEquals("100.00", price.getText().toString());
        assertEquals("5.00", ((EditText) fields.getChildAt(1)).getText().toString());
        price.setText("80");
        confirm("改价成功");
        waitFor(() -> summary(screen).endsWith("85.00"));
    }

    @Test
    public void closeKeepsOneChosenReasonAndPostsIt() throws Exception {
        ActivityOrderManageDetail screen = open(ActivityOrderManageDetail.class, "1");
        action(screen, R.string.tips_close).performClick();
        RecyclerView reasons = (RecyclerView) content();
        waitFor(() -> reasons.getChildCount() == 3);
        box(reasons, 0).performClick();
        waitFor(() -> !box(reasons, 0).isEnabled());
        box(reasons, 1).performClick();
        waitFor(() -> box(reasons, 0).isEnabled());
        assertTrue(box(reasons, 1).isChecked() && !box(reasons, 1).isEnabled() && !box(reasons, 0).isChecked());
        assertEquals(Arrays.asList("信息填写错误，重新下单"), ((OrderManageCloseReasonSelectAdapter) reasons.getAdapter()).list);

        // The server stores the chosen reason on close, and the look-reason action is expected to
        // pass it on as the "reason" extra.
        confirm("订单已关闭");
        assertEquals("CLOSED", server.state("1"));
        waitFor(() -> summary(screen).startsWith("已关闭"));
        action(screen, R.string.tips_look_reason).performClick();
        assertEquals("信息填写错误，重新下单", shadowOf(screen).getNextStartedActivity().getStringExtra("reason"));
    }

    @Test
    public void remindBuyerPostsWithoutADialog() throws Exception {
        ActivityOrderManageDetail screen = open(ActivityOrderManageDetail.class, "1");
        action(screen, R.string.tips_remind_buyer).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        waitFor(() -> "已提醒买家".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void remittanceOffersThePaidAmountAndMarksTheRefundRemitted() throws Exception {
        ActivityOrderManageDetail screen = open(ActivityOrderManageDetail.class, "6");
        action(screen, R.string.tips_agree_dakuang).performClick();
        confirm("已打款105.00");
        assertEquals("REMITTED", server.state("6"));
        waitFor(() -> summary(screen).startsWith("已打款"));
    }

    @Test
    public void agreeRefundAsksFirst() throws Exception {
        ActivityOrderManageDetail screen = open(ActivityOrderManageDetail.class, "5");
        action(screen, R.string.tips_agree_refund).performClick();
        assertEquals(screen.getString(R.string.tips_confirm_operation),
                ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        confirm("已同意退款");
        assertEquals("REFUND_AGREED", server.state("5"));
    }

    @Test
    public void deliveryOpensTheDeliveryScreenAndEachLabelHasItsIcon() throws Exception {
        ActivityOrderManageDetail screen = open(ActivityOrderManageDetail.class, "2");
        action(screen, R.string.delivery).performClick();
        assertEquals("2", started(screen, ActivityOrderDelivery.class).getStringExtra("id"));
        ImageView icon = action(screen, R.string.delivery).findViewById(R.id.img);
        assertEquals(R.mipmap.fahuo, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
