/*
 * Supplies one shared instance, built in a static block, whose only method returns a regular
 * expression string for markdown images.
 */
package com.allero.timenote.util;

public final class ImageMarkdownPattern
{
    
    public final static ImageMarkdownPattern INSTANCE;
    
    private ImageMarkdownPattern()
    {
        
    }
    
    // Matches markdown image syntax: ![alt](url)
    public final String pattern()
    {
        // Both bracket groups use +, so the alt text and the url must each be non-empty; "![](x)"
        // does not match.
        return "!\\[[^\\]]+\\]\\([^\\)]+\\)";
    }
    
    static
    {
        INSTANCE = new ImageMarkdownPattern();
    }
}
