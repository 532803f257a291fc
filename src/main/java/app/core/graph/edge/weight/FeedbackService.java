/*
 * Passes the flag on to Element; the Node argument is accepted but never stored or read.
 */
package app.core.graph.edge.weight;

import app.core.model.base.Element;

public class FeedbackService extends Element {
    public FeedbackService(boolean z, Node node) {
        super(z);
    }
}
