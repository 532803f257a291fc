/*
 * Holds a captioned point at x, y with its own ThemeStyle, built through the copy constructor. It
 * passes false to Element, where Edge passes true.
 */
package app.core.graph.edge.weight;

import app.core.graph.style.theme.ThemeStyle;

public class Vertex extends Caption {
    private ThemeStyle themeStyle;
    private int x, y;

    public Vertex(int x,
                  int y,
                  ThemeStyle themeStyle,
                  String text) {
        super(false, text);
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
