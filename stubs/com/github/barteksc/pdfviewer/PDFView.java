// Stand-in for com.github.barteksc.pdfviewer.PDFView (a PDF renderer library), which is not served here.
// It reads the document and counts its pages; it draws nothing.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.Inflater;

/**
 * Unlike the library, which decodes and draws pages through its native PDF engine on a background
 * task, this stub reads the whole source into memory on the calling thread. It estimates the page
 * count by matching page-object markers in the raw bytes or, failing that, in Flate streams. Its
 * listeners therefore run before load() returns.
 */
public class PDFView extends View {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern STREAM = Pattern.compile("stream\r?\n");

    private int pageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Pages of the last document loaded, 0 before one has loaded. */
    public int getPageCount() {
        return pageCount;
    }

    public Configurator fromFile(File file) {
        return new Configurator(() -> new FileInputStream(file));
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(() -> getContext().getAssets().open(assetName));
    }

    private interface Source {
        InputStream open() throws IOException;
    }

    /** Counts the page objects, looking inside compressed streams when none are in plain text. */
    static int countPages(byte[] bytes) throws IOException {
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF")) throw new IOException("File is not a PDF document");
        int pages = count(text);
        Matcher m = STREAM.matcher(text);
        while (pages == 0 && m.find()) {
            Inflater inflater = new Inflater();
            inflater.setInput(bytes, m.end(), bytes.length - m.end());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            try {
                while (!inflater.finished() && !inflater.needsInput() && !inflater.needsDictionary()) {
                    out.write(buffer, 0, inflater.inflate(buffer));
                }
                pages = count(out.toString("ISO-8859-1"));
            } catch (Exception notDeflated) {
                // not a Flate stream
            } finally {
                inflater.end();
            }
        }
        if (pages == 0) throw new IOException("PDF document has no pages");
        return pages;
    }

    private static int count(String text) {
        int n = 0;
        for (Matcher m = PAGE.matcher(text); m.find(); ) n++;
        return n;
    }

    public class Configurator {
        private final Source source;
        private OnLoadCompleteListener onLoad;
        private OnErrorListener onError;

        private Configurator(Source source) {
            this.source = source;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            onError = listener;
            return this;
        }

        // Display options: this stand-in does not render, so they change nothing.
        public Configurator enableSwipe(boolean enable) { return this; }

        public Configurator swipeHorizontal(boolean horizontal) { return this; }

        public Configurator enableDoubletap(boolean enable) { return this; }

        public Configurator defaultPage(int page) { return this; }

        public Configurator enableAnnotationRendering(boolean enable) { return this; }

        /**
         * The password is ignored here, while the library hands it to its PDF engine to open
         * encrypted documents.
         */
        public Configurator password(String password) { return this; }

        public Configurator scrollHandle(Object scrollHandle) { return this; }

        public Configurator enableAntialiasing(boolean enable) { return this; }

        public Configurator spacing(int spacing) { return this; }

        public Configurator autoSpacing(boolean autoSpacing) { return this; }

        public Configurator pageFitPolicy(FitPolicy pageFitPolicy) { return this; }

        public Configurator pageSnap(boolean pageSnap) { return this; }

        public Configurator pageFling(boolean pageFling) { return this; }

        public Configurator nightMode(boolean nightMode) { return this; }

        /** Reads the document, then tells onLoad its page count or onError what went wrong. */
        public void load() {
            int pages;
            try (InputStream in = source.open()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                pages = countPages(out.toByteArray());
            } catch (IOException e) {
                pageCount = 0;
                if (onError != null) onError.onError(e);
                else Log.e("PDFView", "load failed", e);
                return;
            }
            pageCount = pages;
            if (onLoad != null) onLoad.loadComplete(pages);
        }
    }
}
