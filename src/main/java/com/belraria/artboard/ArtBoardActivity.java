/*
 * Runs a drawing-board screen whose toolbar taps all go through one onClick, which drives the
 * board view held in mBinding. Popups for pen size and shapes are rebuilt on each opening, and
 * their content views are kept in fields so the show methods can size and place them. Photo picks
 * come back through onActivityResult, are decoded on a worker thread, and are then posted to the
 * UI thread. Saving writes a JPEG into an external cache folder; the save dialog then returns that
 * file as a content uri plus its path. mBinding must be set in onCreate before any listener fires.
 */
package com.belraria.artboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.allero.basework.BaseActivity;
import com.allero.basework.util.BitmapUtil;
import com.allero.basework.util.PreferenceHelper;
import com.belraria.artboard.databinding.ActivityArtBoardBinding;
import com.belraria.artboard.shape.ShapeView;
import com.belraria.artboard.view.ArtBoardView;
import com.belraria.artboard.widget.MoveEditText;
import com.belraria.artboard.widget.MovePhoto;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import top.defaults.colorpicker.ColorPickerPopup;

public class ArtBoardActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = ArtBoardActivity.class.getSimpleName();
    /**
     * Passed to the image picker and checked in onActivityResult, so the returned uri is routed to
     * loadPhoto.
     */
    public static final int CHOOSE_PHOTO_REQUEST_CODE = 1;
    private ActivityArtBoardBinding mBinding;
    /**
     * The last shape popup built; onClick checks it so a second tap closes an open popup instead
     * of stacking another.
     */
    private PopupWindow mShapePopupWindow;
    /**
     * Content view of the most recent pen-size popup, replaced by each getPenSizePopupWindow call;
     * showPenProgress reads its measured height to place the popup.
     */
    private View mPensizeView;
    /**
     * Content view of the most recent shape popup; showShapePopupWindow reads its measured width
     * to centre the popup.
     */
    private View mShapeView;

    /**
     * Preference key for the last seek bar progress, read back whenever the pen-size popup is
     * rebuilt.
     */
    public static final String KEY_PEN_SIZE_PROGRESS = "pen_size_progress";
    public static final String KEY_SHAPE_SIZE = "key_shape_size";

    /**
     * Each tap sets a new ShapeView with the tapped shape type on the board. Ids not listed here
     * are ignored.
     */
    private View.OnClickListener mShapeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // These are the four child ids that getShapePopupWindow wires to this listener.
            if (v.getId() == IdRes.idRectShape) {
                mBinding.artboard.addElement(new ShapeView(ArtBoardActivity.this, ShapeView.ShapeType.RECT));
            } else if (v.getId() == IdRes.idRoundShape) {
                mBinding.artboard.addElement(new ShapeView(ArtBoardActivity.this, ShapeView.ShapeType.ROUND));
            } else if (v.getId() == IdRes.idTriangleShape) {
                mBinding.artboard.addElement(new ShapeView(ArtBoardActivity.this, ShapeView.ShapeType.TRIANGLE));
            } else if (v.getId() == IdRes.idPopupCircle) {
                mBinding.artboard.addElement(new ShapeView(ArtBoardActivity.this, ShapeView.ShapeType.CIRCLE));
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated before any listener is set, because every handler reaches the board and bars
        // through mBinding.
        mBinding = ActivityArtBoardBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.penIv.setOnClickListener(this);
        mBinding.undoIb.setOnClickListener(this);
        mBinding.redoIb.setOnClickListener(this);
        mBinding.earaserIv.setOnClickListener(this);
        mBinding.shapeIv.setOnClickListener(this);
        mBinding.photoIv.setOnClickListener(this);
        mBinding.textIv.setOnClickListener(this);
        mBinding.colorBtn.setOnClickListener(this);
        mBinding.closeSaveBtn.setOnClickListener(this);
        mBinding.shareIv.setOnClickListener(this);
        // Tapping an element already on the board hands that element's view to the property panel.
        mBinding.artboard.setElementClickCallback(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.propertyView.setProcessView(v);
            }
        });
        initToolMenu();
    }

    private void initToolMenu() {
        
    }

    /**
     * Must run on the UI thread, which sharePictureAsync ensures. It saves to a fresh cache path,
     * and on a failed save it shows a toast and returns without sharing.
     */
    private void sharePicture() {
        String savePath = getLocalSavePath();
        if (!mBinding.artboard.save(savePath)) {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        BitmapUtil.sharePicture(this, "分享画板", savePath);
    }

    /**
     * Wraps the decoded bitmap in a movable photo element and puts it on the board; loadPhoto
     * calls it on the UI thread.
     */
    private void addPhoto(Bitmap bitmap) {
        MovePhoto photo = new MovePhoto(ArtBoardActivity.this);
        photo.setImageBitmap(bitmap);
        mBinding.artboard.addPhoto(photo);
    }

    /**
     * Runs on the worker thread started in onActivityResult. Decoding happens here and only the
     * add is posted to the UI thread. An IOException is printed and no photo is added.
     */
    private void loadPhoto(Uri uri) {
        Bitmap bitmap = null;
        try {
            bitmap = getBitmap(ArtBoardActivity.this, uri);
            // An effectively final copy so the lambda can capture it.
            Bitmap finalBitmap = bitmap;
            runOnUiThread(() -> addPhoto(finalBitmap));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * onClick calls this from a worker thread, and it posts sharePicture back to the UI thread.
     */
    private void sharePictureAsync() {
        runOnUiThread(() -> sharePicture());
    }

    /**
     * Opens the uri through the content resolver and decodes the whole stream into one bitmap
     * before closing it. A null stream makes the close step throw NullPointerException.
     */
    public static Bitmap getBitmap(Context context, Uri uri) throws IOException {
        InputStream input = context.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(input);
        Objects.requireNonNull(input).close();
        return bitmap;
    }

    /**
     * Builds <external cache>/artboard/<current millis>.jpg and creates only the folder if it is
     * missing; the board's save writes the file. Two calls within the same millisecond return the
     * same path.
     */
    private String getLocalSavePath() {
        String savePathDir = getExternalCacheDir().getAbsolutePath() + "/artboard/";
        String savePath = savePathDir + System.currentTimeMillis() + ".jpg";
        File saveDir = new File(savePathDir);
        if (!saveDir.exists()) {
            boolean mkdirs = saveDir.mkdirs();
            Log.d(TAG, "mkdirs = " + mkdirs);
        }
        return savePath;
    }


    /**
     * Scales progress over the span between the two dimensions as (progress / 100) × (max − min).
     * For example, with min 4px and max 24px, progress 50 gives 0.5 × 20 = 10.
     */
    private float getPenSize(int progress) {
        float min = getResources().getDimension(DimenRes.penSizeMin);
        return (progress / 100f) * (getResources().getDimension(DimenRes.penSizeMax) - min);
    }

    /**
     * Each call inflates a new popup and replaces mPensizeView. Measuring with (0, 0) gives the
     * content's natural size, which becomes the popup size. The stored progress is also applied to
     * the board here, so opening the popup resets the pen to the saved size.
     */
    private PopupWindow getPenSizePopupWindow() {
        PopupWindow popupWindow = new PopupWindow();
        mPensizeView = this.getLayoutInflater().inflate(LayoutRes.layoutPenSize, null);
        popupWindow.setContentView(mPensizeView);
        mPensizeView.measure(0, 0);
        SeekBar seekBar = mPensizeView.findViewById(IdRes.idPenSeekBar);
        int progress = (int) PreferenceHelper.get(this, KEY_PEN_SIZE_PROGRESS, 0);
        float penSize = getPenSize(progress);
        mBinding.artboard.setPenSize((int) penSize);
        seekBar.setProgress(progress);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Changes made in code are ignored; only user drags resize the pen and store the
                // progress for the next popup.
                if (fromUser) {
                    float penSize = getPenSize(progress);
                    Log.d(TAG, "penSize = " + penSize);
                    mBinding.artboard.setPenSize((int) penSize);
                    PreferenceHelper.put(ArtBoardActivity.this, KEY_PEN_SIZE_PROGRESS, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Size comes from the measure pass above, so the popup fits its content.
        popupWindow.setHeight(mPensizeView.getMeasuredHeight());
        popupWindow.setWidth(mPensizeView.getMeasuredWidth());
        return popupWindow;
    }

    /**
     * Each call inflates a new popup and replaces mShapeView, sizing the popup from the measured
     * content. All four shape buttons share mShapeClickListener.
     */
    private PopupWindow getShapePopupWindow() {
        PopupWindow popupWindow = new PopupWindow();
        mShapeView = this.getLayoutInflater().inflate(LayoutRes.layoutShape, null);
        popupWindow.setContentView(mShapeView);

        mShapeView.measure(0, 0);
        popupWindow.setHeight(mShapeView.getMeasuredHeight());
        popupWindow.setWidth(mShapeView.getMeasuredWidth());

        mShapeView.findViewById(IdRes.idRectShape).setOnClickListener(mShapeClickListener);
        mShapeView.findViewById(IdRes.idRoundShape).setOnClickListener(mShapeClickListener);
        mShapeView.findViewById(IdRes.idTriangleShape).setOnClickListener(mShapeClickListener);
        mShapeView.findViewById(IdRes.idPopupCircle).setOnClickListener(mShapeClickListener);
        return popupWindow;
    }

    /**
     * A background drawable together with outside-touchable and focusable lets a tap outside the
     * popup or the back key dismiss it.
     */
    private void setPopupCommonParams(PopupWindow popupWindow) {
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
    }


    /**
     * showAsDropDown would place the popup below bottomCardview. A y offset of −(popup height +
     * bar height) puts its bottom edge on the bar's top edge instead; for example, a 120px popup
     * and an 80px bar give −200.
     */
    private void showPenProgress(final View v) {
        PopupWindow penSizePopupWindow = getPenSizePopupWindow();
        setPopupCommonParams(penSizePopupWindow);
        int[] locations = new int[2];
        v.getLocationOnScreen(locations);

        // Clears the pen button's selected state however the popup closes.
        penSizePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                v.setSelected(false);
            }
        });

        penSizePopupWindow.showAsDropDown(mBinding.bottomCardview, 0, -mPensizeView.getMeasuredHeight() - mBinding.bottomCardview.getMeasuredHeight());
    }

    /**
     * Discard finishes with RESULT_CANCELED. Save hops through a worker thread back to the UI
     * thread and finishes with RESULT_OK only if the save succeeds.
     */
    private void showSaveDialog() {
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(this);
        materialAlertDialogBuilder.setMessage("是否需要保存");
        materialAlertDialogBuilder.setNegativeButton("丢弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                //setResultCancel
                setResult(RESULT_CANCELED);
                finish();
            }
        }).setPositiveButton("保存", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // invokeSaveProcess
                new Thread(() -> saveOnUi()).start();
            }

            private void saveOnUi() {
                runOnUiThread(() -> saveAndFinish());
            }

            // If the save fails, it shows a toast and the activity stays open. If it succeeds, the
            // result intent carries both a content uri and the absolute path.
            private void saveAndFinish() {
                String savePath = getLocalSavePath();
                if (!mBinding.artboard.save(savePath)) {
                    Toast.makeText(ArtBoardActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                String authority = "com.allero.timenote.provider";
                // The path segments repeat the artboard folder and the file name chosen by
                // getLocalSavePath, placed after an external_cache_path segment.
                Uri uri = new Uri.Builder().scheme("content").authority(authority)
                        .appendEncodedPath("external_cache_path")
                        .appendEncodedPath("artboard")
                        .appendEncodedPath(new File(savePath).getName()).build();
                intent.setData(uri);
                intent.putExtra("bitmap_path", savePath);
                setResult(RESULT_OK, intent);
                finish();
            }
        }).show();
    }

    /**
     * Stores the new popup in mShapePopupWindow for the toggle in onClick and shows it under the
     * bottom bar.
     */
    private void showShapePopupWindow(final View v) {
        PopupWindow popupWindow = getShapePopupWindow();
        this.mShapePopupWindow = popupWindow;
        setPopupCommonParams(mShapePopupWindow);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                v.setSelected(false);
            }
        });

        int[] locations = new int[2];
        v.getLocationOnScreen(locations);

        // An x offset of (bar width − popup width) / 2 centres the popup; for example, 1080 and
        // 600 give 240.
        mShapePopupWindow.showAsDropDown(mBinding.bottomCardview, (mBinding.bottomCardview.getMeasuredWidth() - mShapeView.getMeasuredWidth()) / 2, 0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns early; otherwise the picked uri is decoded off the UI thread.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        if (requestCode == CHOOSE_PHOTO_REQUEST_CODE) {
            Uri uri = data.getData();
            new Thread(() -> loadPhoto(uri)).start();
        }
    }

    /**
     * super is not called, so back only opens the save dialog; the activity finishes from one of
     * the dialog's buttons.
     */
    @Override
    public void onBackPressed() {
        showSaveDialog();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Dispatches on view id against the IdRes constants; redo alone is matched by view
        // identity.
        int id = v.getId();
        if (id == IdRes.idShareIv) {
            // Share starts a worker thread that just posts the save and share back to the UI
            // thread.
            new Thread(() -> sharePictureAsync()).start();
        } else if (id == IdRes.idSaveButton) {
            showSaveDialog();
        } else if (id == IdRes.idPen) {
            showPenProgress(v);
        } else if (id == IdRes.idEraser) {
            // Toggles the button's selection: selected means ERASER mode and cleared means DRAW
            // mode.
            v.setSelected(!v.isSelected());
            mBinding.artboard.setMode(v.isSelected() ? ArtBoardView.Mode.ERASER : ArtBoardView.Mode.DRAW);
        } else if (id == IdRes.idUndo) {
            //undo
            mBinding.artboard.undo();
        } else if (v == mBinding.redoIb) {
            mBinding.artboard.redo();
        } else if (id == IdRes.idCloseSave) {
            //clear
            mBinding.artboard.clear();
        } else if (id == IdRes.idShape) {
            // A second tap on the shape button closes the open popup instead of opening another.
            if (mShapePopupWindow != null && mShapePopupWindow.isShowing()) {
                mShapePopupWindow.dismiss();
            } else {
                showShapePopupWindow(v);
            }
        } else if (id == IdRes.idText) {
            mBinding.artboard.addEditText(new MoveEditText(this));
        } else if (id == IdRes.idPhoto) {
            // Opens an image picker; the result arrives in onActivityResult under
            // CHOOSE_PHOTO_REQUEST_CODE.
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, CHOOSE_PHOTO_REQUEST_CODE);
        } else if (id == IdRes.idColorButton) {
            // The picker always starts at black, not at the current pen color. A picked color
            // tints this button and becomes the pen color.
            ColorPickerPopup.Builder builder = new ColorPickerPopup.Builder(this);
            builder.initialColor(Color.BLACK);
            builder.enableBrightness(true);
            builder.enableAlpha(true);
            builder.okTitle("确定");
            builder.cancelTitle("取消");
            builder.showIndicator(true);
            builder.showValue(true);
            ColorPickerPopup colorPickerPopup = builder.build();
            colorPickerPopup.show(v, new ColorPickerPopup.ColorPickerObserver() {
                @Override
                public void onColorPicked(int color) {
                    Log.d(TAG, "onColorPicked color = " + color);
                    Drawable background1 = v.getBackground();
                    // SRC_IN keeps the background's shape and replaces its color with the picked
                    // one.
                    background1.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                    mBinding.artboard.setPenColor(color);
                }
            });
        }
    }
}
