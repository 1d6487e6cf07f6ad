/*
 * A NanoHTTPD server on the given port. NanoHTTPD calls serve for every request once the server is
 * started, and serve reaches the assets through the kept Context.
 */
package com.test.ad.demo;

import android.content.Context;

import java.io.IOException;

import fi.iki.elonen.NanoHTTPD;

/**
 * Serves the app's own page from its assets: "/" gives index.html, another path the asset of that name.
 */
public class LocalServer extends NanoHTTPD {
    private final Context mContext;

    public LocalServer(Context context, int port) {
        super(port);
        mContext = context;
    }

    @Override
    public Response serve(IHTTPSession session) {
        String path = session.getUri().equals("/") ? "index.html" : session.getUri().substring(1);
        try {
            // The MIME type comes from the path's extension, and the asset stream is sent chunked,
            // so its length need not be known up front.
            return newChunkedResponse(Response.Status.OK, getMimeTypeForFile(path), mContext.getAssets().open(path));
        } catch (IOException e) {
            // Any IOException, such as a missing asset, becomes a 404 that names the requested
            // path.
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not Found: " + session.getUri());
        }
    }
}
