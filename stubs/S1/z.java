/*
 * Stand-in for the outside holder of a config: k is an S3.r_2.
 */
package S1;

public class z {
    public Object k;
}
