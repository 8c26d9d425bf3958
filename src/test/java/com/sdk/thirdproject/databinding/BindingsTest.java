/*
 * Checks each view-binding class in the databinding source folder by reflection under Robolectric.
 * Each class's static inflate(LayoutInflater) must build its layout, and each public instance
 * field must hold a non-null view of the field's type. A second test binds an empty RelativeLayout
 * with SmallViewBinding and expects a NullPointerException that names the missing view's resource
 * id.
 */
package com.sdk.thirdproject.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyBindingInflatesItsLayoutAndBindsEveryView() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // The folder path is relative to the working directory, so the test must run from the
        // module root. If the folder is absent, list() gives null and the next line fails with a
        // NullPointerException.
        String[] sources = new File("src/main/java/com/sdk/thirdproject/databinding").list();
        assertEquals(30, sources.length);
        for (String source : sources) {
            Class<?> type = Class.forName(getClass().getPackage().getName() + "." + source.replace(".java", ""));
            Object binding = type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            View root = (View) type.getMethod("getRoot").invoke(binding);
            for (Field field : type.getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    View view = (View) field.get(binding);
                    assertNotNull(source + "." + field.getName(), view);
                    assertTrue(source + "." + field.getName(), field.getType().isInstance(view));
                    // A view with no parent passes only if it is the root itself, so a bound field
                    // cannot be a detached view.
                    assertTrue(source + "." + field.getName(), view == root || view.getParent() != null);
                }
            }
        }
    }

    @Test
    public void aMissingViewIsReportedByItsId() {
        try {
            SmallViewBinding.bind(new RelativeLayout(RuntimeEnvironment.getApplication()));
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.en.ayjt.an:id/btn_small", e.getMessage());
        }
    }
}
