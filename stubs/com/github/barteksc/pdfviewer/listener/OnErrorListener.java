// Stand-in for com.github.barteksc.pdfviewer.listener.OnErrorListener (the PDF viewer library), which is not served here.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
