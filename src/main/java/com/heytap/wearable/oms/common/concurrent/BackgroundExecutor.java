/*
 * Runs background tasks on one ThreadPoolExecutor that is built when the class loads and shared by
 * every caller of execute. Tasks wait in an unbounded FIFO queue while the core threads are busy.
 * Every thread, core ones included, ends after 30 idle seconds.
 */
package com.heytap.wearable.oms.common.concurrent;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 后台运行的线程池
 */
public final class BackgroundExecutor {

    /**
     * 当前设备 CPU 核心数
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    /**
     * 核心线程数，最少2个最多4个
     */
    private static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));

    /**
     * 最大线程数，CPU核心数的2倍+1
     */
    private static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;

    /**
     * 线程等待时间（s）
     */
    private static final int KEEP_ALIVE = 30;

    /**
     * 创建线程工厂方法，每个线程均使用这里创建
     */
    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        // This counter is shared by every thread the factory makes, and because it is atomic,
        // threads created at the same time get distinct numbers. When idle threads exit, their
        // replacements take higher numbers instead of reusing old ones.
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "Oms-B #" + threadNumber.getAndIncrement());
        }
    };

    /**
     * 阻塞线程队列：在线程池日常运行时，在第一核心（cored）线程被耗完后需要排队的线程，会进入这个队列
     */
    private static final BlockingQueue<Runnable> WORK_QUEUE = new LinkedBlockingQueue<>();

    /**
     * 后台线程池执行类
     */
    private static final Executor EXECUTOR = new ThreadPoolExecutor(
            CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE, TimeUnit.SECONDS,
            WORK_QUEUE, THREAD_FACTORY, new ThreadPoolExecutor.CallerRunsPolicy());

    static {
        ((ThreadPoolExecutor) EXECUTOR).allowCoreThreadTimeOut(true);
    }

    /**
     * 在后台线程池执行任务
     *
     * @param command 待执行的任务
     */
    public static void execute(final Runnable command) {
        // The pool starts a new thread for each task until it reaches CORE_POOL_SIZE, then queues
        // further tasks. For example, 8 CPUs give max(2, min(7, 4)) = 4 threads, and a single CPU
        // gives max(2, min(0, 4)) = 2.
        EXECUTOR.execute(command);
    }

}
