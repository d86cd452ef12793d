/*
 * Stand-in for the outside config of the surveys integration: G is its logger.
 */
package v2;

public class i_2 {
    public j_2 G;
}
