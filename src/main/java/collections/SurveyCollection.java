/*
 * A collection of surveys, kept in the order added.
 */
package collections;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * AbstractCollection builds contains, remove and toString from iterator and size, so they all work
 * on items.
 */
public final class SurveyCollection extends AbstractCollection {
    private final ArrayList items = new ArrayList();

    @Override
    public boolean add(Object item) {
        // ArrayList accepts duplicates and null, so add always returns true.
        return items.add(item);
    }

    @Override
    public Iterator iterator() {
        return items.iterator();
    }

    @Override
    public int size() {
        return items.size();
    }
}
