/*
 * Launches the main screen twice. It checks that the usage text appears and that this package's
 * overlay permission screen is started only while drawing over other apps is not allowed.
 */
package com.nagopy.android.temporarybrightness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchShowsUsageAndAsksForDrawingOnlyWhenNotAllowed() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView usage = (TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(activity.getString(R.string.usage), usage.getText().toString());
        // Robolectric starts with the permission denied, so the first launch opens the settings
        // screen.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, started.getAction());
        assertEquals("package:" + activity.getPackageName(), started.getDataString());

        ShadowSettings.setCanDrawOverlays(true);
        MainActivity allowed = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Null means this second launch started no activity.
        assertNull(shadowOf(allowed).getNextStartedActivity());
    }
}
