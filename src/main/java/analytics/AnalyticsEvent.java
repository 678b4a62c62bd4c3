/*
 * Immutable analytics event that carries only an integer kind code.
 */
package analytics;

public record AnalyticsEvent(int kind) {
}
