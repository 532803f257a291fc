package app.res.markdown.io;

import com.allero.timenote.util.FileUtils;
import com.allero.timenote.utils.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class NoteExporter<T>{
	
	private String directory="";
	
	private String baseUrl;
	
	/**
	 * Raw type; loadNotes and exportNotes cast its result to T unchecked.
	 */
	private NoteConverter converter;
	
	public NoteExporter(String directory){
		this.directory=directory;
	}
	
	/** 复制文件夹，只递归复制名称以assets结尾的子目录
	    * @param sourceDir 源目录
	    * @param descDir 目标目录
	    * @return 全部复制成功返回true
	 */
	public static boolean copyDirectory(String sourceDir,String descDir){
		try{
			File file=new File(descDir);
			if(!file.exists() && !file.mkdirs()){
					return false;
			}
	        String[] filePath = new File(sourceDir).list();
	        if (filePath == null) {
	            return true;
	        }
	        for (String path : filePath) {
	            if (sourceDir.endsWith(File.separator)) {
	                file = new File(sourceDir + path);
	            } else {
	                file = new File(sourceDir + File.separator + path);
	            }
	            // Only subdirectories ending in assets are copied recursively; other
	            // subdirectories are skipped.
	            if (file.isDirectory() && file.getName().endsWith("assets")) {
	                if (!copyDirectory(sourceDir + "/" + path, descDir + "/"+ path)) {
	                    return false;
	                }
	            } 
	            else if (file.isDirectory()) {
	                continue;
	            }
	            else {
	            	if (file.exists() && file.isFile() && file.canRead()) {
	    	               InputStream in = new FileInputStream(file);
	    	               try {
	    	                   OutputStream out = new FileOutputStream(descDir + "/" + file.getName());
	    	                   try {
	    	                       byte buffer[] = new byte[1024];
	    	                       int len = 0;
	    	                       while ((len = in.read(buffer)) != -1) {
	    	                          out.write(buffer, 0, len);
	    	                       }
	    	                       out.flush();
	    	                   } finally {
	    	                       out.close();
	    	                   }
	    	               } finally {
	    	                   in.close();
	    	               }
	    	        } else {
	    	           return false;
	    	        }
	            }  
	        }
	        return true;
	       
	    }catch(Exception ex){
	    	ex.printStackTrace();
	    	return false;
	    }
	}
	
	/**
	 * Returns this so the setters can be chained.
	 */
	public NoteExporter<T> setBaseUrl(String url){
		this.baseUrl=url;
		return this;
	}
	
	public NoteExporter<T> setConverter(NoteConverter converter){
		this.converter=converter;
		return this;
	}
	
	public boolean loadNotes(List<T> outs){
		try{
			File file=new File(this.directory);
			if(!file.exists() || !file.isDirectory()){
				return false;
			}
			String[] files=file.list();
			if(files==null){return false;}
			for(int i=0;i<files.length;i++){
				// The suffix test ignores case, so "Note.MD" is read too; other entries, folders
				// included, are skipped.
				if(files[i].toLowerCase().endsWith(".md")){
					Note2 note=Note2.fromFile(this.directory+"/"+files[i]);
					if(note==null){continue;}
					note.setContent(note.getContent().replace("](assets/", "](file://"+this.baseUrl+"/" ));
					try{
						outs.add((T) converter.convert(note));
					}catch(Exception ex){
						// Notes converted before the failing one remain in outs.
						return false;
					}
				}
				else{
					continue;
				}
			}
			// Runs only after every note has converted; the rewritten links point into baseUrl, so
			// the assets folder is copied there.
			FileUtils.copyDirectory(new File(this.directory+"/assets"), new File(this.baseUrl));
			return true;
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return false;
	}
	
	public boolean exportNotes(List<T> outs,String outputDir){
		try{
			File file=new File(this.directory);
			if(!file.exists() || !file.isDirectory()){
				return false;
			}
			// The copy fails on any unreadable file, which ends the export before a note is read.
			if(!NoteExporter.copyDirectory(this.directory, outputDir+"/EasyMark")){
				return false;
			}
			// The notes are read from this working copy, which is deleted below.
			String workDir=outputDir+"/EasyMark";
			file=new File(workDir);
			if(!file.exists() || !file.isDirectory()){
				return false;
			}
			String[] files=file.list();
			if(files==null){return false;}
			for(int i=0;i<files.length;i++){
				if(files[i].toLowerCase().endsWith(".md")){
					Note2 note=Note2.fromFile(workDir+"/"+files[i]);
					if(note==null){continue;}
					note.setContent(note.getContent().replace("](assets/", "](file://"+this.baseUrl+"/" ));
					try{
						outs.add((T) converter.convert(note));
					}catch(Exception ex){
						// Returning here skips the deletion below, so the EasyMark copy stays in
						// outputDir.
						return false;
					}
				}
				else{
					continue;
				}
			}
			FileUtils.copyDirectory(new File(workDir+"/assets"), new File(this.baseUrl));
			// Deletion comes after the assets copy, because that copy reads from this working
			// folder.
			FileUtil.INSTANCE.deleteFile(new File(workDir));
			return true;
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return false;
	}
}
