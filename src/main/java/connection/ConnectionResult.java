/*
 * Empty result object that a controller's connection task is completed with.
 */
package connection;

public class ConnectionResult {
}
