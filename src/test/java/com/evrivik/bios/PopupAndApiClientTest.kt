/*
 * Checks under Robolectric that the popup's layout shows the popup_text string in its first view,
 * and that ApiClient's requests carry a fixed User-Agent header and resolve a relative path
 * against the client's base address.
 */
package com.evrivik.bios

import android.view.ViewGroup
import android.widget.TextView
import com.evrivik.bios.Base.ApiClient
import com.evrivik.bios.Base.RestApiInterface
import com.evrivik.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Two small jobs: the popup screen and the Retrofit client with the fixed User-Agent. */
@RunWith(RobolectricTestRunner::class)
class PopupAndApiClientTest {

    @Test
    fun popupShowsItsLayout() {
        val popup = Robolectric.buildActivity(PopupActivity::class.java).setup().get()
        // The activity's layout is the first child of android.R.id.content, and the text view is
        // that layout's first child, so a reordered layout breaks this lookup.
        val layout = popup.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        assertEquals(popup.getString(R.string.popup_text), (layout.getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun apiClientSendsFixedUserAgent() {
        StubServer.start()
        val response = ApiClient.client.create(RestApiInterface::class.java).downloadFileWithDynamicUrlSync("echo").execute()
        // StubServer answers this host with every request header as a lower-case name, a colon and
        // the value, one per line.
        val headers = response.body()!!.string()
        assertTrue(headers, headers.contains("user-agent: Mozilla/5.0 (iPhone; CPU iPhone OS 5_1 like Mac OS X)"))
        assertEquals("https://www.clinic.example/echo", response.raw().request.url.toString())
    }
}
