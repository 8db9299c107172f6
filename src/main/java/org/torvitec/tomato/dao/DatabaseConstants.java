/*
 * Names the SQLite database file and schema version that TaskDao opens.
 */
package org.torvitec.tomato.dao;

/**
 * 常量
 */
public interface DatabaseConstants {
    public static final String DATABASE_NAME = "tomato_clock.db";//数据库名称
    public static final int DATABASE_VERSION = 1;//数据库版本号
}
