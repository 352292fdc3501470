// Stands in for the Firebase encoders' root encoder interface.
package l5;

import java.io.IOException;

public interface a_2 {
    void a(Object value, Object writer) throws IOException;
}
