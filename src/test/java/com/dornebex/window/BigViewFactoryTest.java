package com.dornebex.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;

import com.en.ayjt.an.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BigViewFactoryTest {

    @Before
    public void setUp() throws Exception {
        Host.reset();
    }

    @Test
    public void twoAndThreeItemsBuildTheirMenusAndNoItemsNone() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<FloatItem> items = new ArrayList<FloatItem>();
        Map<String, String> actions = new HashMap<String, String>();
        List<String> clicked = new ArrayList<String>();
        BigViewFactory factory = BigViewFactory.getInstance(activity);
        factory.setItemList(items);
        factory.setItemAction(actions);
        factory.setOnItemClickListener(clicked::add);
        assertThrows(IllegalArgumentException.class, factory::loadViews);

        for (String name : Arrays.asList("News", "Cha", "Help")) {
            items.add(new FloatItem(name, "page of " + name));
            actions.put(name, "page of " + name);
        }
        assertEquals(Arrays.asList("News", "Cha", "Help", "#btn_big"), Host.shows(factory.loadViews()));
        items.remove(2);
        factory.loadViews().findViewWithTag("Cha").performClick();
        assertEquals(Arrays.asList("page of Cha"), clicked);
    }
}
