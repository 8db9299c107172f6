/*
 * One eagerly built factory is shared through getInstance, and every getTaskDao call opens a new
 * TaskDao, so no DAO is ever shared between callers.
 */
package org.torvitec.tomato.dao;

import android.content.Context;

/**
 * Dao工厂，Task通过它取得TaskDao
 */
public class DaoFactory {
    private static final DaoFactory instance = new DaoFactory();

    public static DaoFactory getInstance() {
        return instance;
    }

    /**
     * 返回该上下文的TaskDao，用完由调用者关闭
     * @param context
     * @return
     */
    public TaskDao getTaskDao(Context context) {
        return new TaskDao(context);
    }
}
