/*
 * Coordinates access to one store file, named by its path.
 */
package store;

public final class FileCoordinator {
    public final String filePath;

    public FileCoordinator(String filePath) {
        this.filePath = filePath;
    }
}
