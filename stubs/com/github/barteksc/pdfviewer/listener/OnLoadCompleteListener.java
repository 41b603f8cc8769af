// Stand-in for com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener (the PDF viewer library), which is not served here.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
