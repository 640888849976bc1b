/*
 * Copies one file's bytes to another path.
 */
package com.syderia.games.storyteller.utility;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtility {

	/**
	 * Copies src over dst, creating dst's folder when needed.
	 */
	public static void copyFile(File src, File dst) throws IOException {
		// A bare file name has no parent, so there is no folder to create.
		if (dst.getParentFile() != null) {
			dst.getParentFile().mkdirs();
		}
		InputStream in = new FileInputStream(src);
		try {
			// Opened inside the outer try, so the input is still closed if opening the output
			// fails.
			OutputStream out = new FileOutputStream(dst);
			try {
				byte[] buf = new byte[8192];
				int len;
				// read returns -1 at the end of the stream, which ends the loop.
				while ((len = in.read(buf)) > 0) {
					out.write(buf, 0, len);
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}
}
