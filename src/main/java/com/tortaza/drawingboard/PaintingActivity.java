/*
 * Runs a drawing board screen with a tool bar, two rows of colors and a stroke-width slider, and
 * hands the finished picture back to the caller as a JPEG content Uri. Tool taps call the board's
 * mode or element methods and then refresh, which recolors the icons from the board's status and
 * undo/redo state. The first color row is filled from PaintColor in declaration order, so a tapped
 * position indexes straight back into PaintColor.values() to load that color's shades into the
 * second row. A picked photo is decoded and shrunk on a worker thread and then added to the board
 * on the UI thread. The activity finishes through saveAndFinish, from the check icon or the back
 * dialog, or with RESULT_CANCELED from that dialog.
 */
package com.tortaza.drawingboard;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.tortaza.drawingboard.core.decorator.BitmapElement;
import com.tortaza.drawingboard.core.decorator.MatrixRect;
import com.tortaza.drawingboard.core.decorator.BoardDecorator;
import com.tortaza.drawingboard.adapter.ColorBarAdapter;
import com.tortaza.drawingboard.databinding.ActivityPaintingBoardBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PaintingActivity extends AppCompatActivity {

    /**
     * Each of the thirteen constants pairs one main color with seven shades. The declaration order
     * sets each main color's position in the first color row, and showColorMore relies on that
     * order to find the shades.
     */
    public enum PaintColor {

        Color1(Color.parseColor("#ff4c4f"), new Integer[]{
                Color.parseColor("#5c0011"),
                Color.parseColor("#810014"),
                Color.parseColor("#cf1322"),
                Color.parseColor("#ff4c4f"),
                Color.parseColor("#fea39e"),
                Color.parseColor("#ffccc8"),
                Color.parseColor("#ffccc8")
        }),
        Color2(Color.parseColor("#ff7a45"), new Integer[]{
                Color.parseColor("#610a00"),
                Color.parseColor("#871401"),
                Color.parseColor("#d4390d"),
                Color.parseColor("#ff7a45"),
                Color.parseColor("#ffbb96"),
                Color.parseColor("#ffd8bf"),
                Color.parseColor("#fff2e9")
        }),
        Color3(Color.parseColor("#ffa940"), new Integer[]{
                Color.parseColor("#612500"),
                Color.parseColor("#873800"),
                Color.parseColor("#d56a08"),
                Color.parseColor("#ffa940"),
                Color.parseColor("#ffd591"),
                Color.parseColor("#ffe7b9"),
                Color.parseColor("#fef7e5")
        }),
        Color4(Color.parseColor("#ffc53d"), new Integer[]{
                Color.parseColor("#623400"),
                Color.parseColor("#874e01"),
                Color.parseColor("#d58806"),
                Color.parseColor("#ffc53d"),
                Color.parseColor("#ffe590"),
                Color.parseColor("#fff1b8"),
                Color.parseColor("#fffbe7")
        }),
        Color5(Color.parseColor("#ffec3d"), new Integer[]{
                Color.parseColor("#624700"),
                Color.parseColor("#876700"),
                Color.parseColor("#d3b107"),
                Color.parseColor("#ffec3d"),
                Color.parseColor("#fffb8f"),
                Color.parseColor("#ffffb7"),
                Color.parseColor("#fffbe7")
        }),
        Color6(Color.parseColor("#bae637"), new Integer[]{
                Color.parseColor("#264001"),
                Color.parseColor("#406601"),
                Color.parseColor("#7db305"),
                Color.parseColor("#bae637"),
                Color.parseColor("#ebff90"),
                Color.parseColor("#f4ffb8"),
                Color.parseColor("#fcfee6")
        }),
        Color7(Color.parseColor("#73d13d"), new Integer[]{
                Color.parseColor("#082c00"),
                Color.parseColor("#135201"),
                Color.parseColor("#389e0e"),
                Color.parseColor("#73d13d"),
                Color.parseColor("#b6eb8f"),
                Color.parseColor("#daf7bf"),
                Color.parseColor("#f6ffee")
        }),
        Color8(Color.parseColor("#36cfca"), new Integer[]{
                Color.parseColor("#002329"),
                Color.parseColor("#01474f"),
                Color.parseColor("#08979d"),
                Color.parseColor("#36cfca"),
                Color.parseColor("#87e8dd"),
                Color.parseColor("#b6f5ec"),
                Color.parseColor("#e6fffb")
        }),
        Color9(Color.parseColor("#40a8ff"), new Integer[]{
                Color.parseColor("#002866"),
                Color.parseColor("#083a81"),
                Color.parseColor("#086dd9"),
                Color.parseColor("#40a8ff"),
                Color.parseColor("#91d4fe"),
                Color.parseColor("#bae6ff"),
                Color.parseColor("#e6f7ff")
        }),
        Color10(Color.parseColor("#5a7ef8"), new Integer[]{
                Color.parseColor("#020852"),
                Color.parseColor("#051177"),
                Color.parseColor("#1d38c3"),
                Color.parseColor("#5a7ef8"),
                Color.parseColor("#adc6ff"),
                Color.parseColor("#d6e4ff"),
                Color.parseColor("#f1f5ff")
        }),
        Color11(Color.parseColor("#9253df"), new Integer[]{
                Color.parseColor("#120439"),
                Color.parseColor("#21075e"),
                Color.parseColor("#521dab"),
                Color.parseColor("#9253df"),
                Color.parseColor("#d3adf8"),
                Color.parseColor("#efdbff"),
                Color.parseColor("#f8f0ff")
        }),
        Color12(Color.parseColor("#f75aab"), new Integer[]{
                Color.parseColor("#52033a"),
                Color.parseColor("#790651"),
                Color.parseColor("#c51d7f"),
                Color.parseColor("#f75aab"),
                Color.parseColor("#ffadd3"),
                Color.parseColor("#ffd6e8"),
                Color.parseColor("#fff0f5")
        }),
        Color13(Color.parseColor("#000000"), new Integer[]{
                Color.parseColor("#000000"),
                Color.parseColor("#1f1f1f"),
                Color.parseColor("#434343"),
                Color.parseColor("#bfbfbf"),
                Color.parseColor("#f5f5f5"),
                Color.parseColor("#fafafa"),
                Color.parseColor("#ffffff")
        });



        /**
         * Main color shown in the first row and applied when that row is tapped.
         */
        private final int color;
        /**
         * Shades copied into colorsMore when this constant's main color is tapped.
         */
        private final Integer[] shades;

        public final Integer[] getShades() {
            return this.shades;
        }

        public final int getColor() {
            return this.color;
        }

        PaintColor(int color, Integer[] shades) {
            this.color = color;
            this.shades = shades;
        }
    }

    /**
     * The binding is inflated on the first getBinding call, which is the setContentView call in
     * onCreate. Every later call returns that same instance. The null check throws at once if
     * inflation yields null, instead of failing later at a view access.
     */
    private final Lazy<com.tortaza.drawingboard.databinding.ActivityPaintingBoardBinding> bindingDelegate = LazyKt.lazy(new Function0<com.tortaza.drawingboard.databinding.ActivityPaintingBoardBinding>() {
        @Override
        public final com.tortaza.drawingboard.databinding.ActivityPaintingBoardBinding invoke() {
            com.tortaza.drawingboard.databinding.ActivityPaintingBoardBinding binding = ActivityPaintingBoardBinding.inflate(LayoutInflater.from(PaintingActivity.this));
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(this))");
            return binding;
        }
    });

    /**
     * Holds one main color per PaintColor constant, in enum order. onCreate fills it and then
     * notifies colorAdapter.
     */
    private final ArrayList<Integer> colors = new ArrayList<>();

    /**
     * Holds the shades of the main color tapped last. showColorMore replaces its contents before
     * each display of the second row.
     */
    private final ArrayList<Integer> colorsMore = new ArrayList<>();

    /**
     * Built at field initialization, before onCreate, so colors is still empty here and is filled
     * later.
     */
    private final ColorBarAdapter colorAdapter = new ColorBarAdapter(this, this.colors);

    private final ColorBarAdapter colorMoreAdapter = new ColorBarAdapter(this, this.colorsMore);

    /**
     * Slider progress from 0 to 40. The stroke width is always this value plus 10, so for example
     * progress 15 gives a width of 25.
     */
    private int seekbarIndex = 10;

    /**
     * Hides all three panels: the color row, the shade row and the slider. The show methods call
     * this first, so at most their chosen panels stay visible.
     */
    private final void clearAll() {
        this.getBinding().recyclerColor.setVisibility(View.GONE);
        this.getBinding().recyclerColorMore.setVisibility(View.GONE);
        this.getBinding().linearSeek.setVisibility(View.GONE);
    }

    private final com.tortaza.drawingboard.databinding.ActivityPaintingBoardBinding getBinding() {
        return this.bindingDelegate.getValue();
    }

    /**
     * Sets every tool icon grey first and then blackens only the one for the current status. A
     * status outside the three cases leaves all of them grey. It must run after each board change,
     * or the icons keep showing the previous state.
     */
    private final void refresh() {
        this.getBinding().ivMouse.setColorFilter(Color.parseColor("#b3b3b3"));
        this.getBinding().ivPen.setColorFilter(Color.parseColor("#b3b3b3"));
        this.getBinding().ivEraser.setColorFilter(Color.parseColor("#b3b3b3"));
        // Undo and redo show black only when the board reports them as
        // available, and grey otherwise.
        this.getBinding().ivUndo.setColorFilter(this.getBinding().painting.getUndoable() ? Color.BLACK : Color.parseColor("#b3b3b3"));
        this.getBinding().ivRedo.setColorFilter(this.getBinding().painting.getRedoable() ? Color.BLACK : Color.parseColor("#b3b3b3"));
        PaintingBoard.Status2 status = this.getBinding().painting.getStatus();
        switch(status) {
            case PAINTING:
                this.getBinding().ivPen.setColorFilter(Color.BLACK);
                return;
            case ERASING:
                this.getBinding().ivEraser.setColorFilter(Color.BLACK);
                return;
            case SELECTING:
                this.getBinding().ivMouse.setColorFilter(Color.BLACK);
                return;
            default:
                return;
        }
    }

    /**
     * Renders the board into a white-filled bitmap the size of the view, writes it as a
     * full-quality JPEG to the external cache, and finishes with RESULT_OK and a content Uri for
     * that file. Any failure is rethrown unchecked. If the cache directory is null, nothing is
     * written and the activity stays open.
     */
    private final void saveAndFinish() {
        try {
            // Switches the board to SELECTING before drawing, so the captured frame shows the
            // board in that mode.
            this.getBinding().painting.setStatus(PaintingBoard.Status2.SELECTING);
            Bitmap bitmap = Bitmap.createBitmap(this.getBinding().painting.getWidth(), this.getBinding().painting.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // JPEG has no alpha channel, so transparent parts of the board are first covered with
            // white.
            canvas.drawColor(Color.WHITE);
            // Lays the view out at the bitmap's own size so that draw fills the whole canvas.
            this.getBinding().painting.layout(0, 0, canvas.getWidth(), canvas.getHeight());
            this.getBinding().painting.draw(canvas);
            File cacheDir = this.getExternalCacheDir();
            if (cacheDir != null) {
                String cachePath = cacheDir.getAbsolutePath();
                // The current time in the file name gives each save a new file. The false flag
                // below overwrites a file that already has the same name.
                File file = new File(cachePath, "painting-" + System.currentTimeMillis() + ".jpg");
                FileOutputStream outputStream = new FileOutputStream(file, false);
                Throwable error = null;

                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    Intent result = new Intent();
                    // The Uri holds only the file name, under a fixed path segment, so the
                    // receiver must resolve it through the content provider with that authority.
                    result.setData((new Uri.Builder()).scheme("content").authority("com.example.drawing.provider").appendEncodedPath("external_cache_path").appendEncodedPath(file.getName()).build());
                    this.setResult(RESULT_OK, result);
                    this.finish();
                } catch (Throwable e) {
                    error = e;
                    throw e;
                } finally {
                    // Closes the stream on success and on failure. When both the write and the
                    // close fail, the close error is attached to the first one instead of hiding
                    // it.
                    CloseableKt.closeFinally(outputStream, error);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * position must be a valid index into PaintColor.values(). Because colors was built in that
     * same order, index 2, for example, loads Color3's seven shades. Both rows are shown, and only
     * the shade adapter is notified, since colors is unchanged.
     */
    private final void showColorMore(int position) {
        this.clearAll();
        this.colorsMore.clear();
        CollectionsKt.addAll(this.colorsMore, PaintingActivity.PaintColor.values()[position].getShades());
        this.getBinding().recyclerColorMore.setVisibility(View.VISIBLE);
        this.getBinding().recyclerColor.setVisibility(View.VISIBLE);
        this.colorMoreAdapter.notifyDataSetChanged();
    }

    /**
     * Shows only the main color row. It also closes the shade row after a shade is picked or the
     * board status changes.
     */
    private final void showFirstColor() {
        this.clearAll();
        this.getBinding().recyclerColorMore.setVisibility(View.GONE);
        this.getBinding().recyclerColor.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the width slider alone and hides both color rows.
     */
    private final void showPaintWidth() {
        this.clearAll();
        this.getBinding().linearSeek.setVisibility(View.VISIBLE);
    }

    public final ColorBarAdapter getColorAdapter() {
        return this.colorAdapter;
    }

    public final ColorBarAdapter getColorMoreAdapter() {
        return this.colorMoreAdapter;
    }

    public final ArrayList<Integer> getColors() {
        return this.colors;
    }

    public final ArrayList<Integer> getColorsMore() {
        return this.colorsMore;
    }

    public final int getSeekbarIndex() {
        return this.seekbarIndex;
    }

    /**
     * Handles the result of the photo picker. It ignores other request codes, a cancel, and a
     * missing Uri.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the request code used by the photo button.
        if (requestCode == 1000 && resultCode == RESULT_OK && data != null) {
            Uri url = data.getData();
            if (url == null) {
                return;
            }

            // Decoding and scaling run off the UI thread because a full-size photo can be slow to
            // read. A null stream or a bitmap that cannot be decoded ends the thread without
            // adding anything.
            new Thread(() -> {
                try{
                    InputStream stream = PaintingActivity.this.getContentResolver().openInputStream(url);
                    if(stream == null){
                        return;
                    }
                    final Bitmap bitmap;
                    try {
                        bitmap = BitmapFactory.decodeStream(stream);
                    } finally {
                        stream.close();
                    }
                    if(bitmap == null){
                        return;
                    }
                    int oldHeight = bitmap.getHeight();
                    int oldWidth = bitmap.getWidth();
                    int targetHeight = oldHeight;
                    int targetWidth = oldWidth;

                    // Shrink the picture so that its longer side fits on the screen
                    Matrix matrix = new Matrix();
                    // Example with a 2000 px tall display and a 1000×3000 photo. The height 3000
                    // exceeds 1989, so the target height becomes 1990 and the width becomes
                    // (int)(1990/3000f·1000) = 663. A square photo takes neither branch and keeps
                    // a scale of 1.
                    if(oldHeight > oldWidth && oldHeight > PaintingActivity.this.getWindowManager().getDefaultDisplay().getHeight() -10-1){
                        targetHeight = PaintingActivity.this.getWindowManager().getDefaultDisplay().getHeight() -10;
                        targetWidth = (int) (targetHeight / (float)oldHeight * oldWidth);
                    }else if(oldHeight < oldWidth && oldWidth > PaintingActivity.this.getWindowManager().getDefaultDisplay().getWidth() - 10){
                        targetWidth = PaintingActivity.this.getWindowManager().getDefaultDisplay().getWidth() - 10;
                        targetHeight = (int) (targetWidth / (float)oldWidth * oldHeight);
                    }
                    // Computing the scales from the integer targets keeps the resulting bitmap at
                    // exactly targetWidth by targetHeight, give or take rounding.
                    float scaleWidth = targetWidth / (float)oldWidth;
                    float scaleHeight = targetHeight / (float)oldHeight;
                    matrix.postScale(scaleWidth, scaleHeight);

                    final Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, oldWidth, oldHeight, matrix, true);
                    // The board is a view, so the element is added and the icons are refreshed
                    // back on the UI thread.
                    PaintingActivity.this.runOnUiThread(() -> {
                        PaintingActivity.this.getBinding().painting.addElement(new BitmapElement(bmp));
                        PaintingActivity.this.refresh();
                    });
                }catch (Throwable e){
                    throw rethrow(e);
                }
            }).start();
        }

    }

    /**
     * The dialog asks whether to save. Discard finishes with RESULT_CANCELED, and save goes
     * through saveAndFinish.
     */
    public void onBackPressed() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setMessage("是否需要保存");
        builder.setNegativeButton("丢弃", (dialog, which) -> {
            PaintingActivity.this.setResult(RESULT_CANCELED);
            PaintingActivity.this.finish();
        }).setPositiveButton("保存", (dialog, which) -> PaintingActivity.this.saveAndFinish());
        // super.onBackPressed is not called, so back only closes the activity through one of the
        // dialog's buttons.
        builder.show();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first getBinding call here inflates the layout through the lazy delegate.
        this.setContentView(this.getBinding().getRoot());
        // Swallow clicks on the card
        this.getBinding().card.setOnClickListener((view) -> {
        });
        // The color bar scrolls sideways.
        this.getBinding().recyclerColor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.getBinding().recyclerColor.setAdapter(this.colorAdapter);
        this.getBinding().recyclerColorMore.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.getBinding().recyclerColorMore.setAdapter(this.colorMoreAdapter);
        // Clearing first keeps exactly one entry per PaintColor constant in the list.
        this.colors.clear();
        PaintColor[] paintColors = PaintingActivity.PaintColor.values();
        int length = paintColors.length;

        for(int i = 0; i < length; ++i) {
            PaintingActivity.PaintColor paintColor = paintColors[i];
            this.colors.add(paintColor.getColor());
        }

        this.colorAdapter.notifyDataSetChanged();

        // The adapter calls the boxed invoke through Function1. That version unboxes and forwards
        // to the int version, which applies the main color to the board, the preview dot and the
        // color icon, and then opens that color's shade row.
        this.colorAdapter.setOnItemClickListener(new Function1<Integer, Unit>() {
            public final void invoke(int it) {
                PaintingActivity.this.getBinding().painting.setColor(PaintingActivity.this.getColors().get(it));
                PaintingActivity.this.getBinding().point.setColor(PaintingActivity.this.getColors().get(it));
                PaintingActivity.this.getBinding().ivColor.setImageDrawable(new ColorDrawable(PaintingActivity.this.getColors().get(it)));
                PaintingActivity.this.showColorMore(it);
            }

            @Override
            public Unit invoke(Integer o) {
                this.invoke(o.intValue());
                return Unit.INSTANCE;
            }
        });
        // A shade tap applies the same three updates from colorsMore and then returns to the main
        // row.
        this.colorMoreAdapter.setOnItemClickListener(new Function1<Integer, Unit>() {
            public final void invoke(int it) {
                PaintingActivity.this.getBinding().painting.setColor(PaintingActivity.this.getColorsMore().get(it));
                PaintingActivity.this.getBinding().point.setColor(PaintingActivity.this.getColorsMore().get(it));
                PaintingActivity.this.getBinding().ivColor.setImageDrawable(new ColorDrawable(PaintingActivity.this.getColorsMore().get(it)));
                PaintingActivity.this.showFirstColor();
            }

            @Override
            public Unit invoke(Integer o) {
                this.invoke(o.intValue());
                return Unit.INSTANCE;
            }
        });
        this.getBinding().ivCheck.setOnClickListener((v) -> {
            this.saveAndFinish();
        });
        this.getBinding().painting.setOnStatusListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // A status change on the board closes an open shade row.
                if (PaintingActivity.this.getBinding().recyclerColorMore.getVisibility() == View.VISIBLE) {
                    PaintingActivity.this.showFirstColor();
                }

                PaintingActivity.this.refresh();
                return Unit.INSTANCE;
            }
        });
        // The pen also opens the width slider. The eraser and selection tools below leave the
        // panels as they are.
        this.getBinding().ivPen.setOnClickListener((__) -> {
            this.showPaintWidth();
            this.getBinding().painting.startPainting();
            this.refresh();
        });
        this.getBinding().ivEraser.setOnClickListener((__) -> {
            this.getBinding().painting.startErasing();
            this.refresh();
        });
        this.getBinding().ivMouse.setOnClickListener((__) -> {
            this.getBinding().painting.startSelecting();
            this.refresh();
        });
        this.getBinding().ivRedo.setOnClickListener((__) -> {
            this.getBinding().painting.redo();
            this.refresh();
        });

        this.getBinding().ivUndo.setOnClickListener((__) -> {
            this.getBinding().painting.undo();
            this.refresh();
        });
        // Adds a new element to the board and opens the width slider.
        this.getBinding().ivText.setOnClickListener((__) -> {
            this.showPaintWidth();
            this.getBinding().painting.addElement(new BoardDecorator());
            this.refresh();
        });
        this.getBinding().ivRect.setOnClickListener((__) -> {
            this.showPaintWidth();
            this.getBinding().painting.addElement(new MatrixRect());
            this.refresh();
        });
        // Starts the picker with request code 1000, which onActivityResult checks. The photo
        // arrives later, so this refresh only reflects the board as it is now.
        this.getBinding().ivPhoto.setOnClickListener((__) -> {
            Intent openAlbumIntent = new Intent(Intent.ACTION_PICK);
            openAlbumIntent.setType("image/*");
            this.startActivityForResult(openAlbumIntent, 1000);
            this.refresh();
        });

        // Toggles the color row: if it is visible all panels close, otherwise the main row opens
        // alone.
        this.getBinding().ivColor.setOnClickListener((__) -> {
            if (this.getBinding().recyclerColor.getVisibility() == View.VISIBLE) {
                this.clearAll();
            } else {
                this.showFirstColor();
            }

        });
        this.refresh();
        // A maximum of 40 plus the fixed offset of 10 gives stroke widths from 10 to 50.
        this.getBinding().seekbar.setMax(40);
        // The board's stroke width is turned back into progress, so a width of 20, for example,
        // starts the slider at 10.
        this.getBinding().seekbar.setProgress((int)(this.getBinding().painting.getStrokeWidth() - (float)10));
        this.getBinding().seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // The preview dot follows the thumb live, while the board's width changes only when
            // the drag ends, in onStopTrackingTouch.
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                PaintingActivity.this.setSeekbarIndex(progress);
                PaintingActivity.this.getBinding().point.setSize((float)PaintingActivity.this.getSeekbarIndex() + (float)10);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                PaintingActivity.this.getBinding().painting.setWidth((float)PaintingActivity.this.getSeekbarIndex() + (float)10);
            }
        });
    }

    public final void setSeekbarIndex(int seekbarIndex) {
        this.seekbarIndex = seekbarIndex;
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast is never checked and the original throwable propagates
        // unchanged. Callers write throw rethrow(...) so the compiler sees the path end.
        throw (T) thrown;
    }
}
