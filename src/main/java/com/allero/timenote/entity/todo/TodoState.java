/*
 * Non-instantiable holder of the two to-do states, undo as 1 and done as 2.
 */
package com.allero.timenote.entity.todo;

public final class TodoState {


    private TodoState() {

    }


    public static final int UNDO = 1;
    public static final int DONE = 2;

    public static final TodoState INSTANCE = new TodoState();
}
