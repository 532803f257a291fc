/*
 * Turns HTML content into a PDF file through Html2Pdf, and merges several PDF files into one
 * document written to a content Uri with PDFBox. Both methods use the application object from
 * NoteApp.instance, for a context or for a content resolver. Any failure thrown while setting up
 * either operation is rethrown unchanged through sneakyThrow. Conversion results arrive later
 * through the success and failure callbacks, while merging finishes before mergeToUri returns.
 */
package com.allero.timenote.util;

import com.tom_roush.pdfbox.multipdf.PDFMergerUtility;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import com.allero.timenote.NoteApp;

import io.github.lucasfsc.html2pdf.Html2Pdf;

import java.io.File;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PdfMerger {

    public final static PdfMerger INSTANCE = new PdfMerger();

    private PdfMerger() {
    }

    /**
     * 把html文件转为pdf
     *
     * @param mdContent 文本内容
     * @param file      目标文件
     * @param success   成功
     * @param failed    失败
     */
    public final void convert(String mdContent, File file, final Function0<Unit> success, final Function2<? super Integer, ? super String, Unit> failed) {
        try {
            String TAG = "PDFUtil";
            Log.d(TAG, "convert path = " + file + " content = " + mdContent);
            // An existing target is replaced with an empty file; a missing one is left for the
            // converter to create.
            if (file.exists()) {
                file.delete();
                file.createNewFile();
            }
            Html2Pdf.Companion.Builder builder = new Html2Pdf.Companion.Builder();
            NoteApp application = NoteApp.instance;
            Html2Pdf pdf = builder.context(application).html(mdContent).file(file).build();
            pdf.convertToPdf(new Html2Pdf.OnCompleteConversion() {
                // Every failure is reported with the same code -1 and the message "unknown".
                public void onFailed() {
                    failed.invoke(-1, "unknown");
                }

                public void onSuccess() {
                    success.invoke();
                }
            });
        } catch (Throwable e) {
            // Also catches checked exceptions such as IOException from createNewFile and rethrows
            // them without wrapping.
            throw sneakyThrow(e);
        }
    }


    /**
     * 把多个pdf文件合并为一个并输出到输出流中
     *
     * @param sources pdf文件列表
     * @param uri     目标uri
     */
    public final Object mergeToUri(List<? extends File> sources, Uri uri, Continuation<? super Unit> completion) {
        try {
            PDFMergerUtility pdfMerger = new PDFMergerUtility();
            // Sources are added in list order, which sets the page order of the merged output.
            Iterator<? extends File> iterator = sources.iterator();
            while (iterator.hasNext()) {
                File it = iterator.next();
                pdfMerger.addSource(it);
            }
            ContentResolver resolver = NoteApp.instance.getContentResolver();
            OutputStream outputStream = resolver == null ? null : resolver.openOutputStream(uri);
            try {
                pdfMerger.setDestinationStream(outputStream);
                pdfMerger.mergeDocuments(null);
            } finally {
                if (outputStream != null) {
                    outputStream.close();
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
