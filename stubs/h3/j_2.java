/*
 * Stand-in for the outside plugin object that holds the application Context.
 */
package h3;

import android.content.Context;

public class j_2 {
    public Context j;
}
