/*
 * Holds one task (id, name and completed rounds) and wraps TaskDao calls that take only a Context.
 * Each helper gets a TaskDao from the class-wide DaoFactory, does one save, delete or find, closes
 * the DAO in finally, and prints any exception instead of rethrowing it. A null id means the task
 * was never stored, and that is what makes save insert instead of update. getTasks and addTask
 * build separate HashMap rows keyed "id", "name", "num" and "img".
 */
package org.torvitec.tomato.entity;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

import org.torvitec.tomato.R;
import org.torvitec.tomato.dao.DaoFactory;
import org.torvitec.tomato.dao.TaskDao;
import org.torvitec.tomato.log.Logger;

/**
 * 项目任务的实体类
 *
 *
 */
public class Task {

    private Integer order;//排序
    private Integer state;//完成状态，此处未实现
    private Integer totalTime;//总用时，此处未实现

    /**
     * 静态常量
     */
    public static final String TASK_ITEM_ID = "id";
    public static Integer TASK_STATE_WORK = 1;
    public static Integer TASK_STATE_RELAX = 2;
    public static Integer TASK_STATE_FINISH = 3;

    /**
     * 数据库常量
     */
    public static String TASK_ITEM_NAME = "name";
    /**
     * TASK_ITEM_NAME and TASK_ITEM_NUM are also the column names that TaskDao.createNewTask
     * writes, and they match the "name" and "num" map keys below.
     */
    public static String TASK_ITEM_NUM = "num";
    /**
     * Matches the "img" key, which holds a drawable resource id in the map rows.
     */
    public static String TASK_ITEM_IMG = "img";

    /**
     * Fetched once when the class loads, and shared by every helper below.
     */
    private static DaoFactory daoFactory = DaoFactory.getInstance();

    /**
     * 任务实体类的初始化
     */
    private String name;//任务名
    /**
     * Stays null until the task is stored. TaskDao.save and delete read it to choose between
     * insert, update and doing nothing.
     */
    private Long id = null;//任务id
    private Integer num;//任务完成轮数

    public Task() {
    }
    public Task(String name) {
        this.name = name;
    }
    public Task(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * 获取存储的项目任务列表
     * 此处未实现
     *
     * @return
     */
    public ArrayList<HashMap<String, Object>> getTasks() {
        ArrayList<HashMap<String, Object>> listTask = new ArrayList<HashMap<String, Object>>();
        // The loop runs exactly once, so the list always holds one placeholder row with zero
        // rounds and the red30 drawable.
        for (int i = 0; i < 1; i++) {
            HashMap<String, Object> tempTask = new HashMap<String, Object>();
            tempTask.put("name", "点击我添加新任务");
            tempTask.put("num", 0);
            tempTask.put("img", R.drawable.red30);
            listTask.add(tempTask);
        }
        return listTask;
    }

    /**
     * 添加新的项目任务
     *
     * @param name
     * @param id
     * @return
     */
    public static HashMap<String, Object> addTask(String name, Long id) {
        HashMap<String, Object> tempTask = new HashMap<String, Object>();
        // Unlike the getTasks rows, this row carries the task id under TASK_ITEM_ID. A null id is
        // stored as a null value.
        tempTask.put(TASK_ITEM_ID, id);
        tempTask.put("name", name);
        tempTask.put("num", 0);
        tempTask.put("img", R.drawable.red30);//加载新项目任务时，顺带绑定图片
        return tempTask;
    }

    /**
     * 使用DaoFactory保存项目任务
     *
     * @param taskName
     *            项目任务名
     * @param context
     *            上下文
     * @return
     */
    public static Task create(String taskName, Context context) {
        TaskDao taskDao = null;
        try {
            taskDao = daoFactory.getTaskDao(context);
            // The new Task has no id, so save inserts it. The result holds the generated row id,
            // the name and num 0.
            return taskDao.save(new Task(taskName));
        } catch (Exception exc) {
            Logger.e(exc.getMessage());
            exc.printStackTrace();
        } finally {
            taskDao.close();
        }
        return null;
    }

    /**
     * 使用DaoFactory删除项目任务
     *
     * @param context
     */
    public void delete(Context context) {
        TaskDao taskDao = null;
        try {
            taskDao = daoFactory.getTaskDao(context);
            // Deletes by this task's id. With a null id, TaskDao does nothing.
            taskDao.delete(this);
        } catch (Exception exc) {
            exc.printStackTrace();
        } finally {
            if (taskDao != null)
                taskDao.close();
        }
    }

    /**
     * 使用DaoFactory更新项目任务
     *
     * @param context
     * @return
     */
    public Task update(Context context) {
        TaskDao taskDao = null;
        try {
            taskDao = daoFactory.getTaskDao(context);
            // With an id set, this rewrites the stored row's name and num. Without an id it
            // inserts instead, and only the returned copy gets the new id.
            return taskDao.save(this);
        } catch (Exception exc) {
            exc.printStackTrace();
        } finally {
            if (taskDao != null)
                taskDao.close();
        }
        // Only a failed save gives null.
        return null;
    }

    /**
     * 使用DaoFactory查找所有的项目任务
     *
     * @param context
     * @return ArrayList<Task>
     */
    public static ArrayList<Task> findAll(Context context) {
        TaskDao taskDao = null;
        ArrayList<Task> tasks = null;
        try {
            taskDao = daoFactory.getTaskDao(context);
            Logger.d("查询所有的任务");
            // An empty table yields an empty list, not null.
            tasks = taskDao.find();
        } catch (Exception exc) {
            exc.printStackTrace();
        } finally {
            taskDao.close();
        }
        return tasks;
    }

    /**
     * SET/GET方法
     */

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Only TaskDao.find() fills num from the database. The single-row finds and the update path of
     * save return Tasks whose num is null.
     */
    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Integer getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(Integer totalTime) {
        this.totalTime = totalTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
