/*
 * Robolectric tests of ActivityLauncher.launchActivityByName on a running Gallery91243. The name
 * of an activity in the package must start it with FLAG_ACTIVITY_CLEAR_TOP. The name of another
 * class must have each of its runIntent overloads called. An unknown name must start nothing.
 */
package com.mivorio.dev266299.app616505;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Launching by class name. */
@RunWith(RobolectricTestRunner.class)
public class ActivityLauncherTest {
    private final Gallery91243 activity = Robolectric.buildActivity(Gallery91243.class).setup().get();

    /** Not an activity: ActivityLauncher calls its runIntent methods. */
    public static final class Runner {
        /**
         * The list is static, so the count of two holds only while this one test calls Runner.
         */
        static final List<String> calls = new ArrayList<>();

        public void runIntent(Activity activity) {
            calls.add("activity");
            // The test passes only if this exception does not escape launchActivityByName and the
            // other overload is still called.
            throw new IllegalStateException("one runIntent fails");
        }

        public void runIntent(Object activity) {
            calls.add("object");
        }
    }

    @Test
    public void activityNameStartsItWithClearTop() {
        ActivityLauncher.launchActivityByName(activity, "Gallery91243_Content", "Photo");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Gallery91243_Content.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void otherClassGetsEachRunIntentCalledAndUnknownNameStartsNothing() {
        // The nested class is named by its binary name, with $, and without the package, like the
        // activity name above.
        ActivityLauncher.launchActivityByName(activity, "ActivityLauncherTest$Runner", "Runner");
        assertEquals(2, Runner.calls.size());
        assertTrue(Runner.calls.contains("activity") && Runner.calls.contains("object"));

        ActivityLauncher.launchActivityByName(activity, "NoSuchScreen", "None");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
