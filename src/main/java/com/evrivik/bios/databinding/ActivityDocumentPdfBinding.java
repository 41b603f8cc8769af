/*
 * Binds the document PDF screen: a mail ImageButton, a PDFView, a SimpleStatefulLayout held as
 * statefuLayout, and a toolbar, all under a CoordinatorLayout root. Callers either inflate a fresh
 * tree or pass an existing root to bind. Either way, bind checks the four children in declaration
 * order (mail, pdfView, statefuLayout, toolbar) and returns a binding only when every one is
 * present.
 */
package com.evrivik.bios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.evrivik.bios.R;

import cz.garberix.jakub.view.SimpleStatefulLayout;

public final class ActivityDocumentPdfBinding implements ViewBinding {
    public final ImageButton mail;
    public final PDFView pdfView;
    private final CoordinatorLayout rootView;
    public final SimpleStatefulLayout statefuLayout;
    public final Toolbar toolbar;

    private ActivityDocumentPdfBinding(CoordinatorLayout rootView, ImageButton mail, PDFView pdfView, SimpleStatefulLayout statefuLayout, Toolbar toolbar) {
        this.rootView = rootView;
        this.mail = mail;
        this.pdfView = pdfView;
        this.statefuLayout = statefuLayout;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static ActivityDocumentPdfBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDocumentPdfBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root that bind expects;
        // attaching to parent happens in the next step, and requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_document_pdf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDocumentPdfBinding bind(View rootView) {
        int id = R.id.mail;
        ImageButton mail = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.mail);
        if (mail != null) {
            id = R.id.pdfView;
            PDFView pdfView = (PDFView) ViewBindings.findChildViewById(rootView, R.id.pdfView);
            if (pdfView != null) {
                id = R.id.statefuLayout;
                SimpleStatefulLayout statefuLayout = (SimpleStatefulLayout) ViewBindings.findChildViewById(rootView, R.id.statefuLayout);
                if (statefuLayout != null) {
                    id = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                    if (toolbar != null) {
                        return new ActivityDocumentPdfBinding((CoordinatorLayout) rootView, mail, pdfView, statefuLayout, toolbar);
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, if mail and pdfView exist but
        // statefuLayout does not, id still equals R.id.statefuLayout here. getResourceName turns
        // that int into a readable package:id/statefuLayout name for the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
