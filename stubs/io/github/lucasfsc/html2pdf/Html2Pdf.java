// A small replacement of the html2pdf library (io.github.lucasfsc.html2pdf), written for this project:
// the HTML is laid out as styled text (Html.fromHtml) on A4 pages of an android PdfDocument.
package io.github.lucasfsc.html2pdf;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.text.Html;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.io.File;
import java.io.FileOutputStream;

/**
 * convertToPdf does all its work on the calling thread and calls its callback before returning,
 * whereas the library renders through a WebView and reports later.
 */
public class Html2Pdf {
    public interface OnCompleteConversion {
        void onSuccess();
        void onFailed();
    }

    private final String html;
    private final File file;

    private Html2Pdf(String html, File file) {
        this.html = html;
        this.file = file;
    }

    public void convertToPdf(OnCompleteConversion callback) {
        int width = 595, height = 842, margin = 36;
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setTextSize(12);
        StaticLayout layout = new StaticLayout(Html.fromHtml(html), paint, width - 2 * margin, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        PdfDocument document = new PdfDocument();
        try (FileOutputStream out = new FileOutputStream(file)) {
            int line = 0, page = 1;
            do {
                PdfDocument.Page p = document.startPage(new PdfDocument.PageInfo.Builder(width, height, page++).create());
                int top = layout.getLineTop(line), last = layout.getLineForVertical(top + height - 2 * margin);
                if (last > line && layout.getLineBottom(last) > top + height - 2 * margin) last--;
                Canvas canvas = p.getCanvas();
                canvas.translate(margin, margin - top);
                canvas.clipRect(0, top, width - 2 * margin, layout.getLineBottom(last));
                layout.draw(canvas);
                document.finishPage(p);
                line = last + 1;
            } while (line < layout.getLineCount());
            document.writeTo(out);
            callback.onSuccess();
        } catch (Exception e) {
            callback.onFailed();
        } finally {
            document.close();
        }
    }

    public static final class Companion {
        public static final class Builder {
            private String html;
            private File file;

            /**
             * The context is ignored in this stub, whereas the library uses it to create its
             * WebView.
             */
            public Builder context(Context context) {
                return this;
            }

            public Builder html(String html) {
                this.html = html;
                return this;
            }

            public Builder file(File file) {
                this.file = file;
                return this;
            }

            public Html2Pdf build() {
                return new Html2Pdf(html, file);
            }
        }
    }
}
