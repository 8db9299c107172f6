/*
 * Starts whichever activity is the launcher entry, building it with the launch intent, and prints
 * each top-level preference as its key, title and summary. Because of the cast to
 * PreferenceActivity, the test also fails if the launcher entry is not a settings screen.
 */
package org.torvitec.tomato;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: opens the app as the launcher does and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensTheSettingsScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launch intent names its activity only by class name, so the class is loaded by
        // reflection and checked to be an Activity.
        Class<? extends Activity> start =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        PreferenceActivity activity =
                (PreferenceActivity) Robolectric.buildActivity(start, launch).setup().get();

        PreferenceScreen screen = activity.getPreferenceScreen();
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            Preference preference = screen.getPreference(i);
            // A missing summary prints as an empty field instead of the word null.
            CharSequence summary = preference.getSummary();
            System.out.println(preference.getKey() + " | " + preference.getTitle() + " | "
                    + (summary == null ? "" : summary));
        }
        assertEquals(4, screen.getPreferenceCount());
    }
}
