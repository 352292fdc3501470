// Stands in for the Firebase encoders' value-encoder context.
package l5;

import java.io.IOException;

public interface g_2 {
    g_2 b(String value) throws IOException;

    g_2 c(boolean value) throws IOException;
}
