/*
 * Pairs a caption string with the flag passed to Element; Edge and Vertex both extend it.
 */
package app.core.graph.edge.weight;

import app.core.model.base.Element;

public class Caption extends Element {
    private String caption;

    public Caption(boolean z, String str) {
        super(z);
        this.caption = str;
    }

    public String getCaption() {
        return this.caption;
    }
}
