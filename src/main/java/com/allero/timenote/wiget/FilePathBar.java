/*
 * Shows a breadcrumb trail for a folder path inside a horizontal scroller: a root button, then an
 * arrow icon and a button for each folder below the root. The current path is kept as a
 * slash-joined string; add appends one level, while refresh rebuilds every button from that string
 * relative to the root path. Tapping any button reports its full path to the listener, makes it
 * current and rebuilds the trail, and last taps the button one level up.
 */
package com.allero.timenote.wiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.allero.timenote.R;

public class FilePathBar extends HorizontalScrollView {

    private LinearLayout linearLayout;
    private String rootPath = "";
    private String nowPath = "";
    private String rootTitle = "手机储存 ";

    /**
     * No-op default, so path changes made before setOnPathChange is called need no null check.
     */
    private OnPathChange onPathChange = (path) -> {
    };


    /**
     * A HorizontalScrollView holds one direct child, so every button and icon goes into this
     * single horizontal LinearLayout.
     */
    public FilePathBar(Context context) {
        super(context);
        linearLayout = new LinearLayout(context);
        addView(linearLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        linearLayout.setGravity(Gravity.CENTER);
    }

    public FilePathBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        linearLayout = new LinearLayout(context);
        addView(linearLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        linearLayout.setGravity(Gravity.CENTER);
    }

    public FilePathBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linearLayout = new LinearLayout(context);
        addView(linearLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        linearLayout.setGravity(Gravity.CENTER);
    }

    /**
     * Appends one level without rebuilding: "/sdcard" plus "Music" becomes "/sdcard/Music" and
     * gains an arrow and a button titled "Music".
     */
    public void add(String name) {
        nowPath += "/" + name;
        PathButton pathButton = new PathButton(getContext());
        pathButton.setPath(nowPath);
        pathButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before nowPath is updated, so during the callback nowPath
                // still holds the previous path.
                onPathChange.onPathChange(((PathButton) v).getPath());
                nowPath = ((PathButton) v).getPath();
                refresh();
            }
        });
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.ic_right);
        linearLayout.addView(imageView, 32, 32);
        linearLayout.addView(pathButton, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        onPathChange.onPathChange(nowPath);
        // Posted so the scroll runs after the new views are laid out; the oversized x is clamped,
        // which scrolls to the end.
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(getWidth(), 0);
            }
        });

    }

    public boolean isRoot() {
        return nowPath.equals(rootPath);
    }

    public void last() {
        int count = linearLayout.getChildCount();
        // Children count 1 for the root plus 2 per level, so with count 3 the step back lands on
        // the root at index 0, and below 3 there is no level to return to.
        if (count < 3) {
            return;

        }
        // Children alternate separator icon and button; the previous button sits three from the end.
        View view = linearLayout.getChildAt(count - 3);
        // performClick runs the button's listener, which notifies, updates nowPath and rebuilds.
        view.performClick();
    }

    public void refresh() {
        linearLayout.removeAllViews();
        // With root "/sdcard" and nowPath "/sdcard/a/b" the remainder "a/b" splits into a and b.
        String[] paths = nowPath.replace(rootPath + "/", "").split("/");
        // At the root there is no "root/" to strip, so the list is forced empty and only the root
        // button is shown.
        if (nowPath.equals(rootPath)) {
            paths = new String[]{};
        }
        // Grows segment by segment so each button holds the full path up to itself, e.g.
        // "/sdcard/a" then "/sdcard/a/b".
        StringBuilder basePath = new StringBuilder(rootPath);
        PathButton root = new PathButton(getContext());
        root.setPath(rootPath);
        root.setText(rootTitle);
        root.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onPathChange.onPathChange(((PathButton) v).getPath());
                nowPath = ((PathButton) v).getPath();
                refresh();
            }
        });
        linearLayout.addView(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A remainder of "" splits into one empty element, as when nowPath is rootPath plus a
        // trailing slash; only the root button is shown.
        if (paths.length == 1 && paths[0].isEmpty()) {
            return;
        }
        for (int i = 0; i < paths.length; i++) {
            basePath.append("/");
            basePath.append(paths[i]);
            PathButton pathButton = new PathButton(getContext());
            pathButton.setPath(basePath.toString());
            pathButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPathChange.onPathChange(((PathButton) v).getPath());
                    nowPath = ((PathButton) v).getPath();
                    refresh();
                }
            });
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(R.drawable.ic_right);
            linearLayout.addView(imageView, 32, 32);
            linearLayout.addView(pathButton, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(getWidth(), 0);
            }
        });
    }

    public void setNowPath(String nowPath) {
        this.nowPath = nowPath;
        refresh();
        onPathChange.onPathChange(nowPath);
    }

    public void setOnPathChange(OnPathChange onPathChange) {
        this.onPathChange = onPathChange;
    }

    /**
     * Resets the current path to the new root, so the trail shrinks to the root button.
     */
    public void setRootPath(String rootPath) {
        this.rootPath = rootPath;
        nowPath = rootPath;
        refresh();
        onPathChange.onPathChange(nowPath);

    }

    public void setRootTitle(String rootTitle) {
        this.rootTitle = rootTitle;
    }

    public interface OnPathChange {
        void onPathChange(String path);
    }
}
