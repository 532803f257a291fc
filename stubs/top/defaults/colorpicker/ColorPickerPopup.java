// A small replacement of the colour picker library top.defaults.colorpicker (ColorPickerPopup),
// written for this project: a popup with a row of colour swatches and two buttons, with the
// members the app calls. The brightness, alpha, indicator and value options are kept but do
// not change the popup.
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public class ColorPickerPopup {

    public abstract static class ColorPickerObserver {
        public abstract void onColorPicked(int color);
    }

    /**
     * Only these twelve colours can be picked, or the initial colour if OK is pressed before any
     * swatch is tapped; the library's popup lets the user choose any colour from a colour wheel.
     */
    static final int[] COLORS = {Color.BLACK, Color.DKGRAY, Color.GRAY, Color.RED, 0xFFFF9800, Color.YELLOW,
            Color.GREEN, 0xFF009688, Color.BLUE, 0xFF673AB7, Color.MAGENTA, Color.WHITE};

    private final Context context;
    private final int initialColor;
    private final String okTitle, cancelTitle;
    private PopupWindow popupWindow;

    private ColorPickerPopup(Builder builder) {
        context = builder.context;
        initialColor = builder.initialColor;
        okTitle = builder.texts[0];
        cancelTitle = builder.texts[1];
    }

    public void show(View parent, ColorPickerObserver observer) {
        int[] picked = {initialColor};
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout swatches = new LinearLayout(context);
        int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        for (int color : COLORS) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(v -> picked[0] = color);
            swatches.addView(swatch, new LinearLayout.LayoutParams(size, size));
        }
        root.addView(swatches);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(cancelTitle);
        cancel.setOnClickListener(v -> popupWindow.dismiss());
        Button ok = new Button(context);
        ok.setText(okTitle);
        ok.setOnClickListener(v -> {
            popupWindow.dismiss();
            observer.onColorPicked(picked[0]);
        });
        buttons.addView(cancel);
        buttons.addView(ok);
        root.addView(buttons);
        popupWindow = new PopupWindow(root, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAsDropDown(parent);
    }

    public static class Builder {
        private final Context context;
        private int initialColor = Color.BLACK;
        private final String[] texts = {"OK", "Cancel"};
        private final boolean[] flags = new boolean[4];

        public Builder(Context context) {
            this.context = context;
        }

        public Builder initialColor(int color) {
            initialColor = color;
            return this;
        }

        public Builder enableBrightness(boolean value) {
            flags[0] = value;
            return this;
        }

        public Builder enableAlpha(boolean value) {
            flags[1] = value;
            return this;
        }

        public Builder okTitle(String text) {
            texts[0] = text;
            return this;
        }

        public Builder cancelTitle(String text) {
            texts[1] = text;
            return this;
        }

        public Builder showIndicator(boolean value) {
            flags[2] = value;
            return this;
        }

        public Builder showValue(boolean value) {
            flags[3] = value;
            return this;
        }

        public ColorPickerPopup build() {
            return new ColorPickerPopup(this);
        }
    }
}
