/*
 * Stand-in for the outside lazy value holder: computes its value once, on first request, from the
 * initializer it was given; currentValue stays Uninitialized.INSTANCE until then.
 */
package l3;

import lazy.Uninitialized;

import providers.Provider;

public class h_2 {
    public Object currentValue = Uninitialized.INSTANCE;
    private Provider initializer;

    public h_2(Provider initializer) {
        this.initializer = initializer;
    }

    public synchronized Object getValue() {
        if (currentValue == Uninitialized.INSTANCE) {
            currentValue = initializer.get();
            initializer = null;
        }
        return currentValue;
    }
}
