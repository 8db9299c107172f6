/*
 * Checks that each Logger level method writes one entry under the TomatoClock tag at the matching
 * Android level, in call order. The message at index i is the i-th letter of "vdiwe", so entry 3
 * must be the WARN entry with message w.
 */
package org.torvitec.tomato.log;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {
    @Test
    public void everyLevelLogsUnderTheAppTag() {
        Logger.v("v");
        Logger.d("d");
        Logger.i("i");
        Logger.w("w");
        Logger.e("e");
        List<LogItem> logs = ShadowLog.getLogsForTag("TomatoClock");
        int[] levels = { Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR };
        assertEquals(levels.length, logs.size());
        for (int i = 0; i < levels.length; i++) {
            assertEquals(levels[i], logs.get(i).type);
            assertEquals("vdiwe".substring(i, i + 1), logs.get(i).msg);
        }
    }
}
