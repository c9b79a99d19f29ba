/*
 * Checks that Chat loads its chat page in a WebView with JavaScript on and file access and
 * password saving off. Finishing the page load must dismiss the loading dialog without closing the
 * screen. The dialog's negative button must finish the activity.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.DialogInterface;
import android.os.Looper;
import android.webkit.WebView;
import com.melmeza.FlixPlay2020.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Test
    public void cargaElChatCierraElDialogoAlTerminarYCancelarSale() {
        Activity chat = Robolectric.setupActivity(Chat.class);
        WebView web = (WebView) chat.findViewById(R.id.chat);
        assertEquals("https://chatroom.example/", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertFalse(web.getSettings().getAllowFileAccess());
        assertFalse(web.getSettings().getSavePassword());
        // Robolectric loads no real pages, so the activity's own WebViewClient is called directly
        // to simulate the load ending.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://chatroom.example/");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(chat.isFinishing());

        chat = Robolectric.setupActivity(Chat.class);
        ((ProgressDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The button click is delivered through the main looper, so it is idled before checking
        // that the activity is finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chat.isFinishing());
    }
}
