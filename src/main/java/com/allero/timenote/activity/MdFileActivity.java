/*
 * Imports a text file that another app opens with this activity as a new note, then hands it to
 * the markdown editor. onCreate first initialises the location Node with two location providers.
 * If the intent is a VIEW action with a MIME type and a data URI, it submits importFromUri to the
 * shared AppSession executor. importFromUri reads the whole stream on that worker thread and saves
 * the note through NoteManager. It then returns to the UI thread to post a NoteEvent, open
 * MarkDownActivity and finish.
 */
package com.allero.timenote.activity;

import app.location.client.LocationApiFactory;
import app.location.client.Node;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.allero.timenote.data.AppSession;
import com.allero.timenote.data.NoteManager;
import com.allero.timenote.entity.Note;
import com.allero.timenote.event.NoteEvent;
import com.allero.timenote.util.FileUtils2;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MdFileActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Node.getInstance().init(this, LocationApiFactory.createAmap(), LocationApiFactory.createSystem());
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        // The catch only covers submitting the task; anything thrown inside importFromUri happens
        // later on the executor thread and never reaches this handler.
        try {
            if (Intent.ACTION_VIEW.equals(action) && type != null) {
                Uri filePath = intent.getData();
                if (filePath != null) {
                    long start = System.currentTimeMillis();
                    AppSession.getInstance().executor.execute(() -> {
                        importFromUri(filePath);
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
            finish();
        }

    }

    private void importFromUri(Uri filePath) {
        Note note = new Note();
        // The title is the import time run through FileUtils2.formatDate, not the file name.
        note.setTitle(FileUtils2.formatDate(System.currentTimeMillis()));
        String content = null;

        try (InputStream inputStream = getContentResolver().openInputStream(filePath)) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            int length;
            byte[] buffer = new byte[1024];
            // Copies in chunks of up to 1024 bytes until read returns -1; a 2500-byte file might
            // arrive as 1024, 1024 and 452 bytes, and every chunk is appended in order.
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            // The bytes are always decoded as UTF-8, whatever encoding the source file used.
            content = outputStream.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            runOnUiThread(() -> {
                Toast.makeText(MdFileActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                finish();
            });
            return;
        }

        // If reading throws IOException, no note is saved and the activity closes.
        note.setContent(content);
        note.setTime(System.currentTimeMillis());
        // The id comes from its own clock read in milliseconds, so it can be one millisecond later
        // than the time set just above.
        note.setId(System.currentTimeMillis());
        note.setContentType(2);
        note.setIsRemove(0);

        NoteManager.getInstance().addNote(note);

        // The event, the editor launch and finish run on the UI thread because they touch the UI;
        // the note is already stored by then, so editor and listeners see a saved note.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // NoteEvent(1, note) carries the new note to EventBus subscribers so they can show
                // it.
                NoteEvent noteEvent = new NoteEvent(1, note);
                EventBus.getDefault().post(noteEvent);
                MarkDownActivity.startMarkdownByEdit(MdFileActivity.this, note);
                finish();
            }
        });
    }



}
