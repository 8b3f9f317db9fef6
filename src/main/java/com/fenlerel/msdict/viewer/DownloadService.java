package com.fenlerel.msdict.viewer;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.fenlerel.msdict.viewer.config.AppSettings;
import com.fenlerel.msdict.viewer.config.Dictionary;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/** Fetches the data file of every dictionary from the server into the files dir. */
public class DownloadService extends IntentService {
	private static volatile boolean downloading;

	public DownloadService() {
		super("DownloadService");
	}

	public static boolean isDownloading() {
		return downloading;
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		downloading = true;
		AppSettings settings = AppSettings.getInstance(this);
		try {
			for (Dictionary dictionary : settings.getDictionaries())
				download(new URL(settings.getServerUrl() + "/data/" + dictionary.getFile()),
						new File(getFilesDir(), dictionary.getFile()));
		} catch (IOException e) {
			Log.e("DownloadService", "download failed", e);
		} finally {
			downloading = false;
		}
	}

	/** Writes under a temporary name first, so that no half file has the data file's name. */
	private static void download(URL url, File target) throws IOException {
		File part = new File(target.getPath() + ".part");
		try (InputStream in = url.openStream(); OutputStream out = new FileOutputStream(part)) {
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
		} catch (IOException e) {
			part.delete();
			throw e;
		}
		if (!part.renameTo(target))
			throw new IOException("cannot rename " + part);
	}
}
