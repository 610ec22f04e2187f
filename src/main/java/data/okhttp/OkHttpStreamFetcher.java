/*
 * Streams image bytes for a GlideUrl over HTTP so Glide can load them as an InputStream. loadData
 * builds the request, stores the callback and enqueues an asynchronous call with this object as
 * its Callback. That call then reports back through onResponse or onFailure, which pass the result
 * to the stored callback. The response body and its wrapping stream are kept in fields so that
 * cleanup can close them, and cancel stops a call that is still in flight.
 */
package data.okhttp;

import jvm.Intrinsics;

import model.GlideUrl;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import calls.RealCall;

import load.DataSource;
import app.resource.StatusCodeException;

import checks.Preconditions;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import streams.ContentLengthInputStream;

import text.StringUtils2;

import http.Call;
import http.Callback;
import http.HttpUrl;
import http.OkHttpClient;
import http.Request;
import http.Response;
import http.ResponseBody;

public final class OkHttpStreamFetcher implements DataFetcher<InputStream>, Callback {
	public final GlideUrl glideUrl;
	public ContentLengthInputStream responseBody;
	public ResponseBody response;
	public DataCallback<? super InputStream> callback;
	/**
	 * Volatile because cancel can run on a different thread from the one that sets the call in
	 * loadData.
	 */
	public volatile Call call;

	public OkHttpStreamFetcher(OkHttpClient client, GlideUrl glideUrl) {
		this.client = client;
		this.glideUrl = glideUrl;
	}

	@Override
	public Class<InputStream> getDataClass() {
		return InputStream.class;
	}

	@Override
	public void cleanup() {
		try {
			// A failure to close the stream is ignored, so the body below is still closed and the
			// callback is still cleared.
			if (this.responseBody != null) {
				this.responseBody.close();
			}
		} catch (IOException ignored) {
		}

		if (this.response != null) {
			this.response.close();
		}

		this.callback = null;
	}

	@Override
	public void onFailure(IOException e) {
		if (Log.isLoggable("OkHttpFetcher", 3)) {
			Log.d("OkHttpFetcher", "OkHttp failed to obtain result", e);
		}

		this.callback.onLoadFailed(e);
	}

	@Override
	public void cancel() {
		Call local = this.call;
		if (local != null) {
			local.cancel();
		}
	}

	@Override
	public void onResponse(Response response) {
		// The body is stored before the status check, so cleanup closes it on both the success
		// path and the error path.
		this.response = response.body;
		if (response.isSuccessful()) {
			ResponseBody body = this.response;
			Preconditions.checkNotNull(body, "Argument must not be null");
			long contentLength = body.contentLength();
			InputStream stream = this.response.source().inputStream();
			// The stream is wrapped together with the body's reported content length before it is
			// handed to the callback.
			this.responseBody = new ContentLengthInputStream(stream, contentLength);
			this.callback.onDataReady(this.responseBody);
		} else {
			// A non-successful status becomes a StatusCodeException that carries the response
			// message and code.
			this.callback.onLoadFailed(new StatusCodeException(response.message, response.code, null));
		}

	}

	@Override
	public DataSource getDataSource() {
		return DataSource.REMOTE;
	}

	@Override
	public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
		Request.Builder requestBuilder = new Request.Builder();
		String url = this.glideUrl.toStringUrl();

		Intrinsics.checkNotNullParameter(url, "url");
		if(StringUtils2.startsWith(url, "ws:", true)) {
			String substring = url.substring(3);
			Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
			url = "http:" + substring;
		} else if(StringUtils2.startsWith(url, "wss:", true)) {
			String substring = url.substring(4);
			Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
			url = "https:" + substring;
		}

		Intrinsics.checkNotNullParameter(url, "<this>");

		HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
		urlBuilder.parse(null, url);
		requestBuilder.url = urlBuilder.build();

		for(Map.Entry<String, String> headerEntry : this.glideUrl.headers.getHeaders().entrySet()) {
			String key = headerEntry.getKey();
			String value = headerEntry.getValue();

			Intrinsics.checkNotNullParameter(key, "name");
			Intrinsics.checkNotNullParameter(value, "value");
			requestBuilder.headers.add(key, value);
		}

		Request request = requestBuilder.build();
		// The callback must be stored before enqueue, because onResponse or onFailure may run as
		// soon as the call starts.
		this.callback = callback;
		OkHttpClient client = this.client;
		client.getClass();
		this.call = new RealCall(client, request);
		this.call.enqueue(this);
	}

	public final OkHttpClient client;
}
