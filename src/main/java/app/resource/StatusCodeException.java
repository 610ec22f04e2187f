package app.resource;

import java.io.IOException;

/**
 * An IOException whose message appends the code, e.g. "timeout" and 500 give "timeout, status
 * code: 500".
 */
public final class StatusCodeException extends IOException {

	private static final long serialVersionUID = 1L;

	public StatusCodeException(String message, int code, IOException e) {
		super(message + ", status code: " + code, e);
	}
}
