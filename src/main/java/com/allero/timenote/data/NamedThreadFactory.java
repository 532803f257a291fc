/*
 * Names threads pool-N-thread-M: N is taken once per factory from a static counter and M counts
 * that factory's threads, both starting at 1, so a second factory's third thread is
 * pool-2-thread-3.
 */
package com.allero.timenote.data;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {

    private static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);
    private final ThreadGroup group;
    private final AtomicInteger threadNumber = new AtomicInteger(1);
    private final String namePrefix;

    public NamedThreadFactory(){
        SecurityManager s = System.getSecurityManager();
        group = (s != null) ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
        namePrefix = "pool-" + POOL_NUMBER.getAndIncrement() + "-thread-";
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // A stack size of 0 keeps the default; the checks below reset the daemon status and
        // priority inherited from the creating thread.
        Thread result = new Thread(group,runnable,namePrefix + threadNumber.getAndIncrement(),0);
        if(result.isDaemon()){
            result.setDaemon(false);
        }
        if(result.getPriority() != Thread.NORM_PRIORITY){
            result.setPriority(Thread.NORM_PRIORITY);
        }
        return result;
    }
}
