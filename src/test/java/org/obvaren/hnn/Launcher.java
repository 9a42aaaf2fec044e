package org.obvaren.hnn;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.activity.ActivityOrderDetails;
import com.activity.ActivityOrderManageDetail;
import com.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app in its host, no test: the API stand-in on a free loopback port, then the buyer's (or with
 * -Dseller the seller's) screen of order -Dorder; prints the actions shown and writes target/order-N.png.
 * Run it with: mvn -q test -Dtest=Launcher -Dorder=1 [-Dseller]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void run() throws Exception {
        // Port 0 lets the system choose a free port; start() returns the one actually bound.
        ApiServer server = new ApiServer(0);
        System.setProperty("hnn.base_url", "http://127.0.0.1:" + server.start() + "/");
        // ApiServer refuses every request whose token is empty, so one is stored before the screen
        // loads.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("token", "launcher").commit();
        String id = System.getProperty("order", "1");
        // Without -Dseller the buyer's screen opens; the seller's screen class extends the
        // buyer's.
        Class<? extends ActivityOrderDetails> screenClass = System.getProperty("seller") == null
                ? ActivityOrderDetails.class : ActivityOrderManageDetail.class;
        ActivityOrderDetails screen = ServerCase.open(screenClass, id);
        System.out.println(((TextView) screen.findViewById(R.id.tv_order)).getText());
        RecyclerView actions = (RecyclerView) screen.findViewById(R.id.rv_view);
        for (int i = 0; i < actions.getChildCount(); i++) {
            System.out.println("  " + ServerCase.label(actions.getChildAt(i)));
        }
        View root = screen.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so the window must have been laid out by
        // now.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target folder must already exist; a Maven build creates it.
        try (FileOutputStream out = new FileOutputStream("target/order-" + id + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        server.stop();
    }
}
