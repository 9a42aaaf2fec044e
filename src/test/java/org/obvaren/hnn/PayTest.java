package org.obvaren.hnn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.preference.PreferenceManager;

import com.activity.ActivityCompany;
import com.activity.ActivityCompanyNew;
import com.activity.ActivityOrder;
import com.activity.ActivityOrderDetails;
import com.activity.ActivityPaySuccess;
import com.activity.ActivityWeb;
import com.common.GoToActivity;
import com.friendcicle.RefreshFriendCicleEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayTest extends ServerCase {

    /**
     * Records the message of each RefreshFriendCicleEvent delivered while it is registered on a
     * bus, in arrival order.
     */
    public static class Refreshes {
        final List<String> seen = new ArrayList<>();

        @Subscribe
        public void on(RefreshFriendCicleEvent event) {
            seen.add(event.getMsg());
        }
    }

    /**
     * commit() writes synchronously, so the value is stored before the routing call that follows
     * runs.
     */
    private void setPreference(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString(key, value).commit();
    }

    /** Routes a finished payment of trade T1 for order 7 from a fresh screen and returns that screen. */
    private static ActivityOrder route(String paytype, String leixingzhi, boolean web, String flag) {
        // A new screen for each route keeps the started-activity queue and the finishing flag tied
        // to that single call.
        ActivityOrder screen = Robolectric.buildActivity(ActivityOrder.class).setup().get();
        // "T1" is the trade number and "7" the order id that the assertions look for, in the url,
        // the "id" extra or the pay-success extra.
        GoToActivity.payResult(screen, paytype, leixingzhi, "T1", "7", web, "支付成功", flag);
        return screen;
    }

    private static void assertStarted(ActivityOrder screen, Class<?> target, String id) {
        // started() also asserts the target class and takes the intent off the queue, so a second
        // check on the same screen sees the next start.
        assertEquals(id, started(screen, target).getStringExtra("id"));
    }

    @Test
    public void anUnpaidOrderShowsTheHintAndStays() throws Exception {
        ActivityOrderDetails screen = open(ActivityOrderDetails.class, "1");
        action(screen, R.string.tips_pay).performClick();
        // The reply comes back asynchronously, so the toast is polled while the main looper is
        // idled.
        waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("UNPAID", server.state("1"));
    }

    @Test
    public void aPaidOrderGoesToTheOrderListAndClosesTheScreen() throws Exception {
        // With payment on, the server moves order 1 to PAID and replies with payway "101" and a
        // new trade number.
        server.setPayEnabled(true);
        ActivityOrderDetails screen = open(ActivityOrderDetails.class, "1");
        action(screen, R.string.tips_pay).performClick();
        waitFor(screen::isFinishing);
        started(screen, ActivityOrder.class);
        assertEquals("PAID", server.state("1"));
    }

    @Test
    public void theBuyPreferenceTakesOverTheRouting() {
        setPreference("buy", "1");
        ActivityOrder screen = route("101", "4", false, "Mywallet");
        assertStarted(screen, ActivityOrderDetails.class, "7");
        assertTrue(screen.isFinishing());

        screen = route("102", "4", true, "");
        // The "t1" in the url is the token that ServerCase stored, followed by the trade number
        // passed to route().
        assertTrue(started(screen, ActivityWeb.class).getStringExtra("url").endsWith("&token=t1&out_trade_no=T1"));
    }

    @Test
    public void eachFlagAndTypeRoutesItsOwnWay() {
        // The Mywallet flag alone is expected to close the screen without starting anything.
        ActivityOrder wallet = route("101", "1", false, "Mywallet");
        assertTrue(wallet.isFinishing());
        assertNull(shadowOf(wallet).getNextStartedActivity());

        assertFalse(route("102", "1", false, "ActivityWeb").isFinishing());
        assertStarted(route("103", "1", false, ""), ActivityOrderDetails.class, "7");
        assertStarted(route("101", "", true, ""), ActivityPaySuccess.class, "T1");
        // An unknown pay type like "999" is expected to leave the screen open.
        assertFalse(route("999", "1", false, "").isFinishing());
    }

    @Test
    public void onlyWeChatClosesTheWebPageAfterAskingItToRefresh() {
        // The test expects both web routes to post a refresh event with message "activityweb",
        // while only the "103" route finishes its screen.
        Refreshes refreshes = new Refreshes();
        EventBus.getDefault().register(refreshes);
        try {
            assertFalse(route("102", "", true, "ActivityWeb").isFinishing());
            assertTrue(route("103", "", true, "ActivityWeb").isFinishing());
            assertEquals(List.of("activityweb", "activityweb"), refreshes.seen);
        } finally {
            // The default bus is shared by the whole process, so the subscriber is removed even
            // when an assertion fails, keeping it out of later tests.
            EventBus.getDefault().unregister(refreshes);
        }
    }

    /**
     * The same bundle is sent twice: with company_flag unset it opens ActivityCompany, and with
     * "1" it opens ActivityCompanyNew, with id "12" carried over both times.
     */
    @Test
    public void companyFlagOneOpensTheNewCompanyPage() {
        ActivityOrder screen = Robolectric.buildActivity(ActivityOrder.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString("id", "12");
        GoToActivity.gotoCompany(screen, bundle);
        assertStarted(screen, ActivityCompany.class, "12");
        setPreference("company_flag", "1");
        GoToActivity.gotoCompany(screen, bundle);
        assertStarted(screen, ActivityCompanyNew.class, "12");
    }
}
