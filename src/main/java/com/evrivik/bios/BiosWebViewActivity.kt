/*
 * Reads two extras from the starting intent: the title goes on the action bar and the url is
 * loaded in a WebView with JavaScript on. A progress spinner is shown before loading starts and is
 * hidden by the WebViewClient when a page finishes, so it covers the load. Up finishes the
 * activity.
 */
package com.evrivik.bios

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.evrivik.bios.databinding.ActivityBiosWebViewBinding

/**
 * Shows the page of the extra "url" under the extra "title".
 */
class BiosWebViewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBiosWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBiosWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = intent.getStringExtra("title")

        // Made visible before loadUrl, so the onPageFinished callback below is the only place that
        // hides it.
        binding.circularProgressBar.visibility = View.VISIBLE
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.circularProgressBar.visibility = View.GONE
            }
        }
        // A missing url extra gives an empty string here rather than passing null to loadUrl.
        binding.webView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
