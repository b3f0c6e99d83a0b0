/*
 * Adds its own ProgressBar as a child of the WebView and routes every chrome client, including
 * none, through ProgressChromeClient. That client drives the bar from the page progress before
 * passing the callback on, and onScrollChanged keeps the bar pinned while the content scrolls.
 */
package com.torbezo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * WebView with a thin horizontal progress bar along its top edge while a page loads; the bar hides
 * at 100%. A WebChromeClient set by the caller is wrapped: its onProgressChanged and
 * onReceivedTitle are still called.
 */
public class ProgressWebView extends WebView {

    private ProgressBar progressBar;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // This is 3dp in pixels, rounded to nearest: at density 2.75, 8.25 + 0.5 truncates to 8
        // px.
        int height = (int) (3 * context.getResources().getDisplayMetrics().density + 0.5f);
        // WebView lays out its children as an AbsoluteLayout, so the bar is placed by x and y,
        // starting at the top-left corner.
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, height, 0, 0));
        progressBar.setMax(100);
        addView(progressBar);
        // Installs the progress client even when the caller never sets one.
        setWebChromeClient(null);
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // A caller's client is kept inside the wrapper rather than installed directly, so setting
        // one cannot stop the bar's updates.
        super.setWebChromeClient(new ProgressChromeClient(client));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Keeps the bar at the top of the visible part of the page.
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) progressBar.getLayoutParams();
        // Children of a WebView scroll with its content; moving the bar to the scroll offset
        // cancels that movement.
        lp.x = l;
        lp.y = t;
        progressBar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    private class ProgressChromeClient extends WebChromeClient {

        private final WebChromeClient client;

        ProgressChromeClient(WebChromeClient client) {
            this.client = client;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress >= 100) {
                progressBar.setVisibility(GONE);
            } else {
                progressBar.setVisibility(VISIBLE);
                progressBar.setProgress(newProgress);
            }
            if (client != null) {
                client.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (client != null) {
                client.onReceivedTitle(view, title);
            }
        }
    }
}
