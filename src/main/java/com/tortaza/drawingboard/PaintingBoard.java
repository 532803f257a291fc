/*
 * Implements a drawing view that keeps an ordered list of elements, paints them in list order and
 * routes touches by a four-value status. In painting mode a touch creates a new stroke element,
 * selecting picks the topmost element under the finger, erasing deletes touched elements, and
 * decorating forwards events to the current element's decorator. Status, previous status and the
 * decorating element are shared state: entering decorating records the old status so that ending a
 * decoration returns to it. Interactor elements get a callback that pushes an ElementOperation
 * onto the undo/redo stack, and undo and redo replay those entries, skipping any whose element is
 * an editable Editable2.
 */
package com.tortaza.drawingboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.tortaza.drawingboard.core.Drawable2;
import com.tortaza.drawingboard.core.decorator.PaintElement;
import com.tortaza.drawingboard.element.decorator.Attachable;
import com.tortaza.drawingboard.element.decorator.BaseDecorator;
import com.tortaza.drawingboard.element.decorator.BoardBinder;
import com.tortaza.drawingboard.element.decorator.Decoratable;
import com.tortaza.drawingboard.element.decorator.Editable2;
import com.tortaza.drawingboard.element.decorator.FullDecorator;
import com.tortaza.drawingboard.element.decorator.Touchable;
import com.tortaza.drawingboard.element.decorator.Interactive;
import com.tortaza.drawingboard.element.decorator.Interactor;
import com.tortaza.drawingboard.element.decorator.Transformable;
import com.tortaza.drawingboard.history.UndoRedo;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PaintingBoard extends View {

    /**
     * Drawing order is list order, so the last entry is drawn on top and is the first one
     * hit-tested when selecting or erasing.
     */
    private final ElementList elements = new ElementList(this);

    /**
     * The element whose decorator receives touches and draws its overlay while the status is
     * DECORATING; it is set to null whenever a decoration ends or its element is removed.
     */
    private Decoratable decoratingElement;

    /**
     * Static accessors give the anonymous callbacks and inner Operation classes access to the
     * board's private state.
     */
    public static final void assignDecoratingElement(PaintingBoard board,
        Decoratable element) {
        board.setDecoratingElement(element);
    }

    public static final UndoRedo.Stack<PaintingBoard.Operation> getHistory(PaintingBoard board) {
        return board.history;
    }

    public static final PaintingBoard.Status2 getPreviousStatus(PaintingBoard board) {
        return board.previousStatus;
    }

    public static final ElementList getElements(PaintingBoard board) {
        return board.elements;
    }

    public static final Decoratable getDecoratingElement(PaintingBoard board) {
        return board.decoratingElement;
    }

    // Every interactor that becomes the decorating element records its changes in the history
    private final void setDecoratingElement(final Decoratable element) {
        this.decoratingElement = element;
        if (element instanceof Interactor) {
            ((Interactor) element).setOperation(new Function0<Unit>() {

                public final void run() {
                    PaintingBoard.getHistory(PaintingBoard.this)
                        .push(new PaintingBoard.ElementOperation(
                            (Interactor) element));
                }

                @Override
                public Unit invoke() {
                    this.run();
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Throws through Intrinsics when the bitmap was never set. Inflation sets all three bitmaps in
     * onFinishInflate, so a board built in code must call loadBitmaps before these getters are
     * used.
     */
    public final Bitmap getCloseBmp() {
        Bitmap bitmap = this.closeBmp;
        if (bitmap == null) {
            Intrinsics.throwUninitializedPropertyAccessException("closeBmp");
        }

        return bitmap;
    }

    public final void setCloseBmp(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "<set-?>");
        this.closeBmp = bitmap;
    }

    public final Bitmap getRotateBmp() {
        Bitmap bitmap = this.rotateBmp;
        if (bitmap == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rotateBmp");
        }

        return bitmap;
    }

    public final void setRotateBmp(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "<set-?>");
        this.rotateBmp = bitmap;
    }

    public final Bitmap getScaleBmp() {
        Bitmap bitmap = this.scaleBmp;
        if (bitmap == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scaleBmp");
        }

        return bitmap;
    }

    public final void setScaleBmp(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "<set-?>");
        this.scaleBmp = bitmap;
    }

    /**
     * Status to go back to when a decoration ends; setStatus records it on every change, and
     * addElement overrides it with SELECTING.
     */
    private Status2 previousStatus;

    private PaintingBoard.Status2 status;

    public Bitmap closeBmp;
    public Bitmap rotateBmp;
    public Bitmap scaleBmp;

    /**
     * Called after each real status change, never when the new status equals the current one.
     */
    private Function0<Unit> onStatusListener;

    public enum Status2 {
        PAINTING,
        ERASING,
        SELECTING,
        DECORATING
    }

    public final Function0<Unit> getOnStatusListener() {
        return this.onStatusListener;
    }

    public final void setOnStatusListener(Function0<Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "<set-?>");
        this.onStatusListener = listener;
    }

    /**
     * Shared undo/redo stack holding Operation entries; undo and redo pop from it and the
     * interactor callbacks push onto it.
     */
    private UndoRedo.Stack<PaintingBoard.Operation> history;

    private int color;

    public final int getColor() {
        return this.color;
    }

    /**
     * Changes reach the decorating element only in DECORATING mode and only if it is
     * Transformable; otherwise the value just becomes the default for elements added or painted
     * later.
     */
    public final void setColor(int color) {
        if (this.color != color) {
            this.color = color;
            if (this.status == Status2.DECORATING) {
                Decoratable decoratable = this.decoratingElement;
                if (decoratable != null) {
                    if (decoratable instanceof Transformable) {
                        ((Transformable) decoratable).setMode(color);
                        this.invalidate();
                    }
                }
            }
        }
    }

    private float strokeWidth;

    public final PaintingBoard.Status2 getStatus() {
        return this.status;
    }

    /**
     * Only a real change records the old status and notifies the listener. For example, going from
     * PAINTING to DECORATING leaves previousStatus as PAINTING, which the touch handler later uses
     * to return to painting.
     */
    public final void setStatus(PaintingBoard.Status2 value) {
        Intrinsics.checkNotNullParameter(value, "value");
        PaintingBoard.Status2 current = this.status;
        if (current != value) {
            this.previousStatus = current;
            this.status = value;
            this.onStatusListener.invoke();
        }
    }

    public final float getStrokeWidth() {
        return this.strokeWidth;
    }

    /**
     * Same rule as setColor: a new width is forwarded to a Transformable decorating element only
     * while decorating, and an equal value changes nothing.
     */
    public final void setWidth(float width) {
        boolean unchanged;
        if (this.strokeWidth == width) {
            unchanged = true;
        } else {
            unchanged = false;
        }

        if (!unchanged) {
            this.strokeWidth = width;
            if (this.status == Status2.DECORATING) {
                Decoratable decoratable = this.decoratingElement;
                if (decoratable != null) {
                    if (decoratable instanceof Transformable) {
                        ((Transformable) decoratable).setScale(width);
                        this.invalidate();
                    }
                }
            }
        }
    }

    /**
     * The order of steps matters: the element takes the current color and width first, then
     * becomes the decorating element and switches the board to DECORATING, then gets its history
     * callback, reset, context and board binding, and only then joins the list.
     */
    public final void addElement(final Drawable2 element) {
        Intrinsics.checkNotNullParameter(element, "element");

        if (element instanceof Transformable) {
            ((Transformable) element).setModeValue(this.color, this.strokeWidth);
        }

        if (element instanceof Decoratable) {
            // A Decoratable Interactor already receives its history callback here; the block below
            // installs an equivalent callback a second time.
            setDecoratingElement((Decoratable) element);
            final Decoratable decorator = this.decoratingElement;
            if (decorator != null) {
                BaseDecorator baseDecorator = decorator.getDecorator();
                if (baseDecorator != null) {
                    baseDecorator.onDestroy();
                }
            }

            this.setStatus(PaintingBoard.Status2.DECORATING);
        }

        if (element instanceof Interactor) {
            ((Interactor) element).setOperation(new Function0<Unit>() {

                public final void run() {
                    PaintingBoard.getHistory(PaintingBoard.this)
                        .push(new PaintingBoard.ElementOperation(
                            (Interactor) element));
                }

                @Override
                public Unit invoke() {
                    this.run();
                    return Unit.INSTANCE;
                }
            });
        }

        if (element instanceof Interactor) {
            ((Interactor) element).reset();
        }

        if (element instanceof Attachable) {
            Attachable attachable = (Attachable) element;
            Context context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            attachable.attach(context);
        }

        if (element instanceof BoardBinder) {
            ((BoardBinder) element).bind(this);
        }

        this.elements.add(element);
        // Overwrites the PAINTING or ERASING value that setStatus just recorded, so ending the
        // decoration of an added element always lands in SELECTING mode.
        this.previousStatus = PaintingBoard.Status2.SELECTING;
        this.invalidate();
    }

    public final void startErasing() {
        this.setStatus(PaintingBoard.Status2.ERASING);
        this.invalidate();
    }

    /**
     * Decodes the close, rotate and scale icons from resources through the setters, so a null
     * decode fails the not-null check instead of being stored.
     */
    public final void loadBitmaps(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bitmap closeBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_remove);
        Intrinsics.checkNotNullExpressionValue(closeBitmap,
            "decodeResource(context.resources, R.drawable.ic_remove)");
        setCloseBmp(closeBitmap);
        Bitmap rotateBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_rotate);
        Intrinsics.checkNotNullExpressionValue(rotateBitmap,
            "decodeResource(context.resources, R.drawable.ic_rotate)");
        setRotateBmp(rotateBitmap);
        Bitmap scaleBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_scale);
        Intrinsics.checkNotNullExpressionValue(scaleBitmap,
            "decodeResource(context.resources, R.drawable.ic_scale)");
        setScaleBmp(scaleBitmap);
    }

    public final void startPainting() {
        this.setStatus(PaintingBoard.Status2.PAINTING);
        this.invalidate();
    }

    public final void startSelecting() {
        this.setStatus(PaintingBoard.Status2.SELECTING);
        this.invalidate();
    }

    /**
     * Reports only what the stack says; undo can still return false when every remaining entry
     * belongs to an editable element.
     */
    public final boolean getUndoable() {
        return this.history.canUndo();
    }

    public final boolean getRedoable() {
        return this.history.canRedo();
    }

    /**
     * Keeps the undo/redo notice to a single toast until a caller resets it with
     * setToastShown(false).
     */
    private boolean toastShown;

    public final void setToastShown(boolean shown) {
        this.toastShown = shown;
    }

    /**
     * Pops one entry and, if its element is an editable Editable2, shows the notice once and
     * recurses to the next entry. The board returns false only when the stack runs out, so three
     * editable entries on top of one stroke entry end up undoing the stroke. Undo runs the entry's
     * execute and redo runs its undo.
     */
    public final boolean undo() {
        PaintingBoard.Operation operation = this.history.undo();
        if (operation == null) {
            return false;
        } else {
            Drawable2 element = operation.getElement();
            if (element instanceof Editable2) {
                if (((Editable2) element).isEditable()) {
                    if (!this.toastShown) {
                        this.toastShown = true;
                        Toast.makeText(this.getContext(), "\u56fe\u7247\u6682\u4e0d\u652f\u6301\u64a4\u9500\u4e0e\u91cd\u505a\u54e6",
                            Toast.LENGTH_SHORT).show();
                    }

                    return this.undo();
                }
            }

            // The status is set before execute so that the undone change is shown in selecting
            // mode, not in the middle of painting or decorating.
            this.setStatus(PaintingBoard.Status2.SELECTING);
            operation.execute();
            this.invalidate();
            return true;
        }
    }

    /**
     * Mirror of undo: skips editable entries recursively, runs the entry's undo method, and then
     * switches to SELECTING.
     */
    public final boolean redo() {
        PaintingBoard.Operation operation = this.history.redo();
        if (operation == null) {
            return false;
        } else {
            Drawable2 element = operation.getElement();
            if (element instanceof Editable2) {
                if (((Editable2) element).isEditable()) {
                    if (!this.toastShown) {
                        this.toastShown = true;
                        Toast.makeText(this.getContext(), "\u56fe\u7247\u6682\u4e0d\u652f\u6301\u64a4\u9500\u4e0e\u91cd\u505a\u54e6",
                            Toast.LENGTH_SHORT).show();
                    }

                    return this.redo();
                }
            }

            operation.undo();
            this.setStatus(PaintingBoard.Status2.SELECTING);
            this.invalidate();
            return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);

        // Elements are drawn first and the decorator overlay last, so handles stay above every
        // element.
        Iterator<Drawable2> iterator = this.elements.iterator();

        while (iterator.hasNext()) {
            iterator.next().draw(canvas);
        }
        Decoratable decoratable = this.decoratingElement;
        // Without a decorator nothing more is drawn; the early return only skips the overlay.
        if (this.status == Status2.DECORATING) {
            if (decoratable != null) {

                BaseDecorator baseDecorator = decoratable.getDecorator();
                if (baseDecorator == null) {
                    return;
                }
                baseDecorator.draw(canvas);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        // Loading the icons here ties them to inflation from XML.
        super.onFinishInflate();
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        this.loadBitmaps(context);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        int nextIndex;
        int index;

        // Returning true for every event keeps this view as the receiver of the whole gesture,
        // including the MOVE and UP events after a DOWN.
        switch (this.status) {
            case PAINTING:
                // Every event that arrives while painting starts a new PaintElement. Switching to
                // DECORATING at once sends the rest of the gesture to the DECORATING branch, with
                // PAINTING kept as previousStatus.
                this.setStatus(PaintingBoard.Status2.DECORATING);
                final PaintElement element = new PaintElement();
                element.setMode(this.color);
                element.setScale(this.strokeWidth);
                this.elements.add(element);
                setDecoratingElement(element);
                // The new stroke's decorator gets onDestroy before its first event, as addElement
                // and selection do for their decorators.
                element.getDecorator().onDestroy();
                if (!element.getDecorator().onTouch(event, new BaseDecorator.Operation() {

                    @Override
                    public void onChange() {
                        PaintingBoard.this.invalidate();
                    }

                    @Override
                    public void remove() {
                        // Removal restores the earlier status, detaches the decorator, drops the
                        // stroke from the list and clears the decorating element, in that order,
                        // so the next draw has neither the stroke nor its overlay.
                        PaintingBoard.this.setStatus(PaintingBoard.getPreviousStatus(PaintingBoard.this));
                        element.getDecorator().onDetach();
                        PaintingBoard.getElements(PaintingBoard.this).remove(element);
                        PaintingBoard.this.invalidate();
                        assignDecoratingElement(PaintingBoard.this, (Decoratable) null);
                    }
                })) {
                    // A false result from onTouch ends the stroke right away: the status returns
                    // to PAINTING, the decorator is detached and the stroke stays in the list
                    // without a decorating element.
                    this.setStatus(this.previousStatus);
                    final Decoratable current = this.decoratingElement;
                    if (current != null) {
                        BaseDecorator baseDecorator = current.getDecorator();
                        if (baseDecorator != null) {
                            baseDecorator.onDetach();
                        }
                    }

                    this.invalidate();
                    setDecoratingElement((Decoratable) null);
                }
                break;
            case SELECTING:
                // Only ACTION_UP selects. DOWN and MOVE fall through to the break and
                // do nothing.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        // Hit-testing runs from the last index down, so the topmost FullDecorator
                        // under the finger wins. With three elements and a hit on indices 2 and 0,
                        // only index 2 is chosen.
                        index = this.elements.size() - 1;
                        if (index >= 0) {
                            while (true) {
                                nextIndex = index - 1;
                                if (this.elements.get(index) instanceof FullDecorator) {
                                    FullDecorator selected = (FullDecorator) this.elements.get(index);
                                    if (selected.containsPoint(event.getX(),
                                        event.getY())) {
                                        // Removing and re-adding at the end brings the selected
                                        // element to the top of the drawing order. The break
                                        // leaves only the while loop, and the empty cases that
                                        // follow keep the outer switch from going further.
                                        this.elements.remove(index);
                                        ElementList list = this.elements;
                                        list.add(list.size(), selected);
                                        setDecoratingElement(selected);
                                        Decoratable current = this.decoratingElement;
                                        if (current != null) {
                                            BaseDecorator baseDecorator = current.getDecorator();
                                            if (baseDecorator != null) {
                                                baseDecorator.onDestroy();
                                            }
                                        }

                                        this.setStatus(PaintingBoard.Status2.DECORATING);
                                        this.invalidate();
                                        break;
                                    }
                                }

                                if (nextIndex < 0) {
                                    break;
                                }

                                index = nextIndex;
                            }
                        }
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                }
                break;
            case ERASING:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:
                    default:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Each MOVE event deletes at most one element, the topmost Interactive
                        // under the finger; an overlapping element below is removed by a later
                        // MOVE if the finger is still over it.
                        index = this.elements.size() - 1;
                        if (index >= 0) {
                            while (true) {
                                nextIndex = index - 1;
                                if (this.elements.get(index) instanceof Interactive) {
                                    Touchable item = (Interactive) this.elements.get(index);
                                    if (item.containsPoint(event.getX(), event.getY())) {
                                        // The element is removed from the list directly, and no
                                        // Operation is pushed onto the history for it.
                                        this.elements.remove(item);
                                        this.invalidate();
                                        break;
                                    }
                                }

                                if (nextIndex < 0) {
                                    break;
                                }

                                index = nextIndex;
                            }
                        }
                }
                break;
            case DECORATING:

                final Decoratable decorator = this.decoratingElement;
                // With no decorating element the event is ignored. While the decorator's onTouch
                // returns true the board stays in DECORATING.
                if (decorator == null || decorator.getDecorator().onTouch(event,
                    new BaseDecorator.Operation() {

                        @Override
                        public void onChange() {
                            PaintingBoard.this.invalidate();
                        }

                        @Override
                        public void remove() {
                            // Same cleanup as the stroke removal above, applied to the current
                            // decorating element.
                            PaintingBoard.this.setStatus(PaintingBoard.getPreviousStatus(PaintingBoard.this));
                            decorator.getDecorator().onDetach();
                            PaintingBoard.getElements(PaintingBoard.this).remove(decorator);
                            PaintingBoard.this.invalidate();
                            assignDecoratingElement(PaintingBoard.this, (Decoratable) null);
                        }
                    })) {
                    break;
                }

                // onTouch returned false, so the decoration ends: the status goes back to the
                // recorded one, the decorator is detached and the element stays in the list.
                this.setStatus(this.previousStatus);
                Decoratable decoratable = this.decoratingElement;
                if (decoratable != null) {
                    BaseDecorator baseDecorator = decoratable.getDecorator();
                    if (baseDecorator != null) {
                        baseDecorator.onDetach();
                    }
                }

                this.invalidate();
                setDecoratingElement((Decoratable) null);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Starts in PAINTING with black and a width of 10; previousStatus starts as SELECTING, so a
     * decoration ended before any status change returns to selecting.
     */
    public PaintingBoard(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.previousStatus = PaintingBoard.Status2.SELECTING;
        this.onStatusListener = Listeners.EMPTY;
        this.status = PaintingBoard.Status2.PAINTING;
        this.history = new UndoRedo().new Stack<>();
        this.color = Color.BLACK;
        this.strokeWidth = 10.0F;
    }

    /**
     * Inner, non-static class so that subclasses can reach the board's elements and decorating
     * element. Each entry is tied to one element given at construction.
     */
    public abstract class Operation {

        private final Drawable2 element;

        public abstract void execute();

        public abstract void undo();

        public Drawable2 getElement() {
            return this.element;
        }

        public Operation(Drawable2 element) {
            Intrinsics.checkNotNullParameter(element, "element");
            this.element = element;
        }
    }

    public final class AddOperation extends PaintingBoard.Operation {

        @Override
        public void execute() {
            // Puts the element back through insertElement, the counterpart of deleteElement used
            // in undo.
            PaintingBoard.getElements(PaintingBoard.this).insertElement(this.getElement());
        }

        @Override
        public void undo() {
            PaintingBoard.getElements(PaintingBoard.this).deleteElement(this.getElement());
            // Clearing the decorating element keeps onDraw from drawing an overlay for an element
            // that has left the list.
            if (Intrinsics.areEqual(PaintingBoard.getDecoratingElement(PaintingBoard.this), this.getElement())) {
                assignDecoratingElement(PaintingBoard.this, (Decoratable) null);
            }

            if (this.getElement() instanceof Editable2) {
                ((Editable2) this.getElement()).commit();
            }
        }

        public AddOperation(Drawable2 element) {
            super(element);
            Intrinsics.checkNotNullParameter(element, "element");
        }
    }

    /**
     * History entry pushed by the interactor callbacks; it hands reversal to the element's own
     * undo and redo.
     */
    public final class ElementOperation extends PaintingBoard.Operation {
        private final Interactor interactor;

        @Override
        public void execute() {
            // For an editable element the board moves on to the previous history entry instead of
            // changing this element, matching the skipping done in undo.
            if (this.getElement() instanceof Editable2) {
                if (((Editable2) this.getElement()).isEditable()) {
                    PaintingBoard.this.undo();
                    return;
                }
            }

            this.getElement().undo();
        }

        @Override
        public void undo() {
            if (this.getElement() instanceof Editable2) {
                if (((Editable2) this.getElement()).isEditable()) {
                    PaintingBoard.this.redo();
                    return;
                }
            }

            this.getElement().redo();
        }

        /**
         * Returns the same object as the base getter, typed as Interactor.
         */
        @Override
        public Interactor getElement() {
            return this.interactor;
        }

        public ElementOperation(Interactor element) {
            super(element);
            Intrinsics.checkNotNullParameter(element, "element");
            this.interactor = element;
        }
    }

    public final class RemoveOperation extends PaintingBoard.Operation {
        @Override
        public void execute() {
            // The decorating element is cleared before deletion so that onDraw never draws a
            // decorator whose element is gone.
            if (Intrinsics.areEqual(PaintingBoard.getDecoratingElement(PaintingBoard.this), this.getElement())) {
                assignDecoratingElement(PaintingBoard.this, (Decoratable) null);
            }

            PaintingBoard.getElements(PaintingBoard.this).deleteElement(this.getElement());
            if (this.getElement() instanceof Editable2) {
                ((Editable2) this.getElement()).commit();
            }
        }

        @Override
        public void undo() {
            // Reverses execute by inserting the element again; the decorating element stays
            // cleared.
            PaintingBoard.getElements(PaintingBoard.this).insertElement(this.getElement());
        }

        public RemoveOperation(Drawable2 element) {
            super(element);
            Intrinsics.checkNotNullParameter(element, "element");
        }
    }

}
