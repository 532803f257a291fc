/*
 * Non-instantiable holder of to-do operation codes (create, modify, delete and add, numbered 1 to
 * 4) plus the string key "operation".
 */
package com.allero.timenote.entity.todo;

public final class TodoOperation {

    private TodoOperation() {

    }

    public static final String KEY_OPERATION = "operation";

    public static final int CREATE = 1;
    public static final int MODIFY = 2;
    public static final int DELETE = 3;
    public static final int ADD = 4;

    public static final TodoOperation INSTANCE = new TodoOperation();
}
