/*
 * Wraps an Android Handler so that entries in the Looper queue reach posted Runnables and the
 * Callback only through weak references. Each post wraps the Runnable in a TaskNode, links the
 * node into a doubly linked list after dummy, and queues the node's WeakTask. The list and the
 * callback field are the strong owners, so pending work stays reachable only while this
 * SafeHandler is. WeakTask.run unlinks its node before running; removeCallback finds the node by
 * Runnable identity and removes its WeakTask from the queue.
 */
package com.velviren.driving.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class SafeHandler {

    // 内部的任务链表节点，持有原始任务、包装任务和锁（用于删除 task）
    public static class TaskNode {
        /**
         * Every node of one SafeHandler gets the same ReentrantLock, which lets detachByRunnable
         * call detach on another node while it already holds the lock.
         */
        @Nullable
        public TaskNode prev, next;
        @NonNull
        public final WeakTask task;
        @NonNull
        public final Runnable runnable;
        @NonNull
        public Lock lock;

        public TaskNode(@NonNull Lock lock, @NonNull Runnable runnable) {
            this.runnable = runnable;
            this.lock = lock;
            // The WeakTask refers back to this node and to runnable only weakly, so a queued
            // message does not by itself keep either one reachable.
            this.task = new WeakTask(new WeakReference<Runnable>(runnable), new WeakReference<TaskNode>(this));
        }

        // 在队头插入
        public void insert(@NonNull TaskNode task) {
            lock.lock();
            try {
                if (this.next != null) {
                    next.prev = task;
                }
                // The new node is linked directly after this one; called on dummy, this keeps the
                // list ordered from newest to oldest.
                task.next = this.next;
                this.next = task;
                task.prev = this;
            } finally {
                lock.unlock();
            }
        }

        // 从链表中删除自己
        public WeakTask detach() {
            lock.lock();
            try {
                if (this.prev != null) {
                    this.prev.next = this.next;
                }
                if (this.next != null) {
                    this.next.prev = this.prev;
                }
                // Clearing both links means a second detach leaves the list unchanged, so run and
                // removeCallback can both detach the same node.
                this.prev = this.next = null;
            } finally {
                lock.unlock();
            }
            return task;
        }

        @Nullable
        public WeakTask detachByRunnable(Runnable runnable) {
            lock.lock();
            try {
                TaskNode node = next;
                while (node != null) {
                    // Matching is by identity, starting from the newest node, and only the first
                    // match is detached; a Runnable posted twice needs two removeCallback calls.
                    if (node.runnable == runnable) {
                        return node.detach();
                    }
                    node = node.next;
                }
            } finally {
                lock.unlock();
            }
            return null;
        }
    }

    public Lock lock = new ReentrantLock();
    // 队列的 dummy headnode
    public final TaskNode dummy = new TaskNode(lock, null);
    // 这个 handler 的 callback（内部用 callback 来通知外部外部调用）
    public final Handler.Callback callback;
    // 内部持有的 Handler
    public final CallbackHandler handler;

    /** 这里构造函数模拟 Handler 的构造函数 */
    public SafeHandler() {
        callback = null;
        // Handler's no-argument constructor binds to the calling thread's Looper. This constructor
        // and the Callback-only one must therefore be called on a thread that has a Looper.
        handler = new CallbackHandler();
    }

    public SafeHandler(@Nullable Handler.Callback callback) {
        this.callback = callback;
        // The callback field keeps the strong reference, so the weak one inside CallbackHandler
        // stays valid as long as this SafeHandler is reachable.
        handler = new CallbackHandler(new WeakReference<>(callback));
    }

    public SafeHandler(@NonNull Looper looper) {
        callback = null;
        handler = new CallbackHandler(looper);
    }

    public SafeHandler(@NonNull Looper looper, @NonNull Handler.Callback callback) {
        this.callback = callback;
        handler = new CallbackHandler(looper, new WeakReference<>(callback));
    }

    final public Looper getLooper() {
        return handler.getLooper();
    }

    final public boolean hasMessages(int what) {
        return handler.hasMessages(what);
    }

    final public boolean hasMessagesWithToken(int what, Object token) {
        return handler.hasMessages(what, token);
    }

    final public boolean post(@NonNull Runnable r) {
        // The queue receives the WeakTask, not r. For that reason, removal has to look up the
        // wrapper instead of passing r to the Handler.
        return handler.post(wrapRunnable(r));
    }

    final public boolean postAtFrontOfQueue(Runnable r) {
        return handler.postAtFrontOfQueue(wrapRunnable(r));
    }

    final public boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(wrapRunnable(r), delayMillis);
    }

    final public boolean postAtTimeWithToken(Runnable r, Object token, long uptimeMillis) {
        return handler.postAtTime(wrapRunnable(r), token, uptimeMillis);
    }

    final public boolean postAtTime(@NonNull Runnable r, long uptimeMillis) {
        return handler.postAtTime(wrapRunnable(r), uptimeMillis);
    }

    final public void removeCallbacksAndMessages(Object token) {
        lock.lock();
        try {
            // A null token clears every queued message and task, so the whole list is dropped by
            // cutting it off after dummy. Any other token filters only the Handler queue, and the
            // list keeps its nodes.
            handler.removeCallbacksAndMessages(token);
            if (token == null) {
                if (dummy.next != null) {
                    dummy.next.prev = null;
                }
                dummy.next = null;
            }
        } finally {
            lock.unlock();
        }
    }

    final public void removeMessages(int what) {
        handler.removeMessages(what);
    }

    final public void removeMessagesWithToken(int what, Object token) {
        handler.removeMessages(what, token);
    }

    final public boolean sendEmptyMessage(int what) {
        return handler.sendEmptyMessage(what);
    }

    final public boolean sendEmptyMessageAtTime(int what, long uptimeMillis) {
        return handler.sendEmptyMessageAtTime(what, uptimeMillis);
    }

    final public boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    final public boolean sendMessage(Message msg) {
        // Messages are not wrapped or tracked in the list. They reach
        // CallbackHandler.handleMessage, which passes them to the callback if it is still
        // reachable.
        return handler.sendMessage(msg);
    }

    final public boolean sendMessageAtFrontOfQueue(Message msg) {
        return handler.sendMessageAtFrontOfQueue(msg);
    }

    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        return handler.sendMessageAtTime(msg, uptimeMillis);
    }

    final public boolean sendMessageDelayed(Message msg, long delayMillis) {
        return handler.sendMessageDelayed(msg, delayMillis);
    }


    final public void removeCallback(Runnable r) {
        WeakTask task = dummy.detachByRunnable(r);
        if (task != null) {
            // If r was never posted or has already run, detachByRunnable returns null and nothing
            // is removed from the queue.
            handler.removeCallbacks(task);
        }
    }

    final public void removeCallbackWithToken(Runnable r, Object token) {
        WeakTask task = dummy.detachByRunnable(r);
        if (task != null) {
            handler.removeCallbacks(task, token);
        }
    }

    final public WeakTask wrapRunnable(@NonNull Runnable r) {
        Objects.requireNonNull(r, "Runnable can't be null");
        TaskNode taskNode = new TaskNode(lock, r);
        dummy.insert(taskNode);
        return taskNode.task;
    }

    public static class WeakTask implements Runnable {
        public final WeakReference<Runnable> runnableRef;
        public final WeakReference<TaskNode> nodeRef;

        public WeakTask(WeakReference<Runnable> taskRef, WeakReference<TaskNode> nodeRef) {
            this.runnableRef = taskRef;
            this.nodeRef = nodeRef;
        }

        @Override
        public void run() {
            Runnable runnable = runnableRef.get();
            TaskNode taskNode = nodeRef.get();
            // Unlinking first means that a removeCallback made from inside the Runnable no longer
            // finds this task. If the Runnable was collected, the node is still unlinked but
            // nothing runs.
            if (taskNode != null) {
                // 执行前先将节点从链表中移除
                taskNode.detach();
            }
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    // 以弱引用持有 Callback 的 Handler
    public static class CallbackHandler extends Handler {
        public final WeakReference<Handler.Callback> callbackRef;

        public CallbackHandler(WeakReference<Handler.Callback> callbackRef) {
            this.callbackRef = callbackRef;
        }

        public CallbackHandler(Looper looper) {
            super(looper);
            this.callbackRef = null;
        }

        public CallbackHandler(Looper looper, WeakReference<Callback> callbackRef) {
            super(looper);
            this.callbackRef = callbackRef;
        }

        public CallbackHandler() {
            super();
            this.callbackRef = null;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // A message is dropped when no callback was given or when the callback has been
            // collected; the callback's boolean result is ignored.
            if (callbackRef == null) {
                return;
            }
            Callback callback = callbackRef.get();
            if (callback == null) {
                return;
            }
            callback.handleMessage(msg);
        }
    }
}
