/*
 * Shows a WebView with JavaScript enabled that loads the address given in the launching intent's
 * ENLACE_ENVIADO extra.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.melmeza.FlixPlay2020.R;

public class amazon_iframe extends AppCompatActivity {

    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amazon_iframe);

        mWebView = (WebView) findViewById(R.id.web_iframe);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // getExtras() is null for an intent without extras, so whoever starts this screen must
        // always put this extra.
        mWebView.loadUrl(getIntent().getExtras().getString("ENLACE_ENVIADO"));
    }
}
