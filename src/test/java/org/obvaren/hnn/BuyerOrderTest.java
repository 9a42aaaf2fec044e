/*
 * Robolectric tests that drive the buyer order screen against a test server supplied by
 * ServerCase; the tests query that server for each order's state after an action. Each test opens
 * the screen for one order id, clicks an action button by its label resource, and checks toasts,
 * dialogs, started intents or server state. Replies arrive on a background thread and are posted
 * to the main looper, so assertions that depend on them first wait on a condition.
 */
package org.obvaren.hnn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.activity.ActivityComment;
import com.activity.ActivityOrderDetails;
import com.activity.ActivityOrderLookReason;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BuyerOrderTest extends ServerCase {

    @Test
    public void confirmReceiptChangesTheOrderShowsTheHintAndClosesTheScreen() throws Exception {
        ActivityOrderDetails screen = open(ActivityOrderDetails.class, "3");
        // Confirming receipt needs no dialog here: the server's hint is toasted, the order becomes
        // RECEIVED and the screen finishes.
        action(screen, R.string.tips_confirm_receipt).performClick();
        waitFor(screen::isFinishing);
        assertEquals("已确认收货", ShadowToast.getTextOfLatestToast());
        assertEquals("RECEIVED", server.state("3"));
    }

    @Test
    public void deleteSendsNothingUntilConfirmed() throws Exception {
        ActivityOrderDetails screen = open(ActivityOrderDetails.class, "1");
        action(screen, R.string.tips_delete_order).performClick();
        // Pressing the positive button of the delete dialog must leave the order untouched. The
        // 200 ms sleep plus idling the main looper gives any stray reply time to arrive and be
        // handled before the check.
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("UNPAID", server.state("1"));
        assertFalse(screen.isFinishing());

        action(screen, R.string.tips_delete_order).performClick();
        // The negative button is the one that performs the delete, after which the server no
        // longer knows order 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).performClick();
        waitFor(screen::isFinishing);
        assertNull(server.state("1"));
    }

    @Test
    public void confirmRefundReceivedAsksAboutTheRefundThenClosesTheOrder() throws Exception {
        ActivityOrderDetails screen = open(ActivityOrderDetails.class, "7");
        action(screen, R.string.tips_confirm_get_money).performClick();
        // The dialog's message view must show the refund-received question before the confirming
        // negative button is pressed.
        assertEquals(screen.getString(R.string.tips_confirm_refund_received),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).performClick();
        waitFor(screen::isFinishing);
        assertEquals("CLOSED", server.state("7"));
    }

    @Test
    public void commentOpensTheCommentScreenWithEachProduct() throws Exception {
        ActivityOrderDetails screen = open(ActivityOrderDetails.class, "4");
        action(screen, R.string.tips_comment).performClick();
        Intent intent = started(screen, ActivityComment.class);
        // The product ids of order 4 arrive in order as one string list, alongside its company id
        // and order id.
        assertEquals(Arrays.asList("g1", "g2"), intent.getStringArrayListExtra("productid"));
        assertEquals("12", intent.getStringExtra("companyid"));
        assertEquals("4", intent.getStringExtra("id"));
    }

    @Test
    public void lookReasonPassesTheRefusalReason() throws Exception {
        ActivityOrderDetails screen = open(ActivityOrderDetails.class, "8");
        action(screen, R.string.tips_look_reason).performClick();
        assertEquals("商品已使用，不支持退款", started(screen, ActivityOrderLookReason.class).getStringExtra("reason"));
    }

    @Test
    public void onlyTheCalledOutLabelsTakeTheButtonColour() throws Exception {
        ActivityOrderDetails screen = open(ActivityOrderDetails.class, "1");
        int appBtn = ContextCompat.getColor(screen, R.color.app_btn);
        assertEquals(appBtn, ((TextView) action(screen, R.string.tips_pay)).getCurrentTextColor());
        // Only some labels are expected in app_btn: pay is, contacting the merchant is not.
        assertTrue(appBtn != ((TextView) action(screen, R.string.Contact_the_merchant)).getCurrentTextColor());
    }

    @Test
    public void anUnknownOrderShowsTheServersHint() throws Exception {
        ActivityOrderDetails screen = Robolectric.buildActivity(ActivityOrderDetails.class,
                new Intent().putExtra("id", "99")).setup().get();
        waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        // An order the server rejects leaves the button row without any adapter.
        assertNull(((RecyclerView) screen.findViewById(R.id.rv_view)).getAdapter());
    }
}
