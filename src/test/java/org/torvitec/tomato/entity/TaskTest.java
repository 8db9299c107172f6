/*
 * Exercises Task's static create, findAll, update and delete helpers, together with TaskDao
 * lookups, against the tasks table under Robolectric. JUnit builds a new test instance for each
 * method, so each test gets its own DAO, which closeDao releases. The counts assume the table is
 * empty when each test begins.
 */
package org.torvitec.tomato.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.torvitec.tomato.R;
import org.torvitec.tomato.dao.DaoFactory;
import org.torvitec.tomato.dao.TaskDao;

@RunWith(RobolectricTestRunner.class)
public class TaskTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final TaskDao dao = DaoFactory.getInstance().getTaskDao(context);

    @After
    public void closeDao() {
        dao.close();
    }

    @Test
    public void createdTasksAreListed() {
        Task first = Task.create("读书", context);
        Task second = Task.create("写作", context);
        // A new task starts with a num of 0, and the auto-incremented ids make the second task's
        // id larger than the first.
        assertEquals(Integer.valueOf(0), first.getNum());
        assertTrue(first.getId() < second.getId());

        ArrayList<Task> tasks = Task.findAll(context);
        assertEquals(2, tasks.size());
        assertEquals(first.getId(), tasks.get(0).getId());
        assertEquals("读书", tasks.get(0).getName());
        assertEquals(Integer.valueOf(0), tasks.get(0).getNum());
        assertEquals(second.getId(), tasks.get(1).getId());
        assertEquals("写作", tasks.get(1).getName());
    }

    @Test
    public void updatedTaskIsStored() {
        Task.create("写作", context);
        Task task = Task.create("读书", context);
        task.setName("精读");
        task.setNum(3);
        Task updated = task.update(context);

        ArrayList<Task> tasks = Task.findAll(context);
        assertEquals(2, tasks.size());
        // The renamed task was created second, so it sits at index 1, and update returns a task
        // with the same id.
        assertEquals("精读", tasks.get(1).getName());
        assertEquals(Integer.valueOf(3), tasks.get(1).getNum());
        assertEquals(task.getId(), updated.getId());
    }

    @Test
    public void deletedTaskIsGone() {
        Task kept = Task.create("读书", context);
        Task.create("写作", context).delete(context);

        ArrayList<Task> tasks = Task.findAll(context);
        assertEquals(1, tasks.size());
        assertEquals(kept.getId(), tasks.get(0).getId());
    }

    @Test
    public void taskIsFoundByIdAndByName() {
        Task saved = Task.create("读书", context);
        // find is overloaded: a long argument looks up by _id and a String looks up by name.
        assertEquals("读书", dao.find(saved.getId()).getName());
        assertEquals(saved.getId(), dao.find("读书").getId());
    }

    @Test
    public void taskListEntriesCarryTheRedImage() {
        // A Task made with the no-argument constructor still yields one placeholder row, with num
        // 0 and the red image, under the keys name, num and img.
        ArrayList<HashMap<String, Object>> rows = new Task().getTasks();
        assertEquals(1, rows.size());
        assertEquals("点击我添加新任务", rows.get(0).get("name"));
        assertEquals(0, rows.get(0).get("num"));
        assertEquals(R.drawable.red30, rows.get(0).get("img"));

        HashMap<String, Object> row = Task.addTask("读书", 7L);
        // The id must be held as a Long and num as an Integer, because 7L and 0 box to those types
        // and a Long 7 never equals an Integer 7.
        assertEquals(7L, row.get(Task.TASK_ITEM_ID));
        assertEquals("读书", row.get(Task.TASK_ITEM_NAME));
        assertEquals(0, row.get(Task.TASK_ITEM_NUM));
        assertEquals(R.drawable.red30, row.get(Task.TASK_ITEM_IMG));
        assertNotNull(context.getResources().getDrawable(R.drawable.red30, null));
    }

    @Test
    public void sharedNameAndUnknownIdAreNotFound() {
        Task.create("读书", context);
        Task.create("读书", context);
        // Lookup by name returns null when two rows share that name, and lookup of an id with no
        // row also returns null.
        assertNull(dao.find("读书"));
        assertNull(dao.find(999L));
    }

    @Test
    public void unsavedTaskIsNotDeleted() {
        Task.create("读书", context);
        // A task built from a name alone has no id, so deleting it removes no row.
        new Task("读书").delete(context);
        assertEquals(1, Task.findAll(context).size());
    }

    @Test
    public void taskWithIdTakesTheUpdatePath() {
        // Saving a task that already has an id takes the update path, so when no row 999 exists
        // nothing is inserted.
        dao.save(new Task(999L, "读书"));
        assertTrue(Task.findAll(context).isEmpty());
    }
}
