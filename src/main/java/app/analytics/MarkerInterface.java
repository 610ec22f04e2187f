/*
 * An empty interface, so implementing it adds no methods.
 */
package app.analytics;

public interface MarkerInterface {

}
