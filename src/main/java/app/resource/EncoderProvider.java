/*
 * A FileMatcher over Resource<T> that also picks the EncodeStrategy for the given Options.
 */
package app.resource;

import androidx.annotation.NonNull;

import app.resource.engine.Resource;

public interface EncoderProvider<T> extends FileMatcher<Resource<T>> {

    EncodeStrategy getEncoder(@NonNull Options options);
}
