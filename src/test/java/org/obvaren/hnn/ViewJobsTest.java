package org.obvaren.hnn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.hnn.databinding.ActivityMyMessageBinding;
import org.obvaren.hnn.databinding.ActivityMyPaymentDetailsBinding;
import org.obvaren.hnn.databinding.ActivityMyScoreBinding;
import org.obvaren.hnn.databinding.ActivityMySelectAccountBinding;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

@RunWith(RobolectricTestRunner.class)
public class ViewJobsTest {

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
        assertEquals(true, count > 0);
    }

    @Test
    public void messageBindingInflatesEveryView() throws Exception {
        ActivityMyMessageBinding binding = ActivityMyMessageBinding.inflate(inflater);
        assertBound(binding, binding.getRoot());
    }
}
