// Part of the stand-in for the app's server (stubs/server).
package server;

/**
 * Thrown by a route handler to answer a failure: the router sends
 * {"code":400,"message":"<message>"}.
 */
public class ApiError extends RuntimeException {

    public ApiError(String message) {
        super(message);
    }
}
