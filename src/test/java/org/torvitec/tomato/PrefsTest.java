/*
 * Drives the Prefs settings screen under Robolectric as a user would, then checks that the static
 * Prefs getters read back what was stored. The helpers push each action through the list view and
 * drain the main looper, so dialogs, pickers and writes finish before a test asserts.
 */
package org.torvitec.tomato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {
    private Prefs prefs;

    @Before
    public void openScreen() {
        prefs = Robolectric.buildActivity(Prefs.class).setup().get();
    }

    /**
     * Uses the preference's order as its row index in the list view. Idling the main looper
     * afterwards lets the work that the click posted run.
     */
    private void click(String key) {
        int position = prefs.findPreference(key).getOrder();
        prefs.getListView().performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the text dialog with a click, types the value and presses OK, which is what stores the
     * text; the second idle runs any work the OK press posted.
     */
    private void enter(String key, String text) {
        click(key);
        EditTextPreference field = (EditTextPreference) prefs.findPreference(key);
        field.getEditText().setText(text);
        ((AlertDialog) field.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void untickingSoundsTurnsThemOff() {
        assertTrue(Prefs.playSounds(prefs));
        click("sounds");
        assertFalse(Prefs.playSounds(prefs));
    }

    @Test
    public void enteredMinutesAreRead() {
        enter("work_time_text", "40");
        enter("relax_time_text", "10");
        assertEquals(40, Prefs.getWorkTimeText(prefs));
        assertEquals(10, Prefs.getRelaxTimeText(prefs));
    }

    @Test
    public void pickedRingIsRead() {
        // The ring getter gives an empty string before any pick, and the test answers the started
        // picker with RESULT_OK and a picked URI.
        assertEquals("", Prefs.getRing(prefs));
        click("ring_key");
        IntentForResult picker = shadowOf(prefs).getNextStartedActivityForResult();
        Uri ring = Uri.parse("content://media/internal/audio/media/7");
        shadowOf(prefs).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, ring));
        assertEquals(ring.toString(), Prefs.getRing(prefs));
    }

    @Test
    public void badMinutesFallBackToDefaultsAndAreWrittenBack() {
        SharedPreferences stored = PreferenceManager.getDefaultSharedPreferences(prefs);
        // commit stores the bad texts synchronously. Neither one parses, so the getters return the
        // defaults 25 and 5 and write those back as text.
        stored.edit().putString("work_time_text", "abc").putString("relax_time_text", "").commit();
        assertEquals(25, Prefs.getWorkTimeText(prefs));
        assertEquals(5, Prefs.getRelaxTimeText(prefs));
        assertEquals("25", stored.getString("work_time_text", null));
        assertEquals("5", stored.getString("relax_time_text", null));
    }
}
