/*
 * The key of a stored property, equal by name.
 */
package properties;

public final class PropertyKey {
    public final String name;

    public PropertyKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof PropertyKey && name.equals(((PropertyKey) obj).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
