/*
 * Holds an x, y position, a theme, dark style ids, two sets of layout ids and a ThemeStyle on a
 * FeedbackService. The constructor stores all values, resolves the theme and then applies it.
 * Getters return each field as stored.
 */
package app.core.graph.edge.weight;

import app.core.graph.style.theme.DarkStyleIds;
import app.core.graph.style.theme.LayoutIds;
import app.core.graph.style.theme.Theme;
import app.core.graph.style.theme.ThemeResolver;
import app.core.graph.style.theme.ThemeStyle;
import app.core.graph.style.theme.ThemeUtil;

public class JsonSerializer extends FeedbackService {
    private ThemeStyle themeStyle;
    private Theme theme;
    private DarkStyleIds styleIds;
    private int x, y;
    private LayoutIds layoutIds;
    private LayoutIds secondLayoutIds;

    public JsonSerializer(
            int x,
            int y,
            Theme theme,
            DarkStyleIds darkStyleIds,
            LayoutIds layoutIds,
            LayoutIds secondLayoutIds,
            ThemeStyle themeStyle) {
        // The Node argument is null and FeedbackService never reads it.
        super(true, null);
        this.y = y;
        this.x = x;
        this.theme = theme;
        styleIds = darkStyleIds;
        this.themeStyle = themeStyle;
        this.layoutIds = layoutIds;
        this.secondLayoutIds = secondLayoutIds;
        // The value returned here is not kept, unlike in Edge. The stored themeStyle is the
        // argument exactly as passed.
        ThemeResolver.resolve(theme, darkStyleIds);
        // This runs after all fields are assigned. Only the effect of apply() matters, since the
        // ThemeUtil object is dropped.
        new ThemeUtil(this.theme, darkStyleIds).apply();
    }

    public Theme getTheme() {
        return theme;
    }

    public DarkStyleIds getStyleIds() {
        return styleIds;
    }

    public int getY() {
        return y;
    }

    public int getX() {
        return x;
    }

    public LayoutIds getLayoutIds() {
        return layoutIds;
    }

    public LayoutIds getSecondLayoutIds() {
        return secondLayoutIds;
    }

    public ThemeStyle getThemeStyle() {
        return themeStyle;
    }
}
