package org.torvitec.tomato.log;

import android.util.Log;

/**
 * 日志类
 * log日志的级别由低至高
 */
public class Logger {
    /**
     * 日志配置
     */
    private static final String TAG = "TomatoClock";

    //Verbose 显示冗长的各种调试信息
    /**
     * 显示冗长的各种信息
     * 使用自定义TAG，显示信息
     * @param amsg
     */
    public static void v(String amsg){
        // Every level logs under the one TAG, so all of the app's output can be filtered by a
        // single tag.
        Log.v(TAG, amsg);
    }

    /**
     * debug调试信息
     * 使用自定义TAG，显示debug信息
     * @param amsg
     */
    public static void d(String amsg){
        Log.d(TAG, amsg);
    }

    /**
     * information通知信息
     * 使用自定义TAG，显示通知信息
     * @param amsg
     */
    public static void i(String amsg){
        Log.i(TAG, amsg);
    }

    /**
     * warning警告信息
     * 使用自定义TAG，显示警告信息
     * @param amsg
     */
    public static void w(String amsg){
        Log.w(TAG, amsg);
    }

    /**
     * error错误信息
     * 使用自定义TAG，显示错误信息
     * @param amsg
     */
    public static void e(String amsg){
        Log.e(TAG, amsg);
    }

}
