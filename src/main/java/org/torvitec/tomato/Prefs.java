/*
 * Shows the app's settings screen, built from a resource, and offers static helpers that read and
 * write the same default shared preferences that screen edits. Work and relax times are stored as
 * strings. Their getters parse the text, and on text that is not a number they write the default
 * back and return it.
 */
package org.torvitec.tomato;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import org.torvitec.tomato.log.Logger;

public class Prefs extends PreferenceActivity {
    
    private static final String SOUNDS           = "sounds";
    private static final boolean SOUNDS_DEFAULT  = true;
    
    private static final String SELECT_SOUNDS    = "select_sounds";
    private static final String RING_KEY    = "ring_key";
    
    private static final String FILE_RINGTONE    = Environment
                                                         .getExternalStorageDirectory()
                                                         + "/music/ringtones";
    private static final String FILE_ALARM       = Environment
                                                         .getExternalStorageDirectory()
                                                         + "/music/alarms";
    
    /**
     * Values under these keys are strings. The numeric defaults apply when a key is absent or
     * holds text that does not parse.
     */
    private static final String WORK_TIME         = "work_time_text";
    private static final int WORK_TIME_DEFAULT   = 25;
    private static final String RELAX_TIME         = "relax_time_text";
    private static final int RELAX_TIME_DEFAULT   = 5;
    
    
    
    protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The keys used in R.layout.settings must match the constants above, or the getters will not
    // see the user's choices.
    addPreferencesFromResource(R.layout.settings);   
    }

    
    public static boolean playSounds(Context ctx) {
        return PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean(
                SOUNDS, SOUNDS_DEFAULT);
    }

    /**
     * commit() writes synchronously and reports success, which this method ignores.
     */
    public static void setPlaySounds(Context ctx, boolean play) {
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putBoolean(SOUNDS, play)
                .commit();
    }
    
    
    
    /**
     * Example: a stored "30" returns 30, and a missing key parses the default "25" to 25. A stored
     * "abc" throws NumberFormatException, so "25" is saved and 25 is returned.
     */
    public static int getWorkTimeText(Context ctx) {
        String numStr=PreferenceManager.getDefaultSharedPreferences(ctx).getString(WORK_TIME,
        		Integer.toString(WORK_TIME_DEFAULT));
        int workTime=WORK_TIME_DEFAULT;
        try{
        	workTime=Integer.parseInt(numStr);
        }catch(NumberFormatException e){
        	// Overwriting the bad text lets later reads parse cleanly instead of repeating this
        	// repair.
        	setWorkTimeText(ctx, WORK_TIME_DEFAULT);
        	workTime=WORK_TIME_DEFAULT;
        }
        return workTime;
    }
    
    public static void setWorkTimeText(Context ctx,int workTime) {
    	Logger.d("In setWork time Txt");
        PreferenceManager.getDefaultSharedPreferences(ctx)
                .edit()
                .putString(WORK_TIME,
                       Integer.toString(workTime))
                .commit();
    }
    
    /**
     * Works like getWorkTimeText with a default of 5.
     */
    public static int getRelaxTimeText(Context ctx) {
        String numStr=PreferenceManager.getDefaultSharedPreferences(ctx).getString(RELAX_TIME,
        		Integer.toString(RELAX_TIME_DEFAULT));
        int relaxTime=RELAX_TIME_DEFAULT;
        try{
        	relaxTime=Integer.parseInt(numStr);
        }catch(NumberFormatException e){
        	setRelaxTimeText(ctx, RELAX_TIME_DEFAULT);
        	relaxTime=RELAX_TIME_DEFAULT;
        }
        return relaxTime;
    }
    
    public static void setRelaxTimeText(Context ctx,int relaxTime) {
        PreferenceManager.getDefaultSharedPreferences(ctx)
                .edit()
                .putString(RELAX_TIME,
                       Integer.toString(relaxTime))
                .commit();
    }
    /**
     * Returns the stored text unchanged, with no parsing or repair step.
     */
    public static String getRing(Context ctx) {
    	return PreferenceManager.getDefaultSharedPreferences(ctx).getString(RING_KEY,"");
    }
   
}
