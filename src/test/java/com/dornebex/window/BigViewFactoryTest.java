/*
 * Checks menus that BigViewFactory's loadViews builds from an item list and an action map set on
 * it beforehand. The list is filled after setItemList and the menu still shows all three items, so
 * loadViews reads the list when it is called. A click on an item hands a string to the click
 * listener. getInstance for another activity gives a factory whose views are built on that
 * activity.
 */
package com.dornebex.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.en.ayjt.an.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BigViewFactoryTest {

    @Test
    public void twoAndThreeItemsBuildTheirMenus() throws Exception {
        Host.reset();
        List<FloatItem> items = new ArrayList<FloatItem>();
        Map<String, String> actions = new HashMap<String, String>();
        List<String> clicked = new ArrayList<String>();
        BigViewFactory factory = BigViewFactory.getInstance(Robolectric.buildActivity(Activity.class).get());
        factory.setItemList(items);
        factory.setItemAction(actions);
        factory.setOnItemClickListener(clicked::add);
        for (String name : List.of("News", "Cha", "Help")) {
            items.add(new FloatItem(name, "page of " + name));
            actions.put(name, "page of " + name);
        }
        // Three items give three named entries plus the btn_big image.
        assertEquals(List.of("News", "Cha", "Help", "#btn_big"), Host.shows(factory.loadViews()));
        // Removing the third item and loading again builds the two-item menu, whose Cha entry is
        // found by its tag.
        items.remove(2);
        factory.loadViews().findViewWithTag("Cha").performClick();
        // The listener receives the string given for Cha, exactly once.
        assertEquals(List.of("page of Cha"), clicked);

        // another activity gets panels of its own
        Activity other = Robolectric.buildActivity(Activity.class).get();
        BigViewFactory.getInstance(other).setItemList(items);
        BigViewFactory.getInstance(other).setItemAction(actions);
        assertSame(other, BigViewFactory.getInstance(other).loadViews().getContext());
    }
}
