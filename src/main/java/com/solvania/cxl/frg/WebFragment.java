/*
 * Shows a single web page inside the titled host screen. onCreate copies the title and URL from
 * the arguments, onCreateView builds a WebView in code and loads that URL, and getTitleName hands
 * the title to the host.
 */
package com.solvania.cxl.frg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solvania.cxl.frg.main.TitleFragment;

/**
 * Shows the page at uri under the title. ActivitySwitcher.startWebFragment passes both as the
 * arguments ARG_TITLE and ARG_URL; subclasses may set the fields directly instead.
 */
public class WebFragment extends TitleFragment {
    public static final String ARG_TITLE = "title";
    public static final String ARG_URL = "url";

    protected String title;
    protected String uri;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments both fields keep whatever a subclass set earlier, which is how direct
        // assignment keeps working.
        if (args != null) {
            title = args.getString(ARG_TITLE);
            uri = args.getString(ARG_URL);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        // Links open in this view, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(uri);
        // The WebView becomes the base class's rootView, the view this screen returns as its root.
        rootView = webView;
        return rootView;
    }

    @Override
    public String getTitleName() {
        return title;
    }
}
