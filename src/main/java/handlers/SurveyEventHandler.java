/*
 * Marks a survey event that handles itself.
 */
package handlers;

public interface SurveyEventHandler {
}
