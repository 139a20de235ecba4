package com.norvonor.start.bar.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.norvonor.test.subject.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J8: the web page loads h5Url, shows the page title cut to 10 characters and shares the page. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void loadsTheLinkCutsTheTitleAndSharesThePage() {
        String url = "https://exam-portal.example/news/1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("h5Url", url).putExtra("shareTitle", "成绩查询").putExtra("shareDesc", "考后两周可查询成绩。");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView webView = page.agentWeb.p.a;
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        // The loaded page names the toolbar, cut to 10 characters.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        assertEquals("https://ex...", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        page.setTitle("成绩查询");
        assertEquals("成绩查询", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());

        // Back goes back in the page's history first.
        shadowOf(webView).setCanGoBack(true);
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());

        page.findViewById(R.id.toolbar_share).performClick();
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("成绩查询\n考后两周可查询成绩。\n" + url, send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
