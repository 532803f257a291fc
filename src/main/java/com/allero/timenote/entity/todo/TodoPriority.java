/*
 * Non-instantiable holder of to-do priority levels 0 to 2, with INSTANCE as the only object.
 */
package com.allero.timenote.entity.todo;

public final class TodoPriority {

    private TodoPriority() {

    }

    public static final int BASIC = 0;
    public static final int URGENT = 1;
    public static final int IMPORTANT = 2;

    public static final TodoPriority INSTANCE = new TodoPriority();
}
