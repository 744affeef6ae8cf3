/*
 * Implementations write themselves through the given JsonWriter and pass I/O failures to the
 * caller as IOException.
 */
package app.jsonio;

import android.util.JsonWriter;

import java.io.IOException;

public interface JsonWritable
{
    void write(JsonWriter writer)
            throws IOException;
}
