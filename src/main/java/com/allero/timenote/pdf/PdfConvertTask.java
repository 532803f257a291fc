package com.allero.timenote.pdf;

import O000O0O00OOO0O0OOO0.O000O0O0O0O0OO0OO0O.O000O0O00OO0OO0O0OO.O000O0O00OOOO0O0OO0;
import O000O0O00OOO0O0OOO0.O000O0O0O0O0OO0OO0O.O000O0O00OO0OO0O0OO.O000O0O0O00OO0OOO0O;

import com.allero.timenote.entity.Note;

import java.util.ArrayList;

public final class PdfConvertTask implements Runnable {
    public final int count;
    public final O000O0O00OOOO0O0OO0 listener;
    public final O000O0O0O00OO0OOO0O pdfHelper;
    public final int position;
    public final String savePath;
    public final ArrayList strings;
    public final Note note;

    public PdfConvertTask(String savePath, Note note, ArrayList strings, O000O0O0O00OO0OOO0O pdfHelper, int position, int count, O000O0O00OOOO0O0OO0 listener) {
        this.savePath = savePath;
        this.note = note;
        this.strings = strings;
        this.pdfHelper = pdfHelper;
        this.position = position;
        this.count = count;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Arguments are captured at construction so the conversion can run later on another
        // thread; run forwards them unchanged to PdfConvertKt.downY.
        PdfConvertKt.downY(this.savePath, this.note, this.strings, this.pdfHelper, this.position, this.count, this.listener);
    }
}
