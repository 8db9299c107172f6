/*
 * Opens the app's SQLite database and creates the tasks table on the first open. It also gives
 * subclasses a cursor close that accepts null, and its column array fixes the index order that
 * positional reads depend on.
 */
package org.torvitec.tomato.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库帮助类，建表并提供各Dao共用的方法
 */
public class DaoHelper extends SQLiteOpenHelper {
    /**
     * tasks表的列，顺序即TaskDao按位置读取的顺序：0 _id，1 name，2 num
     */
    public static final String[] TASKS_ALL_COLUMNS = { "_id", "name", "num" };

    public DaoHelper(Context context, String name, CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT stops SQLite from reusing the _id of a deleted row, so each later row gets
        // a larger id.
        db.execSQL("CREATE TABLE tasks (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, num INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 只有版本1，无需升级
    }

    /**
     * 关闭游标，游标为null时不做任何事
     * @param cursor
     */
    protected void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }
}
