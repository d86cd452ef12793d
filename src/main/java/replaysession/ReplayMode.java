/*
 * What a replay session is doing.
 */
package replaysession;

public enum ReplayMode {
    RECORD
}
