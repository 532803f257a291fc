/*
 * Ties two integer endpoints, from and to, to a caption, a theme, dark style ids, layout ids and a
 * ThemeStyle. The full constructor stores every value and then applies the theme. The shorter
 * constructor first derives the ThemeStyle from the theme and dark style ids, then delegates.
 */
package app.core.graph.edge.weight;

import app.core.graph.style.theme.DarkStyleIds;
import app.core.graph.style.theme.LayoutIds;
import app.core.graph.style.theme.Theme;
import app.core.graph.style.theme.ThemeResolver;
import app.core.graph.style.theme.ThemeStyle;
import app.core.graph.style.theme.ThemeUtil;

public class Edge extends Caption {
    private ThemeStyle themeStyle;
    private Theme theme;
    private DarkStyleIds styleIds;
    private int from, to;
    private LayoutIds layoutIds;

    public Edge(int from,
                int to,
                Theme theme,
                DarkStyleIds darkStyleIds,
                ThemeStyle themeStyle,
                LayoutIds layoutIds,
                String text) {
        // Edges pass true to Element, while Vertex passes false.
        super(true, text);
        this.from = from;
        this.to = to;
        this.theme = theme;
        styleIds = darkStyleIds;
        // The style is stored as given; Vertex instead builds its own through the copy
        // constructor.
        this.themeStyle = themeStyle;
        this.layoutIds = layoutIds;
        // This runs last, after every field is set. The ThemeUtil object is not kept, so only what
        // apply() does counts.
        new ThemeUtil(this.theme, darkStyleIds).apply();
    }

    public Edge(int from,
                int to,
                Theme theme,
                DarkStyleIds darkStyleIds,
                LayoutIds layoutIds,
                String text) {
        // The style comes from ThemeResolver.resolve on the same theme and ids, so callers need
        // not supply one.
        this(from, to, theme, darkStyleIds, ThemeResolver.resolve(theme, darkStyleIds), layoutIds, text);
    }

    public Theme getTheme() {
        return theme;
    }

    public DarkStyleIds getStyleIds() {
        return styleIds;
    }

    public ThemeStyle getThemeStyle() {
        return themeStyle;
    }

    public int getTo() {
        return to;
    }

    public int getFrom() {
        return from;
    }

    public LayoutIds getLayoutIds() {
        return layoutIds;
    }
}
