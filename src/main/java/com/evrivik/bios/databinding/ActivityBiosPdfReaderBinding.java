/*
 * Wraps the PDF reader screen's layout and looks up its PDF view and toolbar once, so callers get
 * typed references instead of repeated lookups. Both inflate overloads end in bind, which checks
 * each required child in turn and fails fast with the resource name of the first one it cannot
 * find. getRoot hands back the CoordinatorLayout root for use as the screen's content.
 */
package com.evrivik.bios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.evrivik.bios.R;

public final class ActivityBiosPdfReaderBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final PDFView pdfview;
    public final Toolbar toolbar;

    private ActivityBiosPdfReaderBinding(CoordinatorLayout rootView, PDFView pdfview, Toolbar toolbar) {
        this.rootView = rootView;
        this.pdfview = pdfview;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static ActivityBiosPdfReaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBiosPdfReaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout's own root,
        // which bind needs; with true the inflater would return parent instead. parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_bios_pdf_reader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBiosPdfReaderBinding bind(View rootView) {
        int id = R.id.pdfview;
        PDFView pdfview = (PDFView) ViewBindings.findChildViewById(rootView, R.id.pdfview);
        if (pdfview != null) {
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar != null) {
                return new ActivityBiosPdfReaderBinding((CoordinatorLayout) rootView, pdfview, toolbar);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
