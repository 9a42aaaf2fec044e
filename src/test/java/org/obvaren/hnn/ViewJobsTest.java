/*
 * Checks generated view bindings, two dialogs and ImageLoad's image loading, all hosted on one
 * plain AppCompatActivity per test. The binding tests compare each bound view field by reflection
 * with the view found by its id in the inflated tree. The dialog tests check the window width and
 * where each text argument is shown. The image tests render under native graphics and poll the
 * pixels until the asynchronous loaders have set their result.
 */
package org.obvaren.hnn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.common.ImageLoad;
import com.common.MyWalletTopUpDialog;
import com.common.MyWithdrawalsLosgsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.hnn.databinding.ActivityMyMessageBinding;
import org.obvaren.hnn.databinding.ActivityMyPaymentDetailsBinding;
import org.obvaren.hnn.databinding.ActivityMyScoreBinding;
import org.obvaren.hnn.databinding.ActivityMySelectAccountBinding;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;


@RunWith(RobolectricTestRunner.class)
public class ViewJobsTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets its own activity to
     * inflate into, show dialogs on and host image views.
     */
    private final Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final LayoutInflater inflater = LayoutInflater.from(activity);

    /** Every public view field of the binding holds the view of that id in the inflated tree. */
    private static void assertBound(Object binding, View root) throws IllegalAccessException {
        int count = 0;
        for (Field field : binding.getClass().getFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && View.class.isAssignableFrom(field.getType())) {
                View view = (View) field.get(binding);
                assertNotNull(field.getName(), view);
                assertSame(field.getName(), view, root.findViewById(view.getId()));
                count++;
            }
        }
        assertTrue(count > 0);
    }

    @Test
    public void messageBindingInflatesEveryView() throws Exception {
        ActivityMyMessageBinding binding = ActivityMyMessageBinding.inflate(inflater);
        assertBound(binding, binding.getRoot());
    }

    @Test
    public void paymentDetailsBindingInflatesThroughTheMapper() throws Exception {
        FrameLayout parent = new FrameLayout(activity);
        // A parent with attachToParent false only supplies layout parameters, and the root is not
        // added to it.
        ActivityMyPaymentDetailsBinding binding = ActivityMyPaymentDetailsBinding.inflate(inflater, parent, false);
        assertBound(binding, binding.getRoot());
    }

    @Test
    public void scoreBindingBindsAnInflatedScreen() throws Exception {
        // bind() is given a tree inflated with no parent, so it is checked on its own, apart from
        // inflate().
        ActivityMyScoreBinding binding = ActivityMyScoreBinding.bind(inflater.inflate(R.layout.activity_my_score, null));
        assertBound(binding, binding.getRoot());
    }

    @Test
    public void selectAccountBindingInflatesAndRefusesAnotherLayout() throws Exception {
        ActivityMySelectAccountBinding binding = ActivityMySelectAccountBinding.inflate(inflater);
        assertBound(binding, binding.getRoot());
        View other = inflater.inflate(R.layout.activity_my_payment_details, null);
        // The test expects bind() over another layout's tree, which lacks this binding's views, to
        // throw.
        assertThrows(RuntimeException.class, () -> ActivityMySelectAccountBinding.bind(other));
    }

    /**
     * The window width must be the truncated 90% of the display width, so a 480 px display gives
     * 432. The view with textIds[i] must show "text" + i.
     */
    private void assertNinetyPercentWide(int... textIds) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals((int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.9),
                dialog.getWindow().getAttributes().width);
        for (int i = 0; i < textIds.length; i++) {
            assertEquals("text" + i, ((TextView) dialog.findViewById(textIds[i])).getText().toString());
        }
    }

    @Test
    public void walletTopUpDialogShowsItsTexts() {
        // The arguments are passed in reverse order, so the test expects the third one in tv_rule,
        // the second in tv_end_time and the first in tv_copyright.
        new MyWalletTopUpDialog().initShow(activity, "text2", "text1", "text0");
        assertNinetyPercentWide(R.id.tv_rule, R.id.tv_end_time, R.id.tv_copyright);
    }

    @Test
    public void withdrawalLogDialogShowsItsExplanation() {
        new MyWithdrawalsLosgsDialog().initShow(activity, "text0");
        assertNinetyPercentWide(R.id.tv_explain);
    }

    /** A 100 x 100 red PNG in the cache folder, as a file URI. */
    private String redImage() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(activity.getCacheDir(), "red.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file).toString();
    }

    private ImageView imageView() {
        ImageView view = new ImageView(activity);
        // Laying the view out gives it a 100 x 100 size for loaders that take the target size from
        // the view.
        view.layout(0, 0, 100, 100);
        return view;
    }

    /**
     * A cross-fade TransitionDrawable is unwrapped to layer 1, its end image, and getCurrent()
     * resolves state-based drawables. Anything that is not a GlideBitmapDrawable gives null, so
     * waitFor keeps polling until Glide's result is in place.
     */
    private static Bitmap shown(ImageView view) {
        Drawable drawable = view.getDrawable();
        if (drawable instanceof TransitionDrawable) {
            drawable = ((TransitionDrawable) drawable).getDrawable(1);
        }
        drawable = drawable == null ? null : drawable.getCurrent();
        return drawable instanceof GlideBitmapDrawable ? ((GlideBitmapDrawable) drawable).getBitmap() : null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void picassoShowsThePlaceholderForAnEmptyUrlAndTheImageOtherwise() throws Exception {
        ImageView empty = imageView(), red = imageView();
        new ImageLoad(activity).displayImage(empty, "");
        new ImageLoad(activity).displayImage(red, redImage());
        // pixel() gives 0 until a BitmapDrawable is set. The empty url must end at the placeholder
        // colour rgb(189, 195, 199) and the file URI at red.
        ServerCase.waitFor(() -> pixel(empty, 5, 5) == Color.rgb(189, 195, 199) && pixel(red, 5, 5) == Color.RED);
    }

    /**
     * Reads the raw bitmap pixel, not the on-screen pixel, and gives 0 for any other drawable
     * type.
     */
    private static int pixel(ImageView view, int x, int y) {
        Drawable drawable = view.getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap().getPixel(x, y) : 0;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void glideCropsToACircleFrom180AndRoundsCornersBelow() throws Exception {
        ImageView circle = imageView(), round = imageView();
        ImageLoad.glideLoader(activity, circle, redImage(), 180);
        ImageLoad.glideLoader(activity, round, redImage(), 10);
        ServerCase.waitFor(() -> shown(circle) != null && shown(round) != null);
        for (Bitmap bitmap : new Bitmap[] {shown(circle), shown(round)}) {
            assertEquals(0, Color.alpha(bitmap.getPixel(0, 0)));
            assertEquals(Color.RED, bitmap.getPixel(50, 50));
        }
        // The point (12,12) lies about 53.7 px from the centre (50,50), outside a 50 px circle,
        // but outside the small corner region of the rounded image, so it stays red there.
        assertEquals(0, Color.alpha(shown(circle).getPixel(12, 12)));
        assertEquals(Color.RED, shown(round).getPixel(12, 12));
    }
}
