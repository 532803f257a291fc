/*
 * Text view that stores a full path and shows only its last segment, as one tappable step of the
 * breadcrumb trail.
 */
package com.allero.timenote.wiget;

import app.font.FontManager;

import com.allero.theme.ThemeUtil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.allero.timenote.R;

class PathButton extends AppCompatTextView {

    private String path = "";

    /**
     * Only this constructor centers the text, applies the app font and uses the toolbar icon
     * color; the XML constructors skip all three.
     */
    public PathButton(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        FontManager.instance().applyToView(this);
        setTextColor(ThemeUtil.getAttrColor(context, R.attr.toolbar_icon_color));
    }


    public PathButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PathButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
        // split drops trailing empties: "/a/b/" shows "b", "" shows "", and "/" yields no parts
        // and keeps the old text.
        String[] names = path.split("/");
        if (names.length > 0) {
            setText(names[names.length - 1]);
        }

    }
}
