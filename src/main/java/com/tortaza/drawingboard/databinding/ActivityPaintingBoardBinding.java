/*
 * Connects the painting screen's inflated layout to typed fields, one per required child view, so
 * callers reach them without their own lookups. inflate builds the view tree from
 * LayoutIds.ACTIVITY_PAINTING_BOARD, optionally adds it to a parent, then passes it to bind. bind
 * finds every child by its ViewIds constant and either builds the object through the private
 * constructor or throws, naming the first child not found. Each field is set once in the
 * constructor and never changes, and the root must be a RelativeLayout.
 */
package com.tortaza.drawingboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tortaza.drawingboard.LayoutIds;
import com.tortaza.drawingboard.ViewIds;
import com.tortaza.drawingboard.PaintingBoard;
import com.tortaza.drawingboard.PointView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityPaintingBoardBinding {
    public final CardView card;
    public final ImageView ivCheck;
    /**
     * Typed as CircleImageView from the de.hdodenhof library, so bind's cast needs that class at
     * IV_COLOR in the layout, not a plain ImageView.
     */
    public final CircleImageView ivColor;
    public final ImageView ivEraser;
    public final ImageView ivMouse;
    public final ImageView ivPen;
    public final ImageView ivPhoto;
    public final ImageView ivRect;
    public final ImageView ivRedo;
    public final ImageView ivText;
    public final ImageView ivUndo;
    /**
     * Despite the name, bind requires a RelativeLayout at LINEAR_SEEK; the field type follows the
     * cast, not the name.
     */
    public final RelativeLayout linearSeek;
    public final LinearLayout linearTool;
    /**
     * bind casts to PaintingBoard and PointView, so the layout must use those classes, or
     * subclasses of them, at these IDs.
     */
    public final PaintingBoard painting;
    public final PointView point;
    /**
     * Two separate RecyclerViews live at RECYCLER_COLOR and RECYCLER_COLOR_MORE, and bind fails if
     * either is absent.
     */
    public final RecyclerView recyclerColor;
    public final RecyclerView recyclerColorMore;
    /**
     * The same view that was passed to bind, cast to RelativeLayout; getRoot and getRootLayout
     * both return it.
     */
    private final RelativeLayout rootView;
    public final SeekBar seekbar;

    /**
     * Returns the same object as getRootLayout, typed as View.
     */
    public View getRoot() {
        return this.getRootLayout();
    }

    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Private, so an instance exists only after bind has found every child, and no field is ever
     * null.
     */
    private ActivityPaintingBoardBinding(final RelativeLayout rootView, final CardView card, final ImageView ivCheck, final CircleImageView ivColor, final ImageView ivEraser, final ImageView ivMouse, final ImageView ivPen, final ImageView ivPhoto, final ImageView ivRect, final ImageView ivRedo, final ImageView ivText, final ImageView ivUndo, final RelativeLayout linearSeek, final LinearLayout linearTool, final PaintingBoard painting, final PointView point, final RecyclerView recyclerColor, final RecyclerView recyclerColorMore, final SeekBar seekbar) {
        this.rootView = rootView;
        this.card = card;
        this.ivCheck = ivCheck;
        this.ivColor = ivColor;
        this.ivEraser = ivEraser;
        this.ivMouse = ivMouse;
        this.ivPen = ivPen;
        this.ivPhoto = ivPhoto;
        this.ivRect = ivRect;
        this.ivRedo = ivRedo;
        this.ivText = ivText;
        this.ivUndo = ivUndo;
        this.linearSeek = linearSeek;
        this.linearTool = linearTool;
        this.painting = painting;
        this.point = point;
        this.recyclerColor = recyclerColor;
        this.recyclerColorMore = recyclerColorMore;
        this.seekbar = seekbar;
    }

    public static ActivityPaintingBoardBinding inflate(final LayoutInflater layoutInflater) {
        // Inflates with no parent and no attaching, so the result's root stands alone.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityPaintingBoardBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // Passes false for attachToRoot even when a parent is given, so the parent only supplies
        // layout params; attaching, if asked for, happens on the next lines instead.
        final View inflate = layoutInflater.inflate(LayoutIds.ACTIVITY_PAINTING_BOARD, viewGroup, false);
        // When b is true, viewGroup must not be null, or addView throws a NullPointerException.
        if (b) {
            viewGroup.addView(inflate);
        }
        // bind checks the freshly inflated tree, so a layout missing any required child fails
        // here.
        return bind(inflate);
    }

    /**
     * Looks up eighteen children in a fixed order, each lookup inside the previous one's check, so
     * the first child not found stops the search. A found view of the wrong class makes its cast
     * throw ClassCastException instead.
     */
    public static ActivityPaintingBoardBinding bind(final View view) {
        // Holds the ID of the first child that was not found; it is read only for the error
        // message.
        int n;
        // findViewById searches the given view and all its descendants and returns null when no
        // match exists.
        final CardView card = (CardView) view.findViewById(ViewIds.CARD);
        if (card != null) {
            // The ImageView casts accept any ImageView subclass, so these IDs may hold more
            // specific image views.
            final ImageView imageView = (ImageView) view.findViewById(ViewIds.IV_CHECK);
            if (imageView != null) {
                final CircleImageView circleImageView = (CircleImageView) view.findViewById(ViewIds.IV_COLOR);
                if (circleImageView != null) {
                    final ImageView imageView2 = (ImageView) view.findViewById(ViewIds.IV_ERASER);
                    if (imageView2 != null) {
                        final ImageView imageView3 = (ImageView) view.findViewById(ViewIds.IV_MOUSE);
                        if (imageView3 != null) {
                            final ImageView imageView4 = (ImageView) view.findViewById(ViewIds.IV_PEN);
                            if (imageView4 != null) {
                                final ImageView imageView5 = (ImageView) view.findViewById(ViewIds.IV_PHOTO);
                                if (imageView5 != null) {
                                    final ImageView imageView6 = (ImageView) view.findViewById(ViewIds.IV_RECT);
                                    if (imageView6 != null) {
                                        final ImageView imageView7 = (ImageView) view.findViewById(ViewIds.IV_REDO);
                                        if (imageView7 != null) {
                                            final ImageView imageView8 = (ImageView) view.findViewById(ViewIds.IV_TEXT);
                                            if (imageView8 != null) {
                                                final ImageView imageView9 = (ImageView) view.findViewById(ViewIds.IV_UNDO);
                                                if (imageView9 != null) {
                                                    final RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(ViewIds.LINEAR_SEEK);
                                                    if (relativeLayout != null) {
                                                        final LinearLayout linearLayout = (LinearLayout) view.findViewById(ViewIds.LINEAR_TOOL);
                                                        if (linearLayout != null) {
                                                            final PaintingBoard paintingBoard = (PaintingBoard) view.findViewById(ViewIds.PAINTING);
                                                            if (paintingBoard != null) {
                                                                final PointView pointView = (PointView) view.findViewById(ViewIds.POINT);
                                                                if (pointView != null) {
                                                                    final RecyclerView recyclerView = (RecyclerView) view.findViewById(ViewIds.RECYCLER_COLOR);
                                                                    if (recyclerView != null) {
                                                                        final RecyclerView recyclerView2 = (RecyclerView) view.findViewById(ViewIds.RECYCLER_COLOR_MORE);
                                                                        if (recyclerView2 != null) {
                                                                            final SeekBar seekBar = (SeekBar) view.findViewById(ViewIds.SEEKBAR);
                                                                            if (seekBar != null) {
                                                                                // Reached only when all eighteen lookups succeeded;
                                                                                // the cast requires the root itself to be a
                                                                                // RelativeLayout.
                                                                                return new ActivityPaintingBoardBinding((RelativeLayout)view, card, imageView, circleImageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, relativeLayout, linearLayout, paintingBoard, pointView, recyclerView, recyclerView2, seekBar);
                                                                            }
                                                                            // Only SEEKBAR was missing, so the other seventeen
                                                                            // children were found.
                                                                            n = ViewIds.SEEKBAR;
                                                                        }
                                                                        else {
                                                                            n = ViewIds.RECYCLER_COLOR_MORE;
                                                                        }
                                                                    }
                                                                    else {
                                                                        n = ViewIds.RECYCLER_COLOR;
                                                                    }
                                                                }
                                                                else {
                                                                    n = ViewIds.POINT;
                                                                }
                                                            }
                                                            else {
                                                                n = ViewIds.PAINTING;
                                                            }
                                                        }
                                                        else {
                                                            n = ViewIds.LINEAR_TOOL;
                                                        }
                                                    }
                                                    else {
                                                        n = ViewIds.LINEAR_SEEK;
                                                    }
                                                }
                                                else {
                                                    n = ViewIds.IV_UNDO;
                                                }
                                            }
                                            else {
                                                n = ViewIds.IV_TEXT;
                                            }
                                        }
                                        else {
                                            n = ViewIds.IV_REDO;
                                        }
                                    }
                                    else {
                                        n = ViewIds.IV_RECT;
                                    }
                                }
                                else {
                                    n = ViewIds.IV_PHOTO;
                                }
                            }
                            else {
                                n = ViewIds.IV_PEN;
                            }
                        }
                        else {
                            n = ViewIds.IV_MOUSE;
                        }
                    }
                    else {
                        n = ViewIds.IV_ERASER;
                    }
                }
                else {
                    // Each else branch stores the ID of the lookup that failed at its depth. For
                    // example, with card and ivCheck found but ivColor missing, control lands
                    // here, n becomes IV_COLOR, and none of the fifteen later lookups runs.
                    n = ViewIds.IV_COLOR;
                }
            }
            else {
                n = ViewIds.IV_CHECK;
            }
        }
        else {
            // The very first lookup failed, so nothing else was searched.
            n = ViewIds.CARD;
        }
        // getResourceName turns the numeric ID into a readable resource name for the message; it
        // throws Resources.NotFoundException if the ID has no resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }
}
