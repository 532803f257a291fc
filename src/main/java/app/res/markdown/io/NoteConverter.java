/*
 * Maps a parsed Note2 to the caller's own note type T.
 */
package app.res.markdown.io;

public interface NoteConverter<T> {
	
	public T convert(Note2 note);
}
