/*
 * Reads and writes whole text files in the app's private storage through an Android Context. Both
 * methods catch every failure and log it, so callers never see an exception. readFile reports any
 * failure as an empty string, and writeFile returns nothing at all.
 */
package illusory.engine;

import android.content.Context;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Serializable;

// Handles file I/O operations.
public class FileManager implements Serializable
{

	private static final long serialVersionUID = 1L;

	///////////////
	// FILE I/O //
	///////////////
	public static String readFile(Context c, String fileName)
	{
		FileInputStream fIn = null;
		InputStreamReader isr = null;
		char[] inputBuffer = new char[255];
		String data = "";

		try
		{
			// If the file is missing, openFileInput throws and the streams stay null. Closing them
			// in the finally block then fails as well, so the result is still "".
			fIn = c.openFileInput(fileName);
			
			isr = new InputStreamReader(fIn);
			// Reads the whole file, a buffer at a time, and keeps only the characters read.
			StringBuilder text = new StringBuilder();
			int count;
			while ((count = isr.read(inputBuffer)) != -1)
				text.append(inputBuffer, 0, count);
			data = text.toString();
		}
		catch (Exception e)
		{
			Log.d("FileManager","Read Error.");
			data = "";
		}
		finally
		{
			// Any exception here also clears data, so text that was read in full is thrown away if
			// closing fails.
			try
			{
				isr.close();
				fIn.close();
			}
			catch (Exception e)
			{
				Log.d("FileManager","Read Error.");
				data = "";
			}
		}
		return data;
	}

	public static void writeFile(Context c, String fileName, String data)
	{
		FileOutputStream fOut = null;
		OutputStreamWriter osw = null;

		try
		{
			// MODE_PRIVATE replaces any existing file of this name rather than appending to it.
			fOut = c.openFileOutput(fileName, Context.MODE_PRIVATE);
			osw = new OutputStreamWriter(fOut);
			osw.write(data);
			osw.flush();
		}
		catch (Exception e)
		{
			Log.d("FileManager","Write Error.");
		}
		finally
		{
			try
			{
				// Streams stay null when the file could not be opened.
				if (osw != null) osw.close();
				if (fOut != null) fOut.close();
			}
			catch (IOException e)
			{
				Log.d("FileManager","Write Error.");
			}
		}
	}
	
}
