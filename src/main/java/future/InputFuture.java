/*
 * A CompletableFuture of Object under its own name, adding no members.
 */
package future;

import java.util.concurrent.CompletableFuture;

public class InputFuture extends CompletableFuture<Object> {
}
