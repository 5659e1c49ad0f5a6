/*
 * Shows dialog fragments one at a time in priority order through a process-wide singleton. enqueue
 * adds a task unless one with the same tag is already waiting. processQueue then shows the head
 * task when nothing is showing. The processing flag stays set until the dialog's dismiss listener
 * clears it and pulls the next task. All queue access, including the dismiss callback, runs under
 * the instance monitor.
 */
package com.velviren.driving.manager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.velviren.driving.comm.dialog.BaseDialogFragment
import java.util.Comparator
import java.util.PriorityQueue
import java.util.concurrent.atomic.AtomicBoolean

class DialogManager private constructor() {

    /**
     * 用于管理对话框队列的结构，按优先级排序
     */
    private val dialogQueue: PriorityQueue<DialogTask> = PriorityQueue(TaskComparator())

    /**
     * 标记当前是否有对话框正在处理
     */
    private val processing = AtomicBoolean(false)

    companion object {
        private val instance: Lazy<DialogManager> = lazy { DialogManager() }

        fun getInstance(): DialogManager = instance.value
    }

    /**
     * 比较器，用于对 DialogTask 按优先级进行排序
     */
    private class TaskComparator : Comparator<DialogTask> {
        override fun compare(o1: DialogTask, o2: DialogTask): Int {
            // Smaller priority values sort first; ties have no defined order in PriorityQueue.
            return compareValues(o1.priority, o2.priority)
        }
    }

    /**
     * 对话框任务的封装类
     */
    private data class DialogTask(
        val dialogFragment: BaseDialogFragment,
        val priority: Int,
        val fragmentManager: FragmentManager,
        val tag: String
    )

    /**
     * 提交新的对话框任务到队列中
     *
     * @param dialogFragment 要显示的对话框
     * @param priority 优先级，数值越小优先级越高
     * @param fragmentManager FragmentManager 实例
     * @param tag 对话框的标签
     */
    @Synchronized
    fun enqueue(dialogFragment: BaseDialogFragment, priority: Int, fragmentManager: FragmentManager, tag: String) {
        // 检查是否已经存在相同标签的任务，避免重复
        val isTaskExists = dialogQueue.any { it.tag == tag }
        /**
         * Only waiting tasks are checked, so a task whose tag matches the dialog currently showing
         * is still queued; processQueue later skips it if that fragment is still found in its
         * manager.
         */
        if (!isTaskExists) {
            dialogQueue.offer(DialogTask(dialogFragment, priority, fragmentManager, tag))
            processQueue()
        }
    }

    /**
     * 处理队列中的对话框任务
     */
    @Synchronized
    private fun processQueue() {
        if (processing.get() || dialogQueue.isEmpty()) return

        // 取出优先级最高的任务
        val task = dialogQueue.poll() ?: return

        // 检查当前 FragmentManager 是否已经有相同标签的对话框
        if (task.fragmentManager.findFragmentByTag(task.tag) != null) {
            // 对话框已存在，跳过显示
            processQueue() // 继续处理下一个对话框
            return
        }

        // Set before showing, so an enqueue made during showSafely cannot start a second dialog.
        processing.set(true)

        // 使用 showSafely 安全地显示对话框
        task.dialogFragment.showSafely(task.fragmentManager, task.tag)

        // 监听对话框的关闭事件
        attachDismissCallback(task.dialogFragment) {
            // Here this is the DialogManager, so the callback locks the same monitor as enqueue
            // and processQueue.
            synchronized(this) {
                processing.set(false)
                processQueue() // 继续处理下一个对话框
            }
        }
    }

    /**
     * 监听对话框关闭事件
     *
     * @param callback 对话框关闭时的回调函数
     */
    private fun attachDismissCallback(fragment: DialogFragment, callback: () -> Unit) {
        if (fragment is BaseDialogFragment) {
            fragment.dismissListener = callback
        } else {
            throw IllegalArgumentException("DialogFragment must extend BaseDialogFragment")
        }
    }
}
