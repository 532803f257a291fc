/*
 * Holds an x, y position and a ThemeStyle built with ThemeStyle's copy constructor from the given
 * style.
 */
package app.core.graph.edge.weight;

import app.core.graph.style.theme.ThemeStyle;

public class ConverterFactory extends FeedbackService {
    private ThemeStyle themeStyle;
    private int x, y;

    public ConverterFactory(int x,
                            int y,
                            ThemeStyle themeStyle) {
        // FeedbackService ignores its Node argument, so passing null has no effect there.
        super(false, null);
        this.x = x;
        this.y = y;
        this.themeStyle = new ThemeStyle(themeStyle);
    }

    public ThemeStyle getThemeStyle() {
        return themeStyle;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
