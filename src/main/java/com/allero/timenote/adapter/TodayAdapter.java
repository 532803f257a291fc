/*
 * Shows each note as its title plus its content rendered from Markdown. The content is parsed and
 * rendered to HTML by commonmark, then turned into a Spanned by Html.fromHtml with an image getter
 * bound to the content view. The parser and renderer are built once in the constructor from one
 * shared extension list and reused for every bind.
 */
package com.allero.timenote.adapter;


import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allero.basework.html.ObliqueImageGetter;
import com.allero.timenote.R;
import com.allero.timenote.entity.Note;

import org.commonmark.Extension;
import org.commonmark.ext.autolink.AutolinkExtension;
import org.commonmark.ext.gfm.strikethrough.StrikethroughExtension;
import org.commonmark.ext.gfm.tables.TablesExtension;
import org.commonmark.ext.heading.anchor.HeadingAnchorExtension;
import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;

import java.util.Arrays;
import java.util.List;

public class TodayAdapter extends BaseQuickAdapter<Note, BaseViewHolder> {

    private final Parser mParser;
    private final HtmlRenderer mRenderer;

    /**
     * Passing the same extensions to parser and renderer lets the renderer output HTML for the
     * nodes those extensions add, such as tables and strikethrough.
     */
    public TodayAdapter(int layoutResId, List<Note> data) {
        super(layoutResId, data);
        // Markdown extensions shared by the parser and the HTML renderer
        List<Extension> extensions = Arrays.asList(
                TablesExtension.create(),
                AutolinkExtension.create(),
                StrikethroughExtension.create(),
                HeadingAnchorExtension.create()
        );

        Parser.Builder builder = Parser.builder();
        mParser = builder.extensions(extensions).build();

        HtmlRenderer.Builder renderBuilder = HtmlRenderer.builder();
        mRenderer = renderBuilder.extensions(extensions).build();
    }

    @Override
    protected void convert(BaseViewHolder holder, Note item) {
        holder.setText(R.id.title_tv,item.getTitle());
        // Parsing and rendering run on every bind, so long notes are converted again each time a
        // row scrolls into view.
        String input = mRenderer.render(mParser.parse(item.getContent()));

        // The image getter is tied to this row's content TextView; the null tag handler leaves
        // unknown tags to the platform's default handling.
        Spanned spanned = Html.fromHtml(input,
                new ObliqueImageGetter((TextView) holder.getView(R.id.content_tv), true, null),
                null
        );

        holder.setText(R.id.content_tv, spanned);
    }
}
