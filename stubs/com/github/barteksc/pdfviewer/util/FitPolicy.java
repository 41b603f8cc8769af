// Stand-in for com.github.barteksc.pdfviewer.util.FitPolicy (the PDF viewer library), which is not served here.
package com.github.barteksc.pdfviewer.util;

/** How pages are fitted to the view. */
public enum FitPolicy {
    WIDTH
}
