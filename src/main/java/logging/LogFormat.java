/*
 * Formats failures for the log: prefix, then the throwable, then a closing character.
 */
package logging;

public final class LogFormat {
    public static void logFailure(String prefix, Throwable throwable, char suffix, Logger logger) {
        logger.log(prefix + throwable + suffix);
    }
}
