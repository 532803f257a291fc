/*
 * Holds the arguments for one note's PDF conversion and passes them unchanged to
 * PdfConvertKt.convertNoteToPdf when run. This lets the conversion be handed to a thread or
 * executor. All fields are public and final, set only by the constructor.
 */
package com.allero.timenote.pdf;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import com.allero.timenote.entity.Note;

import java.util.ArrayList;

public final class PdfConvertTask implements Runnable {
    public final int count;
    public final Function2 listener;
    public final Function3 pdfHelper;
    public final int position;
    public final String savePath;
    public final ArrayList strings;
    public final Note note;

    public PdfConvertTask(String savePath, Note note, ArrayList strings, Function3 pdfHelper, int position, int count, Function2 listener) {
        this.savePath = savePath;
        this.note = note;
        this.strings = strings;
        this.pdfHelper = pdfHelper;
        this.position = position;
        this.count = count;
        this.listener = listener;
    }

    /**
     * The listener and helper are called only from within convertNoteToPdf, on the running thread.
     */
    @Override
    public final void run() {
        PdfConvertKt.convertNoteToPdf(this.savePath, this.note, this.strings, this.pdfHelper, this.position, this.count, this.listener);
    }
}
