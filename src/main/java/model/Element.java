/*
 * An element of a survey's content.
 */
package model;

public class Element {
}
