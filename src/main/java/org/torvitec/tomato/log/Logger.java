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
     * @param msg
     */
    public static void v(String msg){
        // Every level logs under the one TAG, so all of the app's output can be filtered by a
        // single tag.
        Log.v(TAG, msg);
    }

    /**
     * debug调试信息
     * 使用自定义TAG，显示debug信息
     * @param msg
     */
    public static void d(String msg){
        Log.d(TAG, msg);
    }

    /**
     * information通知信息
     * 使用自定义TAG，显示通知信息
     * @param msg
     */
    public static void i(String msg){
        Log.i(TAG, msg);
    }

    /**
     * warning警告信息
     * 使用自定义TAG，显示警告信息
     * @param msg
     */
    public static void w(String msg){
        Log.w(TAG, msg);
    }

    /**
     * error错误信息
     * 使用自定义TAG，显示错误信息
     * @param msg
     */
    public static void e(String msg){
        Log.e(TAG, msg);
    }

}
