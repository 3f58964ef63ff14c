package com.gartetro.iab.internal.tasks.manager;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Runs the SDK's background tasks one after another on the main thread (they drive a WebView).
 * A task calls the given Runnable once it is done; the next task starts then.
 */
public class TaskManager {

    public interface Task {
        void run(Runnable done);
    }

    private final Deque<Task> queue = new ArrayDeque<>();
    private Task current;
    private Handler handler;

    public synchronized void addTask(Task task) {
        queue.add(task);
        // The Handler is created lazily on the main looper, so addTask can be called from any
        // thread.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // Posting instead of calling next() directly makes task starts happen on the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                next();
            }
        });
    }

    private synchronized void next() {
        // One task runs at a time. Extra posts find a running task or an empty queue and return.
        if (current != null || queue.isEmpty()) {
            return;
        }
        final Task task = queue.poll();
        current = task;
        task.run(new Runnable() {
            @Override
            public void run() {
                finished(task);
            }
        });
    }

    private void finished(Task task) {
        synchronized (this) {
            // a task may report more than once; only its first report counts
            if (current != task) {
                return;
            }
            current = null;
        }
        next();
    }
}
