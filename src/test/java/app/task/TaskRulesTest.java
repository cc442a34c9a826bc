/*
 * Checks that TaskComparator sorts tasks from highest to lowest priority, and that Task equality
 * uses label and priority while taskId goes up by one per new Task. It also checks that
 * LazyProperty returns the given value when there is one, and otherwise calls the default supplier
 * once and caches what it returned.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.lazy.LazyProperty;
import kotlin.jvm.internal.PropertyReference0Impl;

/** Priority order of tasks and the cached default of LazyProperty. */
public class TaskRulesTest {

    @Test
    @SuppressWarnings("unchecked")
    public void tasksSortByDescendingPriorityAndCompareByLabelAndPriority() {
        Task low = new Task("low", 1), high = new Task("high", 9), mid = new Task("mid", 5);
        List<Task> tasks = new ArrayList<>(Arrays.asList(low, high, mid));
        tasks.sort(TaskComparator.instance);
        assertEquals(Arrays.asList(high, mid, low), tasks);
        // This new Task takes mid's id plus one and still equals mid, so ids play no part in
        // equals.
        assertEquals(new Task("mid", 5), mid);
        // mid.taskId + 1 is evaluated before "x" is built. "x" takes the next id, mid's plus two,
        // so both sides are equal.
        assertEquals(mid.taskId + 1, new Task("x", 0).taskId - 1);
    }

    @Test
    public void lazyPropertyFallsBackToTheDefaultOnceAndCachesIt() {
        AtomicInteger defaults = new AtomicInteger();
        LazyProperty property = new LazyProperty(() -> "default#" + defaults.incrementAndGet(), () -> null);
        // A hand-built Kotlin property reference fills getValue's property argument. Its name and
        // signature do not change the result.
        PropertyReference0Impl ref = new PropertyReference0Impl(Object.class, "name", "getName()", 0);
        assertEquals("default#1", property.getValue(ref));
        assertSame(property.getValue(ref), property.getValue(ref));
        assertEquals(1, defaults.get());
        // A non-null given value wins over the default.
        assertEquals("given", new LazyProperty(() -> "default", () -> "given").getValue(ref));
    }
}
