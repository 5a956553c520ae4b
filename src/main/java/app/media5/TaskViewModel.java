/*
 * Holds one Task in a public mutable field that outside code sets and reads.
 */
package app.media5;

import androidx.lifecycle.d1_2;
import task.Task;

public final class TaskViewModel extends d1_2 {
    public Task task;
}
