/*
 * A single-method callback that takes data, a File and Options and returns a boolean.
 */
package app.resource;

import java.io.File;

public interface FileMatcher<T> {
    boolean accept(T data, File id, Options options);
}
