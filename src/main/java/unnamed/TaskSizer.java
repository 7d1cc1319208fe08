/*
 * Generic contract that reports a long size for a task object.
 */
package unnamed;

public interface TaskSizer<TaskObject> {

    long sizeOf(TaskObject files);
}
