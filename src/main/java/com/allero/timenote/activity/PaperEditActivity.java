/*
 * Lets the user edit a background style made of an optional bitmap, the bitmap's alpha, the
 * toolbar's alpha and a toolbar mode. start() copies the caller's style into the static Back,
 * stores the static save listener and launches the activity. Every control then edits Back in
 * place, and onStart pushes Back into the views and wires the seek bars and the switch. A new
 * image comes either from a picker whose returned path is passed to the crop screen, or from the
 * crop screen directly, and onActivityResult decodes the cropped result into Back. The save item
 * hands Back to the listener, and Back is cleared only when the activity finishes, so it survives
 * the recreate() calls made by the switch.
 */
package com.allero.timenote.activity;

import app.ui.theme.ThemeUtil;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allero.basework.BaseActivity;
import com.allero.basework.util.PreferenceHelper;
import com.allero.basework.util.ToolbarHelper;
import com.allero.timenote.NoteApplication;
import com.allero.timenote.data.PaperManager;
import com.allero.timenote.R;
import com.allero.timenote.util.ImageUtils;
import com.allero.timenote.util.ScreenUtil;
import com.allero.timenote.wiget.MarkdownPreviewView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.IOException;

public class PaperEditActivity extends BaseActivity {


    /**
     * Receives the edited style together with this activity when the save menu item is tapped.
     */
    public interface OnSaveListener {
        void onSave(PaperManager.PaperStyle newStyle, Activity activity);
    }

    /**
     * Static so start() can hand it over without going through the Intent; it is replaced on each
     * start() call and this class never resets it.
     */
    private static OnSaveListener OnComplete;

    /**
     * The working style that every control edits; static so it outlives the instance that
     * recreate() destroys.
     */
    private static PaperManager.PaperStyle Back;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.preview)
    MarkdownPreviewView markdownPreview;
    @BindView(R.id.seekbar)
    SeekBar seekBar;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.status_view)
    View statusView;
    @BindView(R.id.switch_back)
    Switch aSwitch;
    @BindView(R.id.seekbar_toolbar)
    SeekBar seekBarT;

    /**
     * Preference keys that the two seek bar listeners write on every progress change, including
     * changes made in code.
     */
    public static final String TOOLBAR_ALPHA = "toolbar_alpha";
    public static final String BACKGROUND_ALPHA = "background_alpha";

    /**
     * Copies the style field by field so edits change Back and not the caller's object until save;
     * a present bitmap is duplicated as a mutable ARGB_8888 copy. Back must be set before the
     * activity starts, because onStart reads it.
     */
    public static void start(Context context, PaperManager.PaperStyle style, OnSaveListener onSaveListener) {
        OnComplete = onSaveListener;
        Back = new PaperManager.PaperStyle();
        Back.alpha = style.alpha;
        Back.toolbarMode = style.toolbarMode;
        if(style.bitmap != null) {
            Back.bitmap = style.bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }else {
            Back.bitmap = null;
        }
        Back.categoryId = style.categoryId;
        Back.toolbarAlpha = style.toolbarAlpha;
        Intent intent = new Intent(context, PaperEditActivity.class);
        context.startActivity(intent);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            // On success the cropped image is decoded and shown at the current background alpha. A
            // null result makes the toolbar and status bar fully opaque and resets toolbarAlpha to
            // 255; otherwise they take the kept toolbarAlpha.
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                try {
                    Back.bitmap = ImageUtils.getBitmapFromUri(this, resultUri);
                    imageView.setImageBitmap(Back.bitmap);
                    imageView.setImageAlpha(Back.alpha);
                    if(Back.bitmap == null) {
                        // mutate() gives this view its own drawable state, so the alpha change
                        // does not reach other users of the same drawable.
                        toolbar.getBackground().mutate().setAlpha(255);
                        statusView.getBackground().mutate().setAlpha(255);
                        Back.toolbarAlpha = 255;
                        seekBarT.setProgress(255);
                    }else{
                        toolbar.getBackground().mutate().setAlpha(Back.toolbarAlpha);
                        statusView.getBackground().mutate().setAlpha(Back.toolbarAlpha);
                        seekBarT.setProgress(Back.toolbarAlpha);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                result.getError();
            }
        }
        else if (requestCode == 1000 && resultCode == RESULT_OK) {
            String path = data.getStringExtra("path");
            NoteApplication.skipTrimMemory = true;
            CropImage.ActivityBuilder builder = CropImage
                    .activity(Uri.fromFile(new File(path)));
            // The crop builder is sized from imageView's current width and height in pixels.
            builder.O000O0O00OO0OO0O0OO(imageView.getWidth(), imageView.getHeight());
            builder.O000O0O00OO0OO0OO0O(true);
            builder.O000O0O00OO0OOO0O0O(imageView.getWidth(), imageView.getHeight());
            builder.setGuidelines(CropImageView.Guidelines.ON);
            builder.start(this);
        }
    }


    /**
     * On API 21 and above, the window draws under a transparent status bar, and statusView is
     * sized to the status bar height so it can carry the toolbar's background behind the bar.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ToolbarHelper.setupToolbar(this, toolbar, getString(R.string.back_title), R.drawable.ic_arrow_back_black_24dp);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusView.getLayoutParams().height = ScreenUtil.getStatusBarHeight(this);
            statusView.requestLayout();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only inflates the menu; the click listeners are attached in onPrepareOptionsMenu.
        getMenuInflater().inflate(R.menu.back_activity, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // recreate() destroys this instance before the new one starts, and the new one reads Back.
        if (isFinishing()) {
            Back = null;
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Listeners are attached each time the menu is prepared, replacing earlier ones on the
        // same items.
        menu.findItem(R.id.item_save).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Save passes Back itself, not a copy, plus this activity; the activity does not
                // finish itself here.
                if(OnComplete != null) {
                    OnComplete.onSave(Back, PaperEditActivity.this);
                }
                return true;
            }
        });
        menu.findItem(R.id.item_png).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                AlertDialog.Builder builder = new AlertDialog.Builder(PaperEditActivity.this);
                builder.setTitle(R.string.choose_png_back);
                builder.setItems(R.array.back_res, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0 of back_res opens the picker with request code 1000, whose result
                        // arrives in onActivityResult; item 1 opens the crop screen without a
                        // source image.
                        switch (which) {
                            case 0:
                                PaperStoreActivity.start(PaperEditActivity.this, 1000);
                                break;
                            case 1:
                                NoteApplication.skipTrimMemory = true;
                                CropImage.ActivityBuilder builder = CropImage
                                    .activity();
                                builder.O000O0O00OO0OO0O0OO(imageView.getWidth(), imageView.getHeight());
                                builder.O000O0O00OO0OO0OO0O(true);
                                builder.O000O0O00OO0OOO0O0O(imageView.getWidth(), imageView.getHeight());
                                builder.setGuidelines(CropImageView.Guidelines.ON);
                                builder.start(PaperEditActivity.this);
                                break;
                        }
                    }
                });
                builder.show();
                return true;
            }
        });
        menu.findItem(R.id.item_def).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // Resets to no bitmap, both alphas 255 and toolbarMode 0, then pushes these values
                // into the views. Changing seek bar progress fires the onStart listeners: the
                // background one writes 255 to BACKGROUND_ALPHA, while the toolbar one does
                // nothing because the bitmap is now null.
                Back.bitmap = null;
                Back.toolbarAlpha = 255;
                Back.alpha = 255;
                Back.toolbarMode = 0;

                imageView.setImageBitmap(Back.bitmap);
                seekBar.setMax(255);
                seekBar.setProgress(Back.alpha);
                seekBarT.setMax(255);
                seekBarT.setProgress(Back.toolbarAlpha);
                imageView.setImageAlpha(Back.alpha);
                // If the switch was checked, this fires its listener, which applies the default
                // theme and calls recreate().
                aSwitch.setChecked(Back.toolbarMode == 1);

                // Because the bitmap was just cleared, only this first branch runs here.
                if(Back.bitmap == null) {
                    toolbar.getBackground().mutate().setAlpha(255);
                    statusView.getBackground().mutate().setAlpha(255);
                }else{
                    toolbar.getBackground().mutate().setAlpha(Back.toolbarAlpha);
                    statusView.getBackground().mutate().setAlpha(Back.toolbarAlpha);
                }
                return false;
            }
        });
        return true;
    }


    /**
     * Runs on every start, including on the new instance after recreate(), and rebuilds the views
     * from Back.
     */
    @Override
    protected void onStart() {
        super.onStart();
        imageView.setImageBitmap(Back.bitmap);
        imageView.setImageAlpha(Back.alpha);
        // Gives the toolbar a fresh drawable from its constant state and gives statusView another
        // one. As a result, the alpha changes below affect only these two views.
        toolbar.setBackground(toolbar.getBackground().getConstantState().newDrawable());
        statusView.setBackground(toolbar.getBackground().getConstantState().newDrawable());
        // Set before this onStart attaches its listener, so restoring the mode on a new instance
        // does not trigger another recreate().
        aSwitch.setChecked(Back.toolbarMode == 1);
        seekBarT.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Toolbar alpha applies only when there is a background bitmap; without one the
                // bars stay opaque and toolbarAlpha keeps its value.
                if(Back.bitmap != null) {
                    toolbar.getBackground().mutate().setAlpha(progress);
                    statusView.getBackground().mutate().setAlpha(progress);
                    Back.toolbarAlpha = progress;

                    PreferenceHelper.putInt(PaperEditActivity.this, TOOLBAR_ALPHA, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                imageView.setImageAlpha(progress);
                Back.alpha = progress;
                PreferenceHelper.putInt(PaperEditActivity.this, BACKGROUND_ALPHA, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Max is set before progress because progress is clamped to max. With the SeekBar default
        // max of 100, an alpha of 200 would become 100. The listeners are already attached, so a
        // changed progress also writes the alphas back to preferences.
        seekBar.setMax(255);
        seekBar.setProgress(Back.alpha);
        seekBarT.setMax(255);
        seekBarT.setProgress(Back.toolbarAlpha);
        // Each toggle stores the mode in Back, applies theme 99 or the default theme, and
        // recreates. Back carries over because onDestroy clears it only when finishing.
        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 保存状态
                if(isChecked) {
                    Back.toolbarMode = 1;
                    ThemeUtil.applyTheme(PaperEditActivity.this, 99);
                    recreate();
                }else {
                    Back.toolbarMode = 0;
                    ThemeUtil.applyDefaultTheme(PaperEditActivity.this);
                    recreate();
                }
            }
        });
    }
}
