package app.font;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import java.lang.reflect.Field;

public class FontManager {

     /**
      * Returns the first child of the content frame, or null when the frame has no children yet.
      * applyToView then does nothing.
      */
     public static View getContentView(Activity activity) {
        ViewGroup contentFrame = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        return contentFrame.getChildAt(0);
    }

    /**
     * Applies the font to the content view of the activity and all its child views (if applicable)
     *
     * @param activity The activity that will have its TextViews updated
     */
    public void applyToActivity(Activity activity) {
        // Checked first, so setSkipViews(true) disables this call even when a font is loaded.
        if (skipViews) {
            return;
        }

        if (typeface == null) {
            return;
        }

        View content = getContentView(activity);
        applyToView(content);
    }

    /**
     * Applies the font to the specified paint object
     *
     * @param paint the Paint object which will be updated
     */
    public void applyToPaint(Paint paint) {
        if (typeface == null) {
            return;
        }

        paint.setTypeface(typeface);
    }

    /**
     * Replaces {@link Typeface#SANS_SERIF} with the loaded font via reflection.
     *
     * @return true if the field was replaced, false otherwise
     */
    public boolean replaceSansSerif() {
        if (typeface == null) {
            return false;
        }

        try {
            // This replaces a static field for the whole process. Any later read of
            // Typeface.SANS_SERIF sees the loaded font.
            final Field staticField = Typeface.class.getDeclaredField("SANS_SERIF");
            staticField.setAccessible(true);
            staticField.set(null, typeface);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Sets the font on all TextViews in the view tree. Searches recursively for all inner ViewGroups and also applies
     * the font to them.
     *
     * @param view The root view
     */
    public void applyToViewTree(View view) {
        // Unlike applyToView, this walk ignores skipViews.
        if (typeface == null) {
            return;
        }

        if (view == null) {
            return;
        }

        // TextView subclasses match here, so they get the font without a ViewGroup check.
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        } else if (view instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) view;
            // The child count is read once, so children added during the walk are not visited.
            for (int i = 0, treeChildCount = group.getChildCount(); i < treeChildCount; i++) {
                applyToViewTree(group.getChildAt(i));
            }
        }
    }

    public Typeface getTypeface() {
        return typeface;
    }

    /**
     * After this call typeface is never null, because any load failure falls back to
     * Typeface.DEFAULT.
     */
    public void loadFromFile(String local) {
        try {
            typeface = Typeface.createFromFile(local);
            String externalUrl = "file://" + local;
        } catch (Exception e) {
            typeface = Typeface.DEFAULT;
        }
    }

    /**
     * Applies the font to the specified view and all its child views (if applicable)
     *
     * @param v The root view
     */
    public void applyToView(View v) {
        if (skipViews) {
            return;
        }

        if (typeface == null) {
            return;
        }

        if (v == null) {
            return;
        }

        if (v instanceof TextView) {
            ((TextView) v).setTypeface(typeface);
        } else if (v instanceof ViewGroup) {
            final ViewGroup vg = (ViewGroup) v;
            for (int i = 0, vgChildCount = vg.getChildCount(); i < vgChildCount; i++) {
                applyToView(vg.getChildAt(i));
            }
        }
    }

    private FontManager() {
    }

    /**
     * Created eagerly, and the private constructor keeps this the only instance.
     */
    private static FontManager sInstance = new FontManager();

    public static FontManager instance() {
        return sInstance;
    }

    private Typeface typeface = null;

    private boolean skipViews = false;

    /**
     * Returns this for chaining. It affects only applyToActivity and applyToView.
     */
    public FontManager setSkipViews(boolean skip) {
        this.skipViews = skip;
        return this;
    }
}
