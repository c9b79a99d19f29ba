/*
 * Shows a web chat page inside a WebView, with a blocking spinner dialog until the page finishes
 * loading. onCreate builds the dialog and sets up the WebView with JavaScript and DOM storage on.
 * It then starts the load and installs a WebViewClient whose onPageFinished dismisses the dialog.
 * The dialog's Cancelar button instead dismisses it and closes the screen. MyChrome lets embedded
 * video go fullscreen: onShowCustomView places the video view over the whole window after saving
 * the orientation and system UI flags, and onHideCustomView removes it and restores them.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.melmeza.FlixPlay2020.R;

public class Chat extends AppCompatActivity {

    WebView mWebView,mWebView2;
    ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);


        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Back presses and outside taps do not close it, so the only ways out are the Cancelar
        // button or the page finishing.
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Espere..");
        progressDialog.setMessage("Cargando Chat");
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancelar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                progressDialog.dismiss();
                finish();

            }
        });
        progressDialog.show();


        mWebView = (WebView) findViewById(R.id.chat);
        mWebView.setWebViewClient(new Browser_home());
        mWebView.setWebChromeClient(new MyChrome());

        final WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAppCacheEnabled(true);

        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.getSettings().setAppCacheEnabled(true);

        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setSavePassword(false);
        settings.setSaveFormData(true);
        settings.setEnableSmoothTransition(true);
        mWebView.loadUrl("https://chatroom.example/");
        // A WebView holds one WebViewClient, so this client replaces the Browser_home instance set
        // above. Setting it after loadUrl still catches the first page, because the load runs
        // asynchronously and its callbacks arrive later.
        mWebView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs on every finished page, including later navigations; dismissing a dialog
                // that is no longer showing has no effect.
                progressDialog.dismiss();

            }



        });



    }

    class Browser_home extends WebViewClient {
        Browser_home() {
        }
    }

    class MyChrome extends WebChromeClient {
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;
        protected FrameLayout mFullscreenContainer;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;

        MyChrome() {
        }
        public Bitmap getDefaultVideoPoster() {
            // There is no poster while nothing is fullscreen; otherwise the logo resource is
            // decoded again on each call.
            if (this.mCustomView == null) {
                return null;
            }

            return BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.portaitlogo);
        }
        /**
         * Relies on onShowCustomView having stored the view and callback, and undoes its steps:
         * remove the view, restore the saved UI flags and orientation, then tell the WebView the
         * view is gone.
         */
        public void onHideCustomView() {
            ((FrameLayout) getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            setRequestedOrientation(this.mOriginalOrientation);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }
        public void onShowCustomView(View view, CustomViewCallback callback)
        {
            // A show request while a view is already fullscreen acts as a toggle: the current view
            // is hidden and the new one is not shown.
            if (this.mCustomView != null)
            {
                onHideCustomView();
                return;
            }
            this.mCustomView = view;
            // Saved before the immersive flags are applied, so onHideCustomView can restore the
            // exact previous state.
            this.mOriginalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = getRequestedOrientation();
            this.mCustomViewCallback = callback;
            ((FrameLayout)getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // immersive fullscreen for the video view
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }


}
