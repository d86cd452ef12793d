/*
 * Stand-in for the outside surveys integration: l is the application Context, i its config.
 */
package v2;

import android.content.Context;

public class h_2 {
    public Context l;
    public i_2 i;
}
