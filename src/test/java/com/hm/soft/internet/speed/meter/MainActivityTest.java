package com.hm.soft.internet.speed.meter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;

import com.hm.soft.internet.speed.meter.fragments.HomeFragment;
import com.hm.soft.internet.speed.meter.myS.Myds;
import com.hm.soft.internet.speed.meter.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchShowsToolbarDrawerHomeAndStartsService() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.getSupportActionBar());
        assertNotNull(activity.findViewById(R.id.nav_view));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof HomeFragment);
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(Myds.class.getName(), started.getComponent().getClassName());
        assertTrue(PrefUtils.getBoolean(activity, "mode", false));
    }
}
