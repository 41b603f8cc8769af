/*
 * Groups the PDF screen's interfaces: the interactor turns a Magazine into a local File, which the
 * view then displays.
 */
package com.evrivik.bios.DocumentPdf

import com.seltemex.list.Modules.Base.BaseContracts
import com.evrivik.objects.Magazine
import java.io.File

object DocumentPdfContracts {

    interface View : BaseContracts.View {
        fun showDocument(document: File)
    }

    interface Presenter : BaseContracts.Presenter {
        fun didShown(document: Magazine)
        var document: Magazine
    }

    interface Router : BaseContracts.Router

    interface Interactor : BaseContracts.Interactor {
        /**
         * Reports its outcome through callbacks rather than a return value, so the result may
         * arrive later.
         */
        fun downloadDocument(document: Magazine, onCompleted: (File) -> Unit, onError: (String) -> Unit)
    }
}
