/*
 * Reads and writes rows of the SQLite table "tasks", whose columns are _id, name and num. save
 * updates when the Task has an id and inserts when it does not, and both paths return a new Task
 * built from the written values. The find overloads map cursor rows to Task by column position and
 * pass the cursor to closeCursor in finally. Their exceptions are printed and swallowed, so
 * callers get null or an empty list instead.
 */
package org.torvitec.tomato.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import org.torvitec.tomato.entity.Task;
import org.torvitec.tomato.log.Logger;

public class TaskDao extends DaoHelper {
    public TaskDao(Context ctx) {
        super(ctx, DatabaseConstants.DATABASE_NAME, null, DatabaseConstants.DATABASE_VERSION);
    }

    /**
     * 保存项目任务
     * @param task
     * @return
     */
    public Task save(Task task) {
        SQLiteDatabase database = this.getWritableDatabase();
        Task savedTask = null;

        // A null id marks a task that was never stored, so it is inserted. Any non-null id is
        // treated as an existing row, even when no row has that id.
        if (task.getId() != null) {
            Logger.d("更新");
            savedTask = updateExistingTask(database, task);
        } else {
            Logger.d("新建");
            savedTask = createNewTask(database, task);
        }

        return savedTask;
    }

    /**
     * 根据任务id来查找任务
     * @param taskId
     * @return
     */
    public Task find(Long taskId) {
        Cursor projectCursor = null;
        Task task = null;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            // A null taskId throws at toString inside the try; that is caught and printed, so the
            // method returns null.
            projectCursor = db.query("tasks", TASKS_ALL_COLUMNS, "_id = ?",
                    new String[] { taskId.toString() }, null, null,
                    null);

            // Only an exact single match gives a Task, and zero rows leave the result null. The
            // Task gets only an id and a name, so num stays null.
            if (projectCursor.getCount() == 1) {
                if (projectCursor.moveToFirst()) {
                    String name = projectCursor.getString(1);
                    task = new Task(taskId, name);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(projectCursor);
        }
        return task;
    }

    /**
     * 根据任务名字来查找任务是否存在
     * @param taskName
     * @return
     */
    public Task find(String taskName) {
        Cursor projectCursor = null;
        Task task = null;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            projectCursor = db.query("tasks", TASKS_ALL_COLUMNS, "name = ?",
                    new String[]{taskName}, null, null,
                    null);

            // Names are matched exactly. If no row or several rows have the name, null is
            // returned, so duplicates look the same as a missing name.
            if (projectCursor.getCount() == 1) {
                if (projectCursor.moveToFirst()) {
                    Long taskId = projectCursor.getLong(0);
                    task = new Task(taskId, taskName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(projectCursor);
        }
        return task;
    }

    /**
     * 查找所有的任务
     * @return
     */
    public ArrayList<Task> find() {
        Cursor projectCursor = null;
        ArrayList<Task> tasks = new ArrayList<Task>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            projectCursor = db.query("tasks", TASKS_ALL_COLUMNS, null, null, null, null, null);
            // Columns are read by position (0 as id, 1 as name, 2 as num), so TASKS_ALL_COLUMNS
            // must keep that order. An empty table gives an empty list.
            while (projectCursor.moveToNext()) {
                Task task = new Task();
                task.setId(projectCursor.getLong(0));
                task.setName(projectCursor.getString(1));
                task.setNum(projectCursor.getInt(2));
                tasks.add(task);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(projectCursor);
        }
        return tasks;
    }

    /**
     * 更新任务信息
     * @param database
     * @param task
     * @return
     */
    private Task updateExistingTask(SQLiteDatabase database, Task task) {
        ContentValues values = new ContentValues();
        values.put("name", task.getName());
        values.put("num", task.getNum());

        Logger.d("ID:"+task.getId().toString());
        // SQLite column names ignore case, so "_ID" matches _id. The count of changed rows is not
        // checked, so an id with no row still yields a Task.
        database.update("tasks", values, "_ID = ? ",
                new String[] { task.getId().toString() });
        // The returned Task carries the id and name but not num, even though num was just written.
        return new Task(task.getId(), task.getName());
    }

    /**
     * 插入新任务
     * @param database
     * @param task
     * @return
     */
    private Task createNewTask(SQLiteDatabase database, Task task) {
        Logger.d("创建新任务：'" + task.getName() + "'");
        ContentValues values = new ContentValues();
        values.put(Task.TASK_ITEM_NAME, task.getName());
        // A new task always starts at zero rounds, whatever num the passed Task holds.
        values.put(Task.TASK_ITEM_NUM, 0);
        // insertOrThrow raises SQLException on failure rather than returning -1, so the error
        // reaches save's caller. On success, rowID is the new row's id.
        long rowID = database.insertOrThrow("tasks", null, values);

        Task savedTask = new Task();
        savedTask.setId(rowID);
        savedTask.setName(task.getName());
        savedTask.setNum(0);
        return savedTask;
    }

    /**
     * 删除任务
     * @param task
     */
    public void delete(Task task) {
        // A task without an id has no row yet, so nothing is deleted and no database is opened.
        if (task.getId() != null) {
            SQLiteDatabase database = this.getWritableDatabase();
            database.delete("tasks", "_ID=?",
                    new String[] { task.getId().toString() });
        }
    }
}
