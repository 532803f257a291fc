/*
 * Parses a Markdown note file into title, body, timestamp and weather. fromFile fills these in one
 * pass, and setContent lets callers rewrite the body afterwards.
 */
package app.res.markdown.io;

import com.allero.timenote.util.FileUtils2;

import java.io.File;
import java.text.SimpleDateFormat;

public class Note2{
	
	private String name="";
	private String content="";
	private long date=0;
	private String weather="";
	
	/**
	 * Returns null for a missing path or a non-file. Without a meta block, the whole text becomes
	 * the content and the date is the file's modification time.
	 */
	public static Note2 fromFile(String path){
		Note2 note=new Note2();
		File file=new File(path);
		if(!file.exists() || !file.isFile()){return null;}
		String text=FileUtils2.readFile(path);
		String fileName=file.getName();
		if(!fileName.startsWith("untitled")){
			// Cuts the last three characters, so "trip.md" gives "trip"; names starting with
			// untitled keep the empty name.
			note.name=fileName.substring(0, fileName.length()-".md".length());
		}
		String metaBlock="```meta";
		if(text.startsWith(metaBlock) || text.startsWith("\ufeff"+metaBlock)){
			String[] lines=text.split("\n");
			StringBuilder content=new StringBuilder();
			for(int i=0;i<lines.length;i++){
				// The first five lines are taken as the header; every later line is kept, each
				// followed by a newline.
				if(i>=5){
					content.append(lines[i]);
					content.append("\n");
				}
				// Body lines are checked too, so a later DATE line overrides an earlier one; with
				// no DATE line the date stays 0.
				if(lines[i].startsWith("DATE = ")){
					String date=lines[i].substring("DATE = ".length());
					SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					try {
						note.date=format.parse(date).getTime();
					} catch (Exception e) {
						e.printStackTrace();
						note.date=file.lastModified();
					}
				}
				if(lines[i].startsWith("WEATHER = ")){
					String weather=lines[i].substring("WEATHER = ".length());
					note.weather=weather;
				}
			}
			note.content=content.toString();
		}
		else{
			note.date=file.lastModified();
			note.content=text;
		}
		return note;
		
	}

	public String getContent() {
		return content;
	}

	public long getDate() {
		return date;
	}

	public String getName() {
		return name;
	}

	public String getWeather() {
		return weather;
	}

	public void setContent(String content) {
		this.content = content;
	}


}
