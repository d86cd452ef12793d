/*
 * The tracker shared by the whole process.
 */
package registry;

public class SharedTracker {
}
