/*
 * Provides two undo/redo containers built from a pair of lists, both created as inner classes of
 * an UndoRedo instance. Each push appends to the undo list and clears the redo list. Undo moves
 * the last undo entry to the redo list, and redo moves it back. Stack returns the moved element or
 * null, while History reports success as a boolean and exposes the top of the undo list as
 * current().
 */
package com.tortaza.drawingboard.history;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

public final class UndoRedo {

    public final class Stack<T> {

        @NotNull
        private final ArrayList<T> redoList;

        @NotNull
        private final ArrayList<T> undoList;



        public Stack() {
            Intrinsics.checkParameterIsNotNull(UndoRedo.this, "this$0");
            undoList = new ArrayList<T>();
            redoList = new ArrayList<T>();
        }

        public final boolean canRedo() {
            return !this.redoList.isEmpty();
        }

        public final boolean canUndo() {
            return !this.undoList.isEmpty();
        }

        public final void push(T element) {
            this.undoList.add(element);
            // A new entry starts a new branch, so previously undone elements can no longer be
            // redone.
            this.redoList.clear();
        }

        @Nullable
        public final T redo() {
            T last;
            if (!this.redoList.isEmpty()) {
                // Returns the element being redone, which becomes the new top of the undo list.
                last = CollectionsKt.last(this.redoList);
                this.undoList.add(last);
                this.redoList.remove(this.redoList.size() - 1);
            } else {
                last = null;
            }

            return last;
        }

        @Nullable
        public final T undo() {
            T last;
            if (!this.undoList.isEmpty()) {
                // Returns the element being undone; unlike History, this can empty the undo list.
                last = CollectionsKt.last(this.undoList);
                this.redoList.add(last);
                this.undoList.remove(this.undoList.size() - 1);
            } else {
                last = null;
            }
            return last;
        }
    }


    public final class History<T> {

        @NotNull
        private final ArrayList<T> redoList;

        @NotNull
        private final ArrayList<T> undoList;


        public History() {
            Intrinsics.checkParameterIsNotNull(UndoRedo.this, "this$0");
            undoList = new ArrayList();
            redoList = new ArrayList();
        }

        public final T current() {
            // Kotlin's last() throws NoSuchElementException on an empty list, so at least one push
            // must come before this call.
            return CollectionsKt.last(undoList);
        }

        public final void push(T element) {
            undoList.add(element);
            redoList.clear();
        }

        public final boolean redo() {
            if (!redoList.isEmpty()) {
                T last = CollectionsKt.last(redoList);
                undoList.add(last);
                redoList.remove(redoList.size() - 1);
                return true;
            } else {
                return false;
            }
        }

        // The oldest entry is never undone, so current() always has a state.
        public final boolean undo() {
            // With [a, b], undo leaves [a] and returns true; a second undo returns false.
            if (undoList.size() > 1) {
                T last = CollectionsKt.last(undoList);
                redoList.add(last);
                undoList.remove(undoList.size() - 1);
                return true;
            } else {
                return false;
            }
        }
    }
}
