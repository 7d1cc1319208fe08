/*
 * A response exposing a success flag, a body stream, a message and an error text. Being Closeable,
 * it should be closed once read.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public interface NetworkResponse extends Closeable {

    boolean isSuccessful();

    @NonNull
    InputStream getStream() throws IOException;

    @Nullable
    String getMessage();

    @Nullable
    String error();
}
