/*
 * Declares an empty class with no members; FeedbackService takes one as a constructor argument.
 */
package app.core.graph.edge.weight;

public class Node {}
