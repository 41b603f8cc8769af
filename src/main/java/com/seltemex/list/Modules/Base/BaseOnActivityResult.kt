/*
 * Declares an activity-result callback with the same parameters as the Activity method.
 */
package com.seltemex.list.Modules.Base

import android.content.Intent

interface BaseOnActivityResult {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
