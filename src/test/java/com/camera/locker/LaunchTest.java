/*
 * Checks that the manifest's launcher is SplachActivity and how long it waits before starting
 * FirstActivity, on a first build and on a second build within the same application.
 */
package com.camera.locker;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void firstLaunchWaitsOnTheSplashThenLaterLaunchesOpenTheLockAtOnce() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        assertEquals(SplachActivity.class.getName(), launcher.activityInfo.name);
        ShadowApplication shadowApp = shadowOf(app);

        Robolectric.buildActivity(SplachActivity.class).setup();
        Device.idle(2900);
        // At 2900 ms nothing has started; 100 ms later FirstActivity is queued, so the delay is
        // above 2900 ms and at most 3000 ms.
        assertNull(shadowApp.getNextStartedActivity());
        Device.idle(100);
        assertEquals(FirstActivity.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());

        Robolectric.buildActivity(SplachActivity.class).setup();
        // There is no idling here: the second build starts FirstActivity at once.
        assertEquals(FirstActivity.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());
    }
}
