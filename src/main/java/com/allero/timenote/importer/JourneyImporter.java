/*
 * Imports notes from a zip archive. importFrom unzips the archive into a journey folder under the
 * app's external "assets" files directory, reads each top-level .json file into a JourneyNote with
 * Gson, and passes it to convert. convert builds a Note whose content is markup for the attached
 * media followed by the Markdown that XmlMarkdownParser makes from the note text. Title, time,
 * location, weather and mood are copied or mapped from the JourneyNote. One parser instance serves
 * every conversion and keeps the title from its latest parse.
 */
package com.allero.timenote.importer;

import android.content.Context;
import android.util.Log;

import com.tortaza.transform.journey.ImporterApi;
import com.tortaza.transform.journey.JourneyNote;
import com.allero.timenote.NoteApp;
import com.allero.timenote.R;
import com.allero.timenote.entity.Note;
import com.allero.timenote.util.FileUtils;
import com.allero.timenote.util.FileUtils2;
import com.allero.timenote.util.ZipUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import org.xmlpull.v1.XmlPullParserException;

public class JourneyImporter implements ImporterApi<Note, JourneyNote> {


    public static final String TAG = "O000O0O00OO0O0OOO0O";
    /**
     * Shared across conversions: each parse call resets its title, so convert reads the title
     * right after parsing.
     */
    private XmlMarkdownParser markdownParser = new XmlMarkdownParser();
    private Gson jsonSerializer = new Gson();
    private Context context;

    public JourneyImporter(Context context) {
        this.context = context;
    }

    private File journeyDir(String externalFilePath) {
        String journeyImgPath = externalFilePath + "/journey/";
        return new File(journeyImgPath);
    }

    /**
     * Maps sentiment scaled by 100 to a mood: 25 is angry, 75 sad, 100 normal, and 125 and 175
     * happy; any other value is also happy. Example: 0.75F becomes 75 and gives MOOD_SAD, while
     * 0.5F becomes 50 and falls to the default.
     */
    private void applyMood(Note note, int sentiment) {
        switch (sentiment) {
            case 25:
                note.setMood("MOOD_ANGRY");
                break;
            case 75:
                note.setMood("MOOD_SAD");
                break;
            case 100:
                note.setMood("MOOD_NORMAL");
                break;
            case 125:
            case 175:
                note.setMood("MOOD_HAPPY");
                break;
            default:
                note.setMood("MOOD_HAPPY");
                break;
        }
    }

    private void applyWeather(Note note, String weather) {
        // The keywords are checked in a fixed order on the lowercased text and the first hit wins,
        // so "Rain and snow" gets the snow code 350. A description that matches none leaves the
        // weather unset.
        weather = weather.toLowerCase();
        if (weather.contains("snow")) {
            note.setWeather(350);
        } else if (weather.contains("rain")) {
            note.setWeather(450);
        } else if (weather.contains("sky")) {
            note.setWeather(150);
        } else if (weather.contains("cloud")) {
            note.setWeather(104);
        }
    }

    @Override
    public Note convert(JourneyNote journeyNote) {
        try {
            List<String> photoList = journeyNote.getPhotos();
            StringBuilder photoBuilder = new StringBuilder();
            // Each photo name becomes one line of markup, chosen by its lowercased extension: an
            // audio tag for mp3 or flac, an iframe for mp4, and a Markdown image for jpg, jpeg or
            // png. Any other extension is dropped.
            if (photoList != null && photoList.size() > 0) {
                for (int j = 0; j < photoList.size(); j++) {
                    String photo = photoList.get(j);
                    String ext = FileUtils.getFileExtension(photo).toLowerCase();
                    String photoUrl = "assets:///journey/" + photo;
                    if (ext.equals("mp3") || ext.equals("flac")) {
                        photoBuilder.append("\n<audio src=\"" + photoUrl + "\" controls></audio>");
                    } else if (ext.equals("mp4")) {
                        photoBuilder.append("\n<iframe src=\"" + photoUrl + "\" width=\"100%\" height=\"200\"></iframe>");
                    } else if (ext.equals("jpg") || ext.equals("jpeg") || ext.equals("png")) {
                        // The image alt text comes from a string resource read through the
                        // application instance, not through the stored context.
                        photoBuilder.append("\n!["+ NoteApp.instance.getString(R.string.picture_desc)+"](" + photoUrl + ")");
                    }
                }
            }
            String journeyContent = journeyNote.getText();
            String noteMdContent = markdownParser.parse(journeyContent);
            Log.d(TAG, "parsed md content = " + noteMdContent);
            // This must come after parse, which resets the title and then sets it to the first
            // non-blank text of this note.
            String title = markdownParser.getTitle();
            // The media lines come before the parsed body, and each of them starts with a newline.
            String content = photoBuilder.toString()+noteMdContent;
            Note note = new Note();
            note.setTitle(title);
            note.setContent(content);
            note.setTime(journeyNote.getDate_modified());
            note.setLocation(journeyNote.getAddress());
            applyWeather(note, journeyNote.getWeather().getDescription());
            // The cast truncates toward zero, so 0.249F gives 24, which lands in applyMood's
            // default.
            int sentiment = (int) (journeyNote.getSentiment() * 100.0F);
            Log.d(TAG, "sentiment = " + sentiment + "  title = " + title);
            applyMood(note, sentiment);
            return note;
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public List<Note> importFrom(String localPath) {
        List<Note> noteList = new ArrayList<>();
        try {
            File journeyDirPath = journeyDir(context.getExternalFilesDir("assets").getAbsolutePath());
            // The directory is created only when missing. Existing contents stay, so the photos of
            // earlier imports remain; each .json is deleted once read, so it is not imported again.
            if (!journeyDirPath.exists()) {
                journeyDirPath.delete();
                journeyDirPath.mkdir();
            }
            Log.d(TAG, "localpath = " + localPath + "  unzip path = " + journeyDirPath.getAbsolutePath());
            // The archive is unzipped over whatever the folder already holds.
            ZipUtils.unzip(localPath, journeyDirPath.getAbsolutePath());
            // Only the folder's direct children are scanned, so files inside subfolders are not
            // read.
            File[] journeyFileArray = journeyDirPath.listFiles();
            Log.d(TAG, "unzip path = " + journeyDirPath.getAbsolutePath());
            for (int i = 0; i < journeyFileArray.length; i++) {
                File journeyFile = journeyFileArray[i];
                String fileExt = FileUtils.getFileExtension(journeyFile.getName());
                if (fileExt.equals("json")) {
                    String fileContent = FileUtils2.readFile(journeyFile.getAbsolutePath());
                    // The file is deleted before it is parsed, so a file that fails to parse is
                    // still removed.
                    journeyFile.delete();
                    Log.d(TAG, "local path = " + journeyFile.getAbsolutePath() + " \n   json content = " + fileContent);
                    JourneyNote journeyNote = jsonSerializer.fromJson(fileContent, JourneyNote.class);
                    Note note = convert(journeyNote);
                    if (note == null) {
                        continue;
                    }
                    Log.d(TAG, "conver result note = " + note.toString());
                    noteList.add(note);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d(TAG, "noteList =>" + noteList.toString());
        return noteList;
    }
}
