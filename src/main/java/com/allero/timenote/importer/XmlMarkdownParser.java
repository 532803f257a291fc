/*
 * Turns a small XML or HTML-like note body into Markdown lines, using a pull parser and a stack.
 * Start tags and non-blank text are pushed. At each end tag whose name is on the stack, the text
 * on top and the tag under it are popped and turned into one Markdown entry chosen by that tag.
 * For li and plain text, the tag one level further down decides between ol, ul and blockquote.
 * parse joins the entries with Markdown hard breaks, and getTitle then returns the first non-blank
 * text seen in that run.
 */
package com.allero.timenote.importer;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XmlMarkdownParser {

    public static final String TAG = "O000O0O00OO0O0OOOO0";
    /**
     * Reset at the start of each parse; it then holds the first non-blank text node, trimmed.
     */
    private String title = "";


    private List<String> parseToList(String content) throws XmlPullParserException, IOException {

        title = "";
        String tmp = content;
        // These are literal replacements, not regexes. The two characters "\n" and "\|" are
        // removed. Removing every '&' keeps entity references away from the parser, so "&amp;"
        // reaches the text as "amp;".
        tmp = tmp.replace("\\n", "");
        tmp = tmp.replace("&", "");
        tmp = tmp.replace("\\|", "");
        List<String> dataList = new ArrayList<>();
        // Holds the href of the latest a start tag until that link's end tag writes it out.
        String href = "";
        // Running number for the li items written as an ordered list.
        int sequeue = 0;
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        XmlPullParser xpp = factory.newPullParser();
        xpp.setInput(new StringReader(tmp));
        int eventType = xpp.getEventType();
        Stack<String> stack = new Stack<>();
        // Example: for <ol><li>a</li><li>b</li></ol>, the stack gets ol, li and a. The li end pops
        // a and li, finds ol beneath and emits "1. a", and the second item emits "2. b". The ol
        // end finds ol right under its own pushed name and simply removes both.
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_DOCUMENT) {
                Log.d(TAG, "Start document");
            } else if (eventType == XmlPullParser.START_TAG) {
                String tagName = xpp.getName();
                if (!TextUtils.isEmpty(tagName.trim())) {
                    stack.push(tagName.trim());
                }
                // Each ul or ol start tag restarts the li counter.
                if (TextUtils.equals(tagName, "ul") || TextUtils.equals(tagName, "ol")) {
                    sequeue = 0;
                }
                if (TextUtils.equals(tagName, "a")) {
                    href = xpp.getAttributeValue(null, "href");
                    Log.d(TAG, "href => " + href);
                }
                Log.d(TAG, "Start tag " + xpp.getName());
            } else if (eventType == XmlPullParser.END_TAG) {
                Log.d(TAG, "End tag " + xpp.getName());
                if (!TextUtils.isEmpty(xpp.getName())) {
                    if (stack.contains(xpp.getName())) {
                        // the closing tag is matched with the text and start tag below it on the stack
                        stack.push(xpp.getName().trim());
                        if (!stack.isEmpty()) {
                            String startTag = stack.pop();
                            // startTag holds the end tag's name that was just pushed. If the same
                            // name sits directly beneath it, the element has no pending text (it
                            // was empty, or its children were already used), and both entries are
                            // dropped without output.
                            if (startTag.equals(stack.peek())) {
                                stack.pop();
                            } else {
                                // Otherwise the top entry is taken as the element's text, and the
                                // entry below it is the tag that decides the format.
                                String text = stack.pop();
                                String endTag = stack.pop();
                                Log.d(TAG, "stack start = " + startTag + "  text = " + text + "   end = " + endTag);
                                // Example outputs: strong "x" gives **x**, em gives *x*, h1 "T"
                                // gives "# T" plus a newline, and a gives [text](href).
                                if (endTag.equals("strong")) {
                                    dataList.add("**" + text + "**");
                                } else if (endTag.equals("em")) {
                                    dataList.add("*" + text + "*");
                                } else if ("h1".equals(endTag)) {
                                    dataList.add("# " + text + "\n");
                                } else if ("h2".equals(endTag)) {
                                    dataList.add("## " + text + "\n");
                                } else if ("a".equals(endTag)) {
                                    dataList.add("[" + text + "](" + href + ")");
                                } else {
                                    // The enclosing tag is checked only when something remains
                                    // under this element. Text with nothing beneath it gets a
                                    // trailing hard break.
                                    if (!stack.isEmpty()) {
                                        String higherLevelTag = stack.peek();
                                        if (endTag.equals("li")) {
                                            // The count runs across the li items since the last ul
                                            // or ol start tag: 1., 2., 3.
                                            sequeue += 1;
                                            // An li under any tag other than ol, ul included,
                                            // becomes a dash item.
                                            if (higherLevelTag.equals("ol")) {
                                                // order
                                                dataList.add(sequeue + ". " + text);
                                            } else {
                                                // unorder
                                                dataList.add("- " + text);
                                            }
                                        } else {
                                            if (higherLevelTag.equals("blockquote")) {
                                                dataList.add("> " + text);
                                            } else {
                                                // Two trailing spaces before the newline make a
                                                // Markdown hard line break.
                                                dataList.add(text + "  \n");
                                            }
                                        }
                                    } else {
                                        dataList.add(text + "  \n");
                                    }

                                }
                            }
                        }
                    } else {
                        // An end tag with no open start tag is pushed as it is and stays on the
                        // stack.
                        stack.push(xpp.getName().trim());
                    }
                }


            } else if (eventType == XmlPullParser.TEXT) {
                Log.d(TAG, "Text " + xpp.getText());
                // Text that is only whitespace between tags is ignored. Other text is pushed
                // untrimmed, so its leading spaces reach the output.
                if (!TextUtils.isEmpty(xpp.getText().trim())) {
                    stack.push(xpp.getText());
                    if (TextUtils.isEmpty(title)) {
                        title = xpp.getText().trim();
                    }
                }
            }
            // After a parse error, next() is called once more to step past it; a second error in a
            // row is thrown to the caller.
            try {
                eventType = xpp.next();
            } catch (XmlPullParserException e) {
                eventType = xpp.next();
            }
        }
        Log.d(TAG, "End document");
        return dataList;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Each entry is followed by two spaces and a newline, so the h1 entry "# T\n" ends up as "#
     * T\n  \n". getTitle reflects the content only after this call.
     */
    public String parse(String content) throws XmlPullParserException, IOException {
        List<String> dataList = parseToList(content);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < dataList.size(); i++) {
            sb.append(dataList.get(i) + "  \n");

        }
        Log.d(TAG, sb.toString());
        return sb.toString();
    }




}
