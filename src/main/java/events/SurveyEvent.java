/*
 * An event raised by a survey.
 */
package events;

public class SurveyEvent {
}
