package com.belraria.artboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.allero.basework.image.ImageLoader;
import com.belraria.artboard.shape.ShapeView;
import com.belraria.artboard.view.ArtBoardView;
import com.belraria.artboard.widget.MoveEditText;
import com.belraria.artboard.widget.MovePhoto;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * FrameLayout holding the drawing canvas, with movable text, photo and shape elements stacked
 * above it.
 */
public class ArtBoard extends FrameLayout {

    private static final String logTag = ArtBoard.class.getSimpleName();

    /**
     * when artboard 's child element click
     * it will dispatch the click event
     * that has self class type info
     */
    private View.OnClickListener elementClickCallback = null;

    // for undo
    private ArtBoardView canvas;

    /**
     * dispatch the event to the caller
     */
    private View.OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Log.d(logTag, "v" + String.valueOf(v.getClass()));
            if (elementClickCallback != null) {
                elementClickCallback.onClick(v);
            }
        }
    };

    public void addEditText(MoveEditText editText) {
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        editText.setOnClickListener(clickListener);
        addView(editText, layoutParams);
    }

    public void addPhoto(MovePhoto photo) {
        // Photos start at a fixed 300 x 300 pixels, while text and shapes wrap their content.
        LayoutParams layoutParams = new LayoutParams(300, 300);
        photo.setOnClickListener(clickListener);
        addView(photo, layoutParams);
    }

    public void addElement(ShapeView shape){
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        shape.setOnClickListener(clickListener);
        addView(shape, layoutParams);
    }

    public void initCanvas() {
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        canvas = ArtBoardViewFactory.createView(getContext(), layoutParams);
        addView(canvas);
    }

    public void undo() {
        // Undo and redo do nothing when the canvas has no history in that direction.
        if (canvas.canUndo()) {
            canvas.undo();
        }
    }

    /**
     * Writes the board as it looks, on white, to a JPEG file at path. Returns false when the file
     * could not be written.
     */
    public boolean save(String path) {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(bitmap);
        bitmapCanvas.drawColor(Color.WHITE);
        draw(bitmapCanvas);
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Log.e(logTag, "save failed", e);
            return false;
        }
    }

    /**
     * Takes every element off the board and wipes the drawing.
     */
    public void clear() {
        removeViews(1, getChildCount() - 1);
        canvas.clear();
    }

    public void loadImage(String url) {
        ImageLoader.load(ImageLoader.with(this), url);
    }

    public void redo() {
        if (canvas.canRedo()) {
            canvas.redo();
        }
    }

    public ArtBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is the only constructor, so canvas is always set before undo, redo or the setters
        // run. As the first child, it is drawn beneath every element added later.
        initCanvas();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    public View.OnClickListener getElementClickCallback() {
        return elementClickCallback;
    }

    public void setElementClickCallback(View.OnClickListener elementClickCallback) {
        this.elementClickCallback = elementClickCallback;
    }

    public void setMode(ArtBoardView.Mode mode) {
        canvas.setMode(mode);
    }

    public void setPenColor(int penColor) {
        // ShapeView.penColor is static, so it is shared by all ShapeView instances on every board, not
        // just this one.
        ShapeView.penColor = penColor;
        canvas.setPenColor(penColor);
    }

    /**
     * 设置的原始像素
     *
     * @param penSize
     */
    public void setPenSize(int penSize) {
        // The value is passed to the canvas unscaled.
        canvas.setPenRawSize(penSize);
    }
}
