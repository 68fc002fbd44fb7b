/*
 * Copies one file's bytes into another through an 8 KB buffer, refusing before any stream opens
 * when the source is not a readable regular file or the target exists and rewrite is false.
 */
package cn.fenrora.unity.plugin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil
{
	/**
	 * Copies fromFile to toFile. Returns false when fromFile is not a readable file, when toFile
	 * exists and rewrite is false, or when the copy fails.
	 */
	public static boolean copyFile(File fromFile, File toFile, boolean rewrite)
	{
		if (!fromFile.isFile() || !fromFile.canRead() || (toFile.exists() && !rewrite))
		{
			return false;
		}
		try (InputStream in = new FileInputStream(fromFile);
			 OutputStream out = new FileOutputStream(toFile))
		{
			byte[] buffer = new byte[8192];
			int count;
			// Each pass writes exactly the count bytes just read, so a short last read adds no
			// stale buffer bytes; the loop ends when read returns -1 at end of file.
			while ((count = in.read(buffer)) > 0)
			{
				out.write(buffer, 0, count);
			}
			return true;
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return false;
		}
	}
}
